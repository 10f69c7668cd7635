/*
 * Tests the live TV screens and view models with the real database, HTTP stack and player, against
 * a new stub server for each test. signIn stores an account, builds Retrofit with AuthInterceptor
 * for both the panel and portal APIs, builds the database and a DataStore in a temporary folder,
 * and runs repository.refresh before any view model exists. Most tests drive a LiveViewModel
 * directly and poll its guideState while idling the main looper. Others show LiveScreenContent or
 * start the whole app through fromTheStartSignedIn. stop takes things down in order: view models,
 * player, database work, database, then server.
 */
package com.zallafen.iptv.feature.live.impl

import unnamed.settleDatabaseWork
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.core.database.ZallaFenDatabase
import com.zallafen.iptv.core.network.XtreamApiService
import com.zallafen.iptv.core.network.stalker.StalkerApiService
import com.zallafen.iptv.core.network.stalker.StalkerAuthEngine
import com.zallafen.iptv.core.network.stalker.StalkerSession
import com.zallafen.iptv.core.network.stalker.StalkerStreamResolver
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer
import unnamed.AuthInterceptor
import unnamed.DefaultZallaFenPlayer
import unnamed.DomainRepository
import unnamed.EpgRepository
import unnamed.ExoPlayerController
import unnamed.OfflineFirstLiveRepository
import unnamed.SessionManager
import unnamed.UserPreferences
import unnamed.fromTheStartSignedIn
import unnamed.waitForText

/**
 * Live TV against the stub server (stubs/data/panel.json: News 101/102, Sports 103, Kids 104,
 * "Adult 18+" 105) with the app's own repository, preferences, player and view models, signed in
 * as the panel's "demo" account.
 */
@RunWith(RobolectricTestRunner::class)
class LiveTvTest {
    /**
     * Hosts the content that showScreen sets, in the tests that do not launch the app.
     */
    @get:Rule val compose = createComposeRule()
    /**
     * Holds the DataStore file, so every test starts with empty preferences.
     */
    @get:Rule val folder = TemporaryFolder()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: StubServer
    private lateinit var db: ZallaFenDatabase
    private lateinit var repository: OfflineFirstLiveRepository
    private lateinit var prefs: UserPreferences
    private lateinit var overrides: CategoryOverridesRepository
    private lateinit var urls: EpgRepository
    private lateinit var resolver: StalkerStreamResolver
    /**
     * One portal session is passed to the repository, the auth engine, the resolver and each
     * LiveViewModel.
     */
    private val stalkerSession = StalkerSession()
    /**
     * The tests read its currentUrl to see which stream was last asked to play.
     */
    private val engine = DefaultZallaFenPlayer(context)
    private val player = ExoPlayerController(engine)
    /**
     * Every view model is put here, so store.clear in stop clears all of them.
     */
    private val store = ViewModelStore()

