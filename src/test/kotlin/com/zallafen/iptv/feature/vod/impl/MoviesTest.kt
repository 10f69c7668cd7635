/*
 * Drives the movie list, detail and player view models through Compose routes and direct calls
 * against a local stub server. An inner Graph builds the network stack, Room database, DataStore
 * preferences, VOD repository and player controller, and signs in as demo once every dependency
 * exists. Its list(), detail() and player() methods each create a new view model and register it
 * in the ViewModelStore. stop() clears that store before it releases the controller and its
 * player, closes the database and stops the server. JUnit builds a fresh instance, and so a fresh
 * Graph, for every test.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import unnamed.settleDatabaseWork
import android.content.Context
import android.os.Looper
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.core.database.ZallaFenDatabase
import com.zallafen.iptv.core.network.stalker.StalkerAuthEngine
import com.zallafen.iptv.core.network.stalker.StalkerSession
import com.zallafen.iptv.core.network.stalker.StalkerStreamResolver
import java.io.File
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.AuthInterceptor
import unnamed.AuthUrlBuilder
import unnamed.DefaultZallaFenPlayer
import unnamed.DeviceIdManager
import unnamed.DomainFailoverInterceptor
import unnamed.DomainRepository
import unnamed.ExoPlayerController
import unnamed.FirebaseConfigManager
import unnamed.NetworkModule
import unnamed.OfflineFirstAuthRepository
import unnamed.OfflineFirstVodRepository
import unnamed.PlaybackState
import unnamed.SessionManager
import unnamed.UserPreferences
import unnamed.fromTheStartSignedIn
import unnamed.waitForText

/** The movie jobs through the app's view models and repositories, against the stub panel. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class MoviesTest {
    @get:Rule val compose = createComposeRule()
    private val server = StubServer.start(File("stubs"), 0)
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Declared after server and context because Graph's initialisers read both, and Kotlin
     * initialises properties in declaration order.
     */
    private val graph = Graph()

    /** The view models made here, cleared after each test as a screen's ViewModelStore clears them. */
    private val store = ViewModelStore()

    /**
     * Keys vm0, vm1 and so on never collide, so every model made in a test is cleared by
     * store.clear() in stop().
     */
    private fun <T : ViewModel> kept(viewModel: T): T = viewModel.also { store.put("vm${store.keys().size}", it) }

    @After
    fun stop() {
        store.clear()
        // The controller is released first, and then the underlying player it wraps.
        graph.controller.release()
        graph.controller.getPlayer().release()
        // Pending database work must finish before close().
        settleDatabaseWork()
        graph.database.close()
        server.stop()
        System.clearProperty("leoplus.server")
    }

    /** The movie graph as the app's modules build it, signed in as demo on the stub panel. */
    private inner class Graph {
        /**
         * Sets the server property before the network objects below are built. It is cleared again
         * in stop().
         */
        init { System.setProperty("leoplus.server", server.baseUrl()) }
        private val gson = NetworkModule.provideGson()
        private val domains = DomainRepository()
        private val session = SessionManager(context)
        private val retrofit = NetworkModule.provideRetrofit(
            NetworkModule.provideOkHttpClient(
                AuthInterceptor(session, "leoplus"),
                DomainFailoverInterceptor(domains, { error("no refresh expected") }, session)
            ),
            gson
        )
        private val api = NetworkModule.provideXtreamApiService(retrofit)
        private val stalkerSession = StalkerSession()
        private val stalkerApi = NetworkModule.provideStalkerApiService(retrofit)
        private val stalkerAuth = StalkerAuthEngine(stalkerSession, stalkerApi, gson)
        val database = ZallaFenDatabase.build(context, null)
        /**
         * A random file name per Graph keeps saved preferences from leaking between tests.
         */
        val dataStore = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("movies-${UUID.randomUUID()}") }
        val prefs = UserPreferences(dataStore)
        val vods = OfflineFirstVodRepository(api, stalkerApi, stalkerAuth, stalkerSession, database.categoryDao(), database.vodStreamDao())
        val controller = ExoPlayerController(DefaultZallaFenPlayer(context))

        /**
         * Runs after every dependency above exists, so each test starts signed in.
         */
        init { runBlocking { OfflineFirstAuthRepository(api, session, domains, "leoplus").loginWithCredentials("demo1234", "demo") } }

        /**
         * Each call builds a new model. A test that calls list() twice gets two independent
         * models, both cleared in stop().
         */
        fun list() = kept(VodViewModel(vods, prefs, CategoryOverridesRepository(dataStore, gson)))
        fun detail() = kept(VodDetailViewModel(
            vods, prefs, NetworkModule.provideTmdbApiService(gson), FirebaseConfigManager(domains, DeviceIdManager(dataStore), prefs)
        ))
        fun player() = kept(VodPlayerViewModel(
            controller, AuthUrlBuilder(session, domains, "leoplus"), StalkerStreamResolver(stalkerSession, stalkerApi, stalkerAuth),
            prefs, vods, context
        ))
    }

    /** Waits for [done], moving Robolectric's clock on so that delayed work on the main looper runs. */
    private fun await(done: () -> Boolean) = compose.waitUntil(20_000) {
        // Moves the main looper on 20 ms per poll, for up to 20 000 ms in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }

    private fun awaitText(text: String) = await { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Presses one keypad button per character, finding each button by its content description.
     */
    private fun typePin(pin: String) = pin.forEach { compose.onNodeWithContentDescription(it.toString()).performClick() }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun detailShowsPlotCastAndTmdbPhotos() {
        val model = graph.detail()
        compose.setContent { VodDetailRoute(streamId = 201, onPlayClick = {}, viewModel = model) }
        awaitText("A lighthouse keeper finds a letter that was never sent.")
        assertTrue(shows("THE QUIET HARBOR") && shows("Cast") && shows("Ben Hale") && shows("Carla Ruiz"))
        // Waits until both cast photos have been fetched, then checks the URLs built from the stub
        // server's TMDB image path at size w185.
        await { model.castPhotos.value.size == 2 }
        assertEquals("${server.baseUrl()}/tmdb-images/t/p/w185/ana-costa.png", model.castPhotos.value["Ana Costa"])
        assertEquals("${server.baseUrl()}/tmdb-images/t/p/w185/carla-ruiz.png", model.primaryPhotoUrl.value)
    }

    @Test
    fun theDetailOffersToResumeWhereTheMovieWasLeft() {
        // 125 000 ms is 2 min 5 s, and the button is expected to read "Resume · 2m".
        runBlocking { graph.prefs.savePosition(203, 125_000L) }
        compose.setContent { VodDetailRoute(streamId = 203, onPlayClick = {}, viewModel = graph.detail()) }
        awaitText("Resume · 2m")
    }

    @Test
    fun favouriteAMovie() {
        compose.setContent { VodDetailRoute(streamId = 202, onPlayClick = {}, viewModel = graph.detail()) }
        awaitText("\uD83E\uDD0D")
        // Clicking the not-favourite label should add 202 to the favourite set, and clicking the
        // other label should remove it again.
        compose.onNodeWithText("\uD83E\uDD0D").performClick()
        awaitText("❤️")
        assertEquals(setOf(202), runBlocking { graph.prefs.favoriteVodIds.first() })
        compose.onNodeWithText("❤️").performClick()
        awaitText("\uD83E\uDD0D")
        assertEquals(emptySet<Int>(), runBlocking { graph.prefs.favoriteVodIds.first() })
    }

    @Test
    fun fromTheAppsStartWatchNowPlaysAMovieFromTheSavedPosition() = compose.fromTheStartSignedIn { activity ->
        runBlocking { activity.userPreferences.savePosition(201, 600L) }
        compose.onNodeWithText("Movies").performClick()
        compose.waitForText("Paper Moons")
        compose.onAllNodesWithText("The Quiet Harbor")[0].performClick()
        compose.waitForText("Watch Now")
        compose.onNodeWithText("Watch Now").performClick()
        compose.waitForText("Resume Playback?")
        compose.onNodeWithText("Resume").performClick()
        val player = activity.playerController
        // Either state is accepted, since the stub clip may already have ended by the time the
        // check runs.
        await { player.playbackState.value.let { it is PlaybackState.Playing || it is PlaybackState.Ended } }
        assertTrue(player.player.currentPosition >= 600L)
        await { runBlocking { activity.userPreferences.recentlyWatchedVodIds.first() } == listOf(201) }
    }

    @Test
    fun aMovieWatchedToNinetyFivePercentStartsFromTheBeginning() {
        runBlocking {
            graph.prefs.savePosition(201, 60_000L)
            // A fraction of 0.96 makes loadSavedPosition return 0. Lowering it to 0.5 brings back
            // the saved 60 000 ms.
            graph.prefs.saveProgress(201, 0.96f)
        }
        val model = graph.player()
        assertEquals(0L, runBlocking { model.loadSavedPosition(201) })
        runBlocking { graph.prefs.saveProgress(201, 0.5f) }
        assertEquals(60_000L, runBlocking { model.loadSavedPosition(201) })
    }

    @Test
    fun theMxPlayerSettingStillPlaysInTheApp() {
        // Even with this player setting, playVod should play inside the app: isExternalLaunched
        // stays false and no activity is started.
        runBlocking { graph.prefs.setVodPlayer("mx") }
        val model = graph.player()
        model.playVod(201, 0L)
        await { model.uiState.value == VodPlayerViewModel.UiStatus.Idle && graph.controller.playbackState.value !is PlaybackState.Idle }
        assertFalse(model.isExternalLaunched.value)
        assertEquals(null, shadowOf(context as android.app.Application).nextStartedActivity)
    }

    @Test
    fun anUnknownMovieEndsInAnError() {
        // Stream 999 is not on the panel, so the detail should end in its error text.
        compose.setContent { VodDetailRoute(streamId = 999, onPlayClick = {}, viewModel = graph.detail()) }
        awaitText("Loading failed")
    }

    @Test
    fun browseACategory() {
        var opened = 0
        compose.setContent { VodRoute(onMovieClick = { opened = it }, viewModel = graph.list()) }
        awaitText("Comedy")
        compose.onNodeWithText("Comedy").performClick()
        // Choosing Comedy leaves Paper Moons and removes The Quiet Harbor. Clicking Paper Moons
        // should report id 202.
        await { shows("Paper Moons") && !shows("The Quiet Harbor") }
        compose.onNodeWithText("Paper Moons").performClick()
        await { opened == 202 }
    }

    @Test
    fun searchStartsAtThreeLetters() {
        compose.setContent { VodRoute(onMovieClick = {}, viewModel = graph.list()) }
        awaitText("Deep Blue Atlas")
        // Two letters empty the list, with no matches yet. The third letter brings back Paper
        // Moons only.
        compose.onNode(hasSetTextAction()).performTextReplacement("Pa")
        await { !shows("Deep Blue Atlas") }
        assertFalse(shows("Paper Moons"))
        compose.onNode(hasSetTextAction()).performTextReplacement("Pap")
        awaitText("Paper Moons")
        assertFalse(shows("Deep Blue Atlas"))
    }

    @Test
    fun hiddenCategoriesDropOutAndTheSavedOrderLeadsAfterNewOnes() {
        runBlocking {
            // Writes the hidden set straight into DataStore under its key, hiding category 12, and
            // saves an order that names only category 11.
            graph.dataStore.edit { it[stringPreferencesKey("hidden_vod_categories")] = "12" }
            graph.prefs.setCategoryOrder("vod", listOf("11"))
        }
        val model = graph.list()
        compose.setContent { VodRoute(onMovieClick = {}, viewModel = model) }
        await { (model.uiState.value as? VodUiState.Success)?.categories?.isNotEmpty() == true }
        // The expected order puts 10 ahead of the saved 11, and category 12 is absent.
        assertEquals(listOf("10", "11"), (model.uiState.value as VodUiState.Success).categories.map { it.id })
        assertFalse(shows("Documentary"))
    }

    @Test
    fun favouritesFromALockedCategoryStayHidden() {
        runBlocking {
            graph.prefs.toggleFavoriteVod(201)
            graph.prefs.toggleFavoriteVod(202)
            // Both movies are favourites, but 202 (Paper Moons) sits in the locked category 11, so
            // only The Quiet Harbor is listed and Comedy shows as locked.
            graph.prefs.lockCategory("vod", "11")
        }
        val model = graph.list()
        compose.setContent { VodRoute(onMovieClick = {}, viewModel = model) }
        awaitText("Favorites")
        compose.onNodeWithText("Favorites").performClick()
        awaitText("The Quiet Harbor")
        assertFalse(shows("Paper Moons"))
        assertTrue(shows("🔒 Comedy"))
    }

    @Test
    fun aLockedCategoryOpensOnlyWithTheParentalPin() {
        runBlocking { graph.prefs.lockCategory("vod", "10") }
        compose.setContent { VodRoute(onMovieClick = {}, viewModel = graph.list()) }
        awaitText("🔒 Drama")
        compose.onNodeWithText("🔒 Drama").performClick()
        // This first PIN is expected to be refused. The second should unlock category 10, listing
        // its two movies without Paper Moons.
        typePin("1234")
        awaitText("Wrong PIN. Try again.")
        typePin("3536")
        await { shows("The Quiet Harbor") && shows("Second Chances") && !shows("Paper Moons") }
    }
}
