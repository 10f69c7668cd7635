/*
 * Runs the MAC-portal handshake, a genre listing and a channel's stream resolution against a new
 * stub server for each test. startPortal builds a Retrofit client for the portal API on the
 * server's base address and points the session at the portal path. Each test sets the device MAC
 * and then calls ensureHandshake. The calls that follow reuse the endpoint and auth that the
 * handshake leaves in the session.
 */
package com.zallafen.iptv.core.network.stalker

import com.google.gson.Gson
import com.zallafen.iptv.core.model.StreamType
import java.io.File
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer

/** The MAC-portal session against the stub server's portal (stubs/data/portal.json). */
@RunWith(RobolectricTestRunner::class)
class StalkerPortalTest {
    private lateinit var server: StubServer
    private lateinit var api: StalkerApiService
    /**
     * JUnit creates a new instance for each test, so each test gets a fresh session. The engine
     * and the resolver share it, so what the handshake stores is what the resolver reads.
     */
    private val session = StalkerSession()
    private lateinit var engine: StalkerAuthEngine

    @Before
    fun startPortal() {
        server = StubServer.start(File("stubs"), 0)
        api = Retrofit.Builder().baseUrl(server.baseUrl() + "/")
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(StalkerApiService::class.java)
        engine = StalkerAuthEngine(session, api, Gson())
        // The portal address as a playlist template gives it; load.php is found below it.
        session.portalHost = server.baseUrl() + "/stalker_portal/c/"
    }

    @After
    fun stopPortal() = server.stop()

    @Test
    fun handshakeThenListsTheGenres() = runBlocking {
        session.deviceMac = "00:1a:79:00:00:01"
        val auth = engine.ensureHandshake()
        val endpoint = session.lastSuccessfulEndpoint!!
        // The handshake settles on load.php under the server path, not under the c/ path that was
        // given.
        assertEquals(server.baseUrl() + "/stalker_portal/server/load.php", endpoint)

        val genres = api.getItvGenres(endpoint, auth.macCookie, "Bearer ${auth.token}").js!!
        // The "*" entry comes first, ahead of the numbered genres.
        assertEquals(listOf("*", "1", "2", "3", "4"), genres.map { it.id })
        assertEquals("News", genres[1].title)
    }

    @Test
    fun expiredMacIsRefused() {
        // Differs from the working MAC only in its last byte. The handshake must throw an
        // IOException and leave no cached auth.
        session.deviceMac = "00:1A:79:00:00:02"
        // assertThrows takes a plain block, so the suspend call runs inside runBlocking within it.
        assertThrows(IOException::class.java) { runBlocking { engine.ensureHandshake() } }
        assertNull(session.cachedAuth)
    }

    @Test
    fun resolvesAChannelCmdToAPlayableLink() = runBlocking {
        session.deviceMac = "00:1A:79:00:00:01"
        val auth = engine.ensureHandshake()
        val channel = api.getItvOrderedList(session.lastSuccessfulEndpoint!!, auth.macCookie, "Bearer ${auth.token}", genre = "1", page = 1)
            .js!!.data!!.first()

        // The resolver gets the same session, API and engine, so it reuses the auth from the
        // handshake above.
        val stream = StalkerStreamResolver(session, api, engine).resolveLiveUrl(channel.cmd)!!
        assertEquals(StreamType.LIVE, stream.type)
        // The player switches to the set-top box agent for play_token links.
        assertTrue(stream.url.contains("play_token="))
        assertEquals(0x47, URL(stream.url).readBytes()[0].toInt()) // MPEG-TS sync byte
    }
}