    @Before
    fun signIn() {
        server = StubServer.start(File("stubs"), 0)
        System.setProperty("leoplus.server", server.baseUrl())
        // Saved through one SessionManager; the one built next reads it back as a stored session.
        SessionManager(context).saveSession("demo", "demo1234", "00:1A:79:00:00:01", server.baseUrl(), "4102444800", "")
        // A start with the stored session, as after a login.
        val session = SessionManager(context)
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl() + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(session, "leoplus")).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        val stalkerApi = retrofit.create(StalkerApiService::class.java)
        val authEngine = StalkerAuthEngine(stalkerSession, stalkerApi, Gson())
        db = ZallaFenDatabase.build(context, null)
        repository = OfflineFirstLiveRepository(
            retrofit.create(XtreamApiService::class.java), stalkerApi, authEngine, stalkerSession,
            db.categoryDao(), db.liveStreamDao(),
        )
        val dataStore = PreferenceDataStoreFactory.create { folder.newFile("prefs.preferences_pb") }
        prefs = UserPreferences(dataStore)
        overrides = CategoryOverridesRepository(dataStore, Gson())
        urls = EpgRepository(session, DomainRepository(), "leoplus")
        resolver = StalkerStreamResolver(stalkerSession, stalkerApi, authEngine)
        // The app's start syncs the category list; channels are fetched per category on demand.
        runBlocking { repository.refresh() }
    }

    @After
    fun stop() {
        // Order matters: view models are cleared before the player they use is released, and
        // database work is settled before db.close.
        store.clear()
        player.release()
        settleDatabaseWork()
        db.close()
        server.stop()
    }

    private fun liveViewModel() =
        LiveViewModel(repository, player, urls, resolver, stalkerSession, prefs, overrides, SavedStateHandle())
            .also { store.put("live", it) }

    /** Runs the main looper until [done] holds (the view models work on it). */
    private fun await(what: String, done: () -> Boolean) {
        // Gives up after 15 seconds. Each round advances the main looper by 50 ms, then sleeps 10
        // ms of real time so work on other threads can move on.
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // check throws IllegalStateException with a message naming what was awaited.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /**
     * Null while guideState is not Success, so an await on it keeps polling through loading.
     */
    private fun LiveViewModel.shown() = (guideState.value as? UiState.Success)?.streams?.map { it.name }

    private fun showScreen(viewModel: LiveViewModel) {
        compose.setContent { LiveScreenContent(viewModel, onSelect = {}, onBack = {}) }
    }

    /** A row of the channel list; the preview beside it also names the playing channel. */
    private fun channelRow(name: String) =
        compose.onNode(androidx.compose.ui.test.hasText(name) and androidx.compose.ui.test.hasAnyAncestor(androidx.compose.ui.test.hasTestTag("live_channels")))

    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        // Idles the main looper on every poll, so work posted there keeps moving while the wait
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun browsingACategoryShowsItsChannels() {
        showScreen(liveViewModel())
        waitForText("Sports")
        compose.onNodeWithText("Sports").performClick()
        waitForText("Goal TV")
        channelRow("Goal TV").assertIsDisplayed()
    }

    @Test
    fun searchFindsChannelsOfEveryCategory() {
        showScreen(liveViewModel())
        // The search reads the channels stored so far: News (the start category) and Sports.
        waitForText("World Report")
        compose.onNodeWithText("Sports").performClick()
        waitForText("Goal TV")
        // "report" matches World Report from News but not Goal TV, so Goal TV's row must
        // disappear.
        compose.onNodeWithText("Search channels").performTextInput("report")
        waitForText("World Report")
        channelRow("Goal TV").assertDoesNotExist()
    }

    @Test
    fun aFavouriteChannelIsListedUnderFavourites() {
        val viewModel = liveViewModel()
        showScreen(viewModel)
        waitForText("Sports")
        compose.onNodeWithText("Sports").performClick()
        waitForText("Goal TV")
        channelRow("Goal TV").performTouchInput { longClick() }
        // The long press above marks Goal TV as a favourite; clicking Favorites then selects that
        // category.
        compose.onNodeWithText("\u2764\ufe0f Favorites").performClick()
        // Checks the view model's state, because the list alone does not show which category is
        // selected.
        await("the favourites") {
            val state = viewModel.guideState.value as? UiState.Success
            state?.selectedCategoryId == "favorites" && state.streams.map { it.name } == listOf("Goal TV")
        }
        channelRow("Goal TV").assertIsDisplayed()
    }

    @Test
    fun aLockedCategoryAsksForThePinAndOpensWithTheRightOne() {
        // Locks Sports, which has the id 2 in the panel data.
        runBlocking { prefs.lockCategory("live", "2") }
        showScreen(liveViewModel())
        waitForText("Sports")
        compose.onNodeWithText("Sports").performClick()
        waitForText("Parental Control")
        // The keypad digits are found by content description; 1111 is refused and Goal TV must not
        // appear.
        for (digit in "1111") compose.onNodeWithContentDescription("$digit").performClick()
        waitForText("Wrong PIN. Try again.")
        assertTrue(compose.onAllNodes(androidx.compose.ui.test.hasText("Goal TV")).fetchSemanticsNodes().isEmpty())
        // A second entry of four digits opens the category.
        for (digit in "3536") compose.onNodeWithContentDescription("$digit").performClick()
        waitForText("Goal TV")
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp")
    fun fromTheAppsStartLiveOpensAndPlaysAChannel() = compose.fromTheStartSignedIn { activity ->
        compose.onNodeWithText("Live").performClick()
        compose.waitForText("Sports")
        // A plain click opens live TV without its adult categories.
        compose.onNodeWithText("Adult 18+").assertDoesNotExist()
        compose.onNodeWithText("Sports").performClick()
        compose.waitForText("Goal TV")
        channelRow("Goal TV").performClick()
        await("the player's stream") {
            // The URL holds the account path of the code sign-in and 103, Goal TV's stream id.
            activity.playerController.player.currentMediaItem?.localConfiguration?.uri.toString().contains("/live/12345678/leo-code-2024/103.ts")
        }
        // A click on the preview opens the channel full screen.
        compose.onNodeWithTag("live_preview").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("live_player")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun searchNeedsThreeCharactersAndSkipsAdultAndLockedCategories() {
        runBlocking { prefs.lockCategory("live", "3") }
        val viewModel = liveViewModel()
        // The start category is News, with its two channels in this order.
        await("the start category") { viewModel.shown() == listOf("Leo News", "World Report") }
        viewModel.selectedCategoryId.value = "2"
        await("Sports") { viewModel.shown() == listOf("Goal TV") }
        viewModel.searchQuery.value = "re"
        // Waits until the state records the query, then checks that two characters leave Sports'
        // list unfiltered.
        await("the search of 2 characters") { (viewModel.guideState.value as UiState.Success).searchQuery == "re" }
        assertEquals(listOf("Goal TV"), viewModel.shown())
        viewModel.searchQuery.value = "rep"
        // From three characters on, the search covers every category, so "rep" finds World Report
        // from News while Sports is selected.
        await("the search of 3 characters") { viewModel.shown() == listOf("World Report") }
        // "Late Night" is in the adult category, "Cartoon Corner" in the locked one.
        viewModel.searchQuery.value = "late night"
        // Waits on streamsQuery, which shows the search has run, before it expects an empty result
        // for the adult channel.
        await("no adult channel") { (viewModel.guideState.value as UiState.Success).streamsQuery == "late night" }
        assertEquals(emptyList<String>(), viewModel.shown())
        viewModel.searchQuery.value = "cartoon"
        // The same for the category that the test locked at the start.
        await("no locked channel") { (viewModel.guideState.value as UiState.Success).streamsQuery == "cartoon" }
        assertEquals(emptyList<String>(), viewModel.shown())
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp")
    fun theAdultSectionListsOnlyAdultCategoriesBehindThePin() = compose.fromTheStartSignedIn { activity ->
        // A long press on the dashboard's Live entry opens the adult section, behind the PIN.
        compose.onNodeWithText("Live").performTouchInput { longClick() }
        compose.waitForText("Parental Control")
        for (digit in "3536") compose.onNodeWithContentDescription("$digit").performClick()
        compose.waitForText("Adult 18+")
        // The channel pane opens on the adult category's channels.
        compose.waitForText("Late Night")
        channelRow("Late Night").performClick()
        await("the adult channel's stream") {
            activity.playerController.player.currentMediaItem?.localConfiguration?.uri.toString().contains("/105.ts")
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp")
    fun theFullScreenPlayerShowsTheChannelHud() {
        runBlocking { repository.isFavorite("1") }
        val viewModel = LivePlayerViewModel(player, urls, resolver, repository, prefs).also { store.put("player", it) }
        compose.setContent { LivePlayerScreen(viewModel, 102, onBack = {}) }
        // Waits until the view model has loaded channel 102 before the screen is checked.
        await("World Report") { viewModel.stream.value?.id == 102 }
        // The channel name shows twice: the strip across the top and the card with the LIVE badge.
        compose.onNodeWithText("LIVE", useUnmergedTree = true).assertExists()
        assertEquals(2, compose.onAllNodes(androidx.compose.ui.test.hasText("World Report"), useUnmergedTree = true).fetchSemanticsNodes().size)
    }

    @Test
    fun theFullScreenPlayerZapsWithinTheChannelsCategory() {
        runBlocking { repository.isFavorite("1") }
        val viewModel = LivePlayerViewModel(player, urls, resolver, repository, prefs).also { store.put("player", it) }
        viewModel.play(102)
        // Waits for both the view model's stream and the engine's URL, so the zap starts from a
        // channel that is really playing.
        await("World Report") { viewModel.stream.value?.id == 102 && engine.currentUrl?.contains("/102.ts") == true }
        // News holds 101 and 102. From the last channel, 102, a step forward wraps to 101.
        viewModel.zap(1)
        await("the wrap to the first channel") { viewModel.stream.value?.id == 101 && engine.currentUrl?.contains("/101.ts") == true }
        // From 101, a step back wraps around to 102.
        viewModel.zap(-1)
        await("the wrap back to the last channel") { viewModel.stream.value?.id == 102 }
    }

    @Test
    fun aNormalStartNeverOpensOrPlaysTheAdultCategory() {
        // With News, Sports and Kids hidden, only the adult category is left in the list.
        runBlocking { prefs.setHiddenCategories("live", setOf("1", "2", "3")) }
        val viewModel = liveViewModel()
        await("the start category") { viewModel.selectedCategoryId.value != null }
        assertEquals("favorites", viewModel.selectedCategoryId.value)
        assertEquals(null, viewModel.selectedStreamId.value)
    }

    @Test
    fun theLastPlayedChannelIsResumedAtTheNextStart() {
        val first = liveViewModel()
        await("the start category") { first.shown()?.isNotEmpty() == true }
        first.selectedCategoryId.value = "2"
        await("Sports") { first.shown() == listOf("Goal TV") }
        first.playChannel(103)
        // Polls the preference until playChannel has stored 103.
        await("the channel stored") { runBlocking { prefs.getLastLiveChannelId() } == 103 }
        // A new view model over the same repository and preferences acts as the next start;
        // without any input it must select Sports and channel 103.
        val next = LiveViewModel(repository, player, urls, resolver, stalkerSession, prefs, overrides, SavedStateHandle())
            .also { store.put("next", it) }
        await("Sports and Goal TV again") { next.selectedCategoryId.value == "2" && next.selectedStreamId.value == 103 }
    }

    @Test
    fun aChannelThatFailsThreeTimesShowsThePlaybackFailedDialog() {
        val viewModel = liveViewModel()
        await("the start category") { viewModel.shown()?.isNotEmpty() == true }
        // The panel has no channel 999, so every attempt ends in the player's Error.
        viewModel.playChannel(999)
        // Polls the view model's flag, which the test expects to turn true after three failed
        // attempts.
        await("three failed attempts") { viewModel.playbackFailed.value }
        // The screen is set only after the failure, so the dialog must be drawn from the failed
        // state.
        showScreen(viewModel)
        waitForText("Playback error")
    }
}
