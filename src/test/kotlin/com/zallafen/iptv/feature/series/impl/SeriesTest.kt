/*
 * Drives the series list, detail and player view models through Compose screens and direct calls,
 * all backed by real repositories, a Room database, a DataStore and an ExoPlayer wrapper that talk
 * to a local stub server. JUnit builds a fresh instance for each test, so the property
 * initialisers and init blocks set up a new server, database, preferences file and signed-in
 * session every time, in declaration order. View models are registered in a ViewModelStore through
 * kept(), and stop() clears that store before it releases the player, closes the database and
 * stops the server. The await helpers poll with a 20-second limit and move Robolectric's main
 * looper clock on each time.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import unnamed.settleDatabaseWork
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.core.database.ZallaFenDatabase
import com.zallafen.iptv.core.network.stalker.StalkerAuthEngine
import com.zallafen.iptv.core.network.stalker.StalkerSession
import com.zallafen.iptv.core.network.stalker.StalkerStreamResolver
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
import unnamed.OfflineFirstSeriesRepository
import unnamed.SessionManager
import unnamed.UnlockCategoryCoroutine
import unnamed.UserPreferences
import unnamed.smartSync
import unnamed.fromTheStartSignedIn
import unnamed.waitForText

/**
 * The series jobs through the app's own view models, repositories and player, signed in to the
 * stub panel as demo/demo1234. The panel has "Harbor Lights" (301, category 20 "Drama Series",
 * seasons 1 and 2, episodes 3011, 3012, 3021...) and "Tiny Explorers" (302, category 21).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class SeriesTest {
    /**
     * Port 0 lets the stub server take any free port; its address is read through baseUrl() below.
     */
    @get:Rule val compose = createComposeRule()
    private val server = StubServer.start(File("stubs"), 0)
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Runs before the properties declared below it, because Kotlin runs initialisers and init
     * blocks in declaration order, so the property already holds the stub server's address when
     * the network objects are built.
     */
    init {
        System.setProperty("leoplus.server", server.baseUrl())
    }

    private val domains = DomainRepository()
    private val session = SessionManager(context)
    private val gson = NetworkModule.provideGson()
    /**
     * Requests pass through the auth and domain-failover interceptors. The failover refresh
     * callback throws, so a test that reaches a domain refresh fails instead of refreshing.
     */
    private val retrofit = NetworkModule.provideRetrofit(
        NetworkModule.provideOkHttpClient(
            AuthInterceptor(session, "leoplus"),
            DomainFailoverInterceptor(domains, { error("no domain refresh expected") }, session),
        ),
        gson,
    )
    private val api = NetworkModule.provideXtreamApiService(retrofit)
    private val stalkerApi = NetworkModule.provideStalkerApiService(retrofit)
    private val stalkerSession = StalkerSession()
    private val stalkerEngine = StalkerAuthEngine(stalkerSession, stalkerApi, gson)
    private val dataStore = PreferenceDataStoreFactory.create {
        // The nanoTime suffix gives each test instance its own preferences file, so favourites,
        // positions and locks saved in one test are not seen by the next.
        File(context.filesDir, "series-test-${System.nanoTime()}.preferences_pb")
    }
    private val prefs = UserPreferences(dataStore)
    private val database = ZallaFenDatabase.build(context, null)
    private val repository = OfflineFirstSeriesRepository(
        api, stalkerApi, stalkerEngine, stalkerSession, database.categoryDao(), database.seriesDao(), prefs,
    )
    private val player = ExoPlayerController(DefaultZallaFenPlayer(context))

    /**
     * Signs in only after the repositories and player exist, and before any test body runs. A
     * login failure therefore fails construction rather than a later assertion.
     */
    init {
        runBlocking { OfflineFirstAuthRepository(api, session, domains, "leoplus").loginWithCredentials("demo1234", "demo") }
    }

    /** The view models made here, cleared after each test as a screen's ViewModelStore clears them. */
    private val store = ViewModelStore()

    /**
     * The key is "vm" plus the store's current size, so successive models get vm0, vm1 and so on
     * and none replaces another. Being in the store lets store.clear() clear each model and cancel
     * the coroutines launched in its viewModelScope.
     */
    private fun <T : ViewModel> kept(viewModel: T): T = viewModel.also { store.put("vm${store.keys().size}", it) }

    @After
    fun stop() {
        // Clearing the models first stops their collectors before the player, database and server
        // they use go away.
        store.clear()
        player.release()
        // Lets pending database work settle before close(), so it does not run against a closed
        // database.
        settleDatabaseWork()
        database.close()
        server.stop()
        System.clearProperty("leoplus.server")
    }

    /**
     * Builds the list model and keeps uiState collected for its whole life, so shown() can read
     * uiState.value even when no screen is composed. It also runs smartSync(vm) in the same scope,
     * which ends when the store is cleared.
     */
    private fun listViewModel() =
        kept(SeriesViewModel(repository, prefs, CategoryOverridesRepository(dataStore, gson))).also { vm ->
            vm.viewModelScope.launch { vm.uiState.collect {} }
            vm.viewModelScope.launch { smartSync(vm) }
        }

    /**
     * Collects episodeProgress and lastEpisodeIndexes for as long as the detail model lives, in
     * the same way.
     */
    private fun detailViewModel() = kept(SeriesDetailViewModel(
        repository, prefs, NetworkModule.provideTmdbApiService(gson),
        FirebaseConfigManager(domains, DeviceIdManager(dataStore), prefs),
    )).also { vm ->
        vm.viewModelScope.launch { vm.episodeProgress.collect {} }
        vm.viewModelScope.launch { vm.lastEpisodeIndexes.collect {} }
    }

    /**
     * Collects progressMapFlow for the life of the player model.
     */
    private fun playerViewModel() = kept(SeriesPlayerViewModel(
        player, AuthUrlBuilder(session, domains, "leoplus"), repository, prefs,
        StalkerStreamResolver(stalkerSession, stalkerApi, stalkerEngine), context,
    )).also { vm -> vm.viewModelScope.launch { vm.progressMapFlow.collect {} } }

    /** Waits for [done], moving Robolectric's clock on so that delayed work on the main looper runs. */
    private fun await(done: () -> Boolean) = compose.waitUntil(20_000) {
        // Each poll moves the main looper on by 20 ms, so delayed posts run while waitUntil keeps
        // checking for up to 20 000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // A dialog's window can be mid-layout right after the clock moved; ask again then.
        try { done() } catch (e: IllegalStateException) { false }
    }

    /**
     * Keeps the last value read and returns it. Because await only finishes when done(value) is
     * true, the returned value is one that passed the check.
     */
    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        var value = read()
        await { value = read(); done(value) }
        return value
    }

    /**
     * fetchSemanticsNodes returns an empty list when nothing matches, so this answers false
     * instead of failing as a single-node finder would.
     */
    private fun shows(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    private fun awaitText(text: String, substring: Boolean = false) = await { shows(text, substring) }

    /**
     * Blocks for the flow's first emission and returns it as a snapshot.
     */
    private fun <T> Flow<T>.now(): T = runBlocking { first() }

    private fun SeriesViewModel.shown(done: (SeriesUiState.SuccessState) -> Boolean) =
        await({ uiState.value }) { it is SeriesUiState.SuccessState && done(it) } as SeriesUiState.SuccessState

    @Test
    fun browsesTheSeriesOfACategory() {
        // The click callback records the id it is given, so the assertion can check which series
        // was opened.
        var opened = 0
        compose.setContent { SeriesScreen(onSeriesClick = { opened = it }, viewModel = listViewModel()) }
        awaitText("Kids Series")
        compose.onNodeWithText("Kids Series").performClick()
        // Passes only after the list has been filtered to category 21: Tiny Explorers is present
        // and Harbor Lights is gone.
        await { shows("Tiny Explorers") && !shows("Harbor Lights") }
        compose.onNodeWithText("Tiny Explorers").performClick()
        assertEquals(302, opened)
    }

    @Test
    fun searchesFromTheThirdCharacter() {
        compose.setContent { SeriesScreen(onSeriesClick = {}, viewModel = listViewModel()) }
        awaitText("Harbor Lights")
        compose.onNodeWithText("Search").performClick()
        // Two characters produce the hint and no results. The third character, at the next step,
        // brings Harbor Lights back without Tiny Explorers.
        compose.onNode(hasSetTextAction()).performTextReplacement("ha")
        await { shows("Type at least 3 characters") && !shows("Harbor Lights") }
        compose.onNode(hasSetTextAction()).performTextReplacement("har")
        await { shows("Harbor Lights") && !shows("Tiny Explorers") }
    }

    @Test
    fun aDashboardSeriesCardOpensTheSeriesWithItsSeasonsEpisodesAndCast() = compose.fromTheStartSignedIn { activity ->
        runBlocking { activity.userPreferences.saveEpisodePosition(600_000L, 3011) }
        compose.waitForText("Harbor Lights")
        compose.onAllNodesWithText("Harbor Lights")[0].performClick()
        compose.waitForText("★ 8.1")
        assertTrue(shows("Drama") && shows("2020"))
        await { shows("Cast") && shows("Ana Costa") && shows("Gia Park") }
        compose.onNodeWithText("Select Season").performClick()
        await { shows("Season 1") && shows("Season 2") }
        compose.onNodeWithText("The Storm", substring = true).performClick()
        awaitText("10:00", substring = true)
        compose.onNodeWithText("Resume").performClick()
        // Passes once the player's current item URI contains episode 3011's stream path on the
        // stub panel.
        await { activity.playerController.player.currentMediaItem?.localConfiguration?.uri.toString().contains("/series/12345678/leo-code-2024/3011.mp4") }
    }

    @Test
    fun favouritesASeries() {
        compose.setContent { SeriesDetailRoute(seriesId = 301, onEpisodeClick = { _, _ -> }, viewModel = detailViewModel()) }
        // The first label marks series 301 as not a favourite. Clicking it should switch the
        // screen to the second label and store 301 in the favourite set.
        awaitText("\uD83E\uDD0D")
        compose.onNodeWithText("\uD83E\uDD0D").performClick()
        awaitText("\u2764\uFE0F")
        assertEquals(setOf(301), prefs.favoriteSeriesIds.now())

        val list = listViewModel()
        // Selects the favourites category directly on a second list model that has no screen of
        // its own.
        list.categorySelection.value = "favorites"
        assertEquals(listOf(301), list.shown { it.selectedCategoryId == "favorites" && it.series.isNotEmpty() }.series.map { it.id })

        // Clicking the second label again should empty the favourite set.
        compose.onNodeWithText("\u2764\uFE0F").performClick()
        awaitText("\uD83E\uDD0D")
        assertEquals(emptySet<Int>(), prefs.favoriteSeriesIds.now())
    }

    @Test
    fun thePlayersEpisodePanelListsTheSeasonsEpisodes() {
        // A saved position is needed so that the player first offers Resume, which the test clicks
        // before the Episodes control appears.
        runBlocking { prefs.saveEpisodePosition(600_000L, 3012) }
        val model = playerViewModel()
        compose.setContent { SeriesPlayerScreen(seriesId = 301, episodeId = 3012, onBack = {}, viewModel = model) }
        awaitText("10:00", substring = true)
        compose.onNodeWithText("Resume").performClick()
        awaitText("Episodes")
        compose.onNodeWithText("Episodes").performClick()
        awaitText("Now Playing", substring = true)
        awaitText("E1")
    }

    @Test
    fun playsAnEpisodeFromWhereItWasLeft() {
        runBlocking {
            prefs.saveEpisodePosition(600_000L, 3012)
            prefs.saveEpisodeFraction(301, 0.4f, 3012)
        }
        val model = playerViewModel()
        compose.setContent { SeriesPlayerScreen(seriesId = 301, episodeId = 3012, onBack = {}, viewModel = model) }
        awaitText("10:00", substring = true)
        compose.onNodeWithText("Resume").performClick()

        // The resume point lies past the end of the stub's one-second episode.
        await { player.getPlayer().playbackState == Player.STATE_ENDED && model.uiStateFlow.value is SeriesPlayerViewModel.LoadState.Idle }
        assertEquals(3012, model.currentEpisodeIdFlow.value)
        await { prefs.recentSeriesIds.now() == listOf(301) }

        // Leaving at the end stores the episode as watched, to start from 0 next time.
        await { model.durationFlow.value > 0 && player.currentPosition.value >= model.durationFlow.value / 100 * 95 }
        // Saving at or past that point should record fraction 1, reset the position to 0 and keep
        // 3012 as the last watched episode of 301.
        model.saveCurrentPosition()
        await { prefs.seriesEpisodeProgressFlow.now()[301]?.get(3012) == 1f }
        assertEquals(0L, prefs.savedPositionsFlow.now()[3012])
        assertEquals(3012, prefs.lastWatchedEpisodes.now()[301])
    }

    // Rules the jobs rest on.

    @Test
    fun aLockedCategoryOpensOnlyWithThePin() {
        runBlocking {
            prefs.toggleFavoriteSeries(301)
            // Series 301 is a favourite and its category 20 is locked, so the favourites view
            // should hide it until the PIN is entered.
            prefs.lockCategory("series", "20")
        }
        val model = listViewModel()
        model.categorySelection.value = "favorites"
        // The wait also requires categories to be loaded, so the lock checks below run against a
        // full state.
        val locked = model.shown { it.selectedCategoryId == "favorites" && "20" in it.lockedCategoryIds && it.categories.isNotEmpty() }
        // Series 301 is the only favourite, and its category is locked, so nothing is listed.
        assertTrue(locked.series.isEmpty())
        assertTrue(isReservedCategory(locked, "20"))
        assertFalse(isReservedCategory(locked, "21"))

        compose.setContent { SeriesScreen(onSeriesClick = {}, viewModel = model) }
        // The locked category's label carries a prefix in front of its name.
        awaitText("\uD83D\uDD12 Drama Series")
        // Latest leaves out the locked category's series.
        compose.onAllNodesWithText("Latest")[0].performClick()
        await { shows("Tiny Explorers") && !shows("Harbor Lights") }
        compose.onNodeWithText("\uD83D\uDD12 Drama Series").performClick()
        "1111".forEach { compose.onNodeWithContentDescription(it.toString()).performClick() }
        awaitText("Wrong PIN", substring = true)
        "3536".forEach { compose.onNodeWithContentDescription(it.toString()).performClick() }
        // After the accepted PIN, both the series and the plain category name appear, and the lock
        // is gone from the saved preferences.
        await { shows("Harbor Lights") && shows("Drama Series") }
        assertFalse("20" in prefs.lockedCategoryIds.now())
    }

    @Test
    fun resumeSkipsShortAndFinishedEpisodes() = runBlocking {
        val vm = playerViewModel()
        prefs.saveEpisodePosition(4_000L, 3011)
        // A 4 000 ms position with no saved fraction is returned as saved.
        assertEquals(4_000L, vm.loadSavedPosition(3011, 301))
        prefs.saveEpisodePosition(2_500_000L, 3012)
        prefs.saveEpisodeFraction(301, 0.96f, 3012)
        // A fraction of 0.96 makes the result 0 even though 2 500 000 ms was saved.
        assertEquals(0L, vm.loadSavedPosition(3012, 301))
        prefs.saveEpisodePosition(900_000L, 3021)
        // With series id 0, the saved 900 000 ms is returned unchanged.
        assertEquals(900_000L, vm.loadSavedPosition(3021, 0))
    }

    @Test
    fun anEpisodeThatWillNotPlayIsRetriedThenGivenUp() {
        val vm = playerViewModel()
        // No screen passes a series id here, so the test sets it before calling playEpisode.
        vm.seriesId = 301
        // Episode 9999 is not on the panel. The first retry state carries "1/3", and the model
        // should end in AllFailed.
        vm.playEpisode(9999, 0L)

        await({ vm.uiStateFlow.value }) { it is SeriesPlayerViewModel.LoadState.Retrying }
        assertEquals(SeriesPlayerViewModel.LoadState.Retrying("1/3"), vm.uiStateFlow.value)
        await({ vm.uiStateFlow.value }) { it is SeriesPlayerViewModel.LoadState.AllFailed }
    }
}
