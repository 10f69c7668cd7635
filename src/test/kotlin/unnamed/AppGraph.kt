package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.zallafen.iptv.MainActivity
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.core.database.ZallaFenDatabase
import com.zallafen.iptv.core.network.stalker.StalkerAuthEngine
import com.zallafen.iptv.core.network.stalker.StalkerSession
import com.zallafen.iptv.feature.live.impl.DashboardViewModel
import com.zallafen.iptv.feature.live.impl.PlaylistsViewModel
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import stubs.StubServer

/**
 * The app's objects as its DI modules (NetworkModule, DatabaseModule) wire them, pointed at the
 * stub server, for tests that run the view models over the real repositories.
 */
class AppGraph(server: StubServer) {
    init {
        System.setProperty("leoplus.server", server.baseUrl())
    }

    val context: Context = ApplicationProvider.getApplicationContext()
    val dataStore = DatabaseModule.provideDataStore(context)
    val userPreferences = UserPreferences(dataStore)
    val session = SessionManager(context)
    val domains = DomainRepository()
    val deviceIds = ContentRepository(dataStore)
    val firebase = FirebaseConfigManager(domains, deviceIds, userPreferences)
    private val gson = NetworkModule.provideGson()
    private val retrofit = NetworkModule.provideRetrofit(
        NetworkModule.provideOkHttpClient(AuthInterceptor(session, "leoplus"), DomainFailoverInterceptor(domains, { firebase }, session)),
        gson,
    )
    private val api = NetworkModule.provideXtreamApiService(retrofit)
    private val stalkerApi = NetworkModule.provideStalkerApiService(retrofit)
    private val stalkerSession = StalkerSession()
    private val engine = StalkerAuthEngine(stalkerSession, stalkerApi, gson)
    val database = ZallaFenDatabase.build(context, null)
    val live = OfflineFirstLiveRepository(api, stalkerApi, engine, stalkerSession, database.categoryDao(), database.liveStreamDao())
    val vod = OfflineFirstVodRepository(api, stalkerApi, engine, stalkerSession, database.categoryDao(), database.vodStreamDao())
    val series = OfflineFirstSeriesRepository(api, stalkerApi, engine, stalkerSession, database.categoryDao(), database.seriesDao(), userPreferences)
    val auth = OfflineFirstAuthRepository(api, session, domains, "leoplus")
    val sync = SyncDataUseCase(live, vod, series, userPreferences)
    val activation = ActivationRepository(deviceIds, StalkerRepository(stalkerSession), session)
    val overrides = CategoryOverridesRepository(dataStore, gson)

    /** The view models made here, cleared by close() as a screen's ViewModelStore clears them. */
    private val viewModels = ViewModelStore()

    private fun <T : ViewModel> kept(viewModel: T): T = viewModel.also { viewModels.put("vm${viewModels.keys().size}", it) }

    /** Stops the view models' work, then closes the database and forgets the server setting. */
    fun close() {
        viewModels.clear()
        settleDatabaseWork()
        database.close()
        System.clearProperty("leoplus.server")
    }

    fun dashboardViewModel() = kept(DashboardViewModel(
        live, vod, series, session, deviceIds, activation, userPreferences, sync, overrides,
        ExoPlayerController(DefaultZallaFenPlayer(context)), EpgRepository(session, domains, "leoplus"),
    ))

    fun settingsViewModel() = kept(SettingsViewModel(
        auth, session, deviceIds, activation, userPreferences, sync, overrides, live, vod, series,
        database.categoryDao(), database.liveStreamDao(), database.vodStreamDao(), database.seriesDao(),
        database.epgEntryDao(), database.recentlyWatchedDao(), firebase,
    ))

    fun playlistsViewModel() = kept(PlaylistsViewModel(deviceIds, activation, userPreferences, sync, SourceSwitchGate()))
}

/** Runs the main looper (view-model work) until [condition] holds, for at most [timeoutMs]. */
fun awaitMain(timeoutMs: Long = 10_000, condition: suspend () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!kotlinx.coroutines.runBlocking { condition() }) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * Waits until every Room query already queued on the IO executor (4 threads) has finished, and a
 * little longer for cancelled collectors on other threads: then no query of a cleared view model
 * runs into a database that the test is about to close.
 */
fun settleDatabaseWork() {
    val started = java.util.concurrent.CountDownLatch(4)
    val release = java.util.concurrent.CountDownLatch(1)
    repeat(4) { androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor().execute { started.countDown(); release.await() } }
    started.await(10, java.util.concurrent.TimeUnit.SECONDS)
    release.countDown()
    Thread.sleep(100)
}

/** Waits for [text] on screen, moving Robolectric's clock on 10 ms each poll (the app's delays run). */
fun ComposeTestRule.waitForText(text: String, timeoutMs: Long = 20_000) = waitUntil(timeoutMs) {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
    onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
}

/** Launches MainActivity with the network online (Robolectric's has no internet capability until it is given one). */
fun launchOnline(): ActivityScenario<MainActivity> {
    val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    org.robolectric.Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    return ActivityScenario.launch(MainActivity::class.java)
}

/**
 * Starts the app from MainActivity as a new user does (online, no stored session), signs in with
 * the activation code 12345678 and runs [use] on the dashboard; the activity closes after it.
 */
fun ComposeTestRule.fromTheStartSignedIn(use: (MainActivity) -> Unit) {
    ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().commit()
    val scenario = launchOnline()
    try {
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        waitUntil(10_000) { onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }
        onNode(hasSetTextAction()).performTextInput("12345678")
        onNodeWithText("Login").performClick()
        waitForText("The Quiet Harbor", timeoutMs = 30_000)
        use(activity)
    } finally {
        scenario.close()
        settleDatabaseWork()
    }
}
