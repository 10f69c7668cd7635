/*
 * Drives the app's sign-in, catalogue sync and domain failover over real HTTP to the stub panel,
 * using the same NetworkModule factories the app uses. Each test builds its own Graph, which first
 * writes a domain list to the leoplus.server system property and then wires the interceptors,
 * Retrofit and OfflineFirstAuthRepository on top of it. The property is cleared and the server
 * stopped after every test. One test checks the parsing of JSON boolean flags without any network
 * at all.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.google.gson.stream.JsonReader
import com.zallafen.iptv.core.database.ZallaFenDatabase
import com.zallafen.iptv.core.network.model.NetworkLiveStream
import com.zallafen.iptv.core.network.stalker.StalkerAuthEngine
import com.zallafen.iptv.core.network.stalker.StalkerSession
import java.io.File
import java.io.StringReader
import java.net.ServerSocket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** Sign-in, catalogue sync and domain failover against the stub panel, through the app's own classes. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val server = StubServer.start(File("stubs"), 0)

    @After
    fun stop() {
        server.stop()
        System.clearProperty("leoplus.server")
    }

    /** The app's network graph as NetworkModule builds it, for the domains in leoplus.server. */
    private inner class Graph(domains: String) {
        /**
         * This init block runs before the property initializers below, so DomainRepository is
         * created with these domains already set. A comma-separated list gives the failover order.
         */
        init { System.setProperty("leoplus.server", domains) }
        val domainRepository = DomainRepository()
        val session = SessionManager(ApplicationProvider.getApplicationContext())
        /**
         * The lambda passed for the config provider throws if it is ever called, so a test fails
         * if failover reaches for it.
         */
        private val client = NetworkModule.provideOkHttpClient(
            AuthInterceptor(session, "leoplus"),
            DomainFailoverInterceptor(domainRepository, { error("no refresh expected") }, session)
        )
        val retrofit = NetworkModule.provideRetrofit(client, NetworkModule.provideGson())
        val api = NetworkModule.provideXtreamApiService(retrofit)
        val auth = OfflineFirstAuthRepository(api, session, domainRepository, "leoplus")
    }

    @Test
    fun activationCodeLoginStoresTheSession() = runBlocking {
        val graph = Graph(server.baseUrl())
        // Code login stores the code itself as the token and "code" as the login mode. The checks
        // below read both back through SessionManager's flows.
        graph.auth.loginWithCode("12345678")

        assertTrue(graph.session.loggedIn.first())
        assertEquals("12345678", graph.session.tokenFlow.first())
        assertEquals("code", graph.session.loginModeFlow.first())
        // authenticate is then called with the demo credentials and the stored MAC, to check the
        // account status and the server URL it resolved.
        val session = graph.auth.authenticate("demo", "demo1234", graph.session.fetchMac(), "")
        assertEquals("Active", session.userInfo.status)
        assertEquals(server.baseUrl(), session.serverUrl)
    }

    @Test
    fun inactiveAccountsAndWrongPasswordsAreRefused() = runBlocking {
        val graph = Graph(server.baseUrl())
        // Each case must throw. The message names the reason: ACCOUNT_INACTIVE followed by the
        // panel's status for closed accounts, and WRONG_CODE for a bad password.
        for ((user, password, message) in listOf(
            Triple("expired", "expired1234", "ACCOUNT_INACTIVE:Expired"),
            Triple("disabled", "disabled1234", "ACCOUNT_INACTIVE:Disabled"),
            Triple("banned", "banned1234", "ACCOUNT_INACTIVE:Banned"),
            Triple("demo", "wrong", "WRONG_CODE")
        )) {
            try {
                graph.auth.authenticate(user, password, "00:1A:79:00:00:09", "")
                // fail throws AssertionError, which is an Error and not an Exception, so the catch
                // below does not swallow it.
                fail("$user was let in")
            } catch (e: Exception) {
                assertEquals(message, e.message)
            }
        }
        // None of the refused attempts may leave a signed-in session behind.
        assertTrue(!graph.session.loggedIn.first())
    }

    @Test
    fun liveCategoriesAndChannelsAreSyncedIntoRoom() = runBlocking {
        val graph = Graph(server.baseUrl())
        graph.auth.loginWithCredentials("demo1234", "demo")
        val database = ZallaFenDatabase.build(ApplicationProvider.getApplicationContext(), null)
        val stalkerSession = StalkerSession()
        val stalkerApi = NetworkModule.provideStalkerApiService(graph.retrofit)
        val live = OfflineFirstLiveRepository(
            graph.api, stalkerApi, StalkerAuthEngine(stalkerSession, stalkerApi, NetworkModule.provideGson()),
            stalkerSession, database.categoryDao(), database.liveStreamDao()
        )

        // refresh fills Room from the panel before the category order, the favourite flag and the
        // channels per category are read.
        live.refresh()
        assertEquals(listOf("News", "Sports", "Kids"), live.pagingSource().first().map { it.name }.take(3))
        assertTrue(live.isFavorite("1"))
        val channels = live.observeByCategory("1").first()
        assertTrue(channels.isNotEmpty() && channels.all { it.categoryId == "1" })
        database.close()
    }

    @Test
    fun aChannelFlaggedByAJsonBooleanKeepsItsAdultAndArchiveFlags() {
        val json = """{"stream_id":9,"category_id":"4","is_adult":true,"tv_archive":true}"""
        // with(...) brings the companion's JsonReader extension parseLiveStream into scope. The
        // same JSON goes through the streaming parser and through Gson plus NetworkMappers, and
        // both paths must keep the two boolean flags.
        val streamed = with(OfflineFirstLiveRepository) { JsonReader(StringReader(json)).parseLiveStream(0, 1L) }
        assertTrue(streamed.isAdult && streamed.tvArchive)
        val mapped = NetworkMappers.toLiveStreamEntity(NetworkModule.provideGson().fromJson(json, NetworkLiveStream::class.java))
        assertTrue(mapped.isAdult && mapped.tvArchive)
    }

    @Test
    fun failoverMovesToTheNextDomain() = runBlocking {
        // Binding port 0 and closing the socket at once yields a port that nothing listens on, so
        // the first domain refuses connections.
        val deadPort = ServerSocket(0).use { it.localPort }
        val graph = Graph("http://127.0.0.1:$deadPort,${server.baseUrl()}")

        val session = graph.auth.authenticate("demo", "demo1234", "00:1A:79:00:00:09", "")

        assertEquals("Active", session.userInfo.status)
        // After one authenticate call, both the stored domain flow and the current domain point at
        // the working server.
        assertEquals(server.baseUrl(), graph.domainRepository.domainFlow.value)
        assertEquals(server.baseUrl(), graph.domainRepository.currentDomain.value)
    }
}
