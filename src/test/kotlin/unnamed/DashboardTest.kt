/*
 * Runs DashboardViewModel over the real repositories that AppGraph builds against the stub server,
 * then renders DashboardScreen from the view model's flows and checks what appears. The test signs
 * in, sets content loading to "all" and syncs before it creates the view model, so the tiles and
 * rows are built from the catalogue the sync stored. The view model fills its flows
 * asynchronously, so awaitMain runs the main looper until every value the screen needs has
 * arrived. Only then does the screen compose, so each assertion reads settled data.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zallafen.iptv.feature.live.impl.DashboardViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/** The home dashboard over DashboardViewModel and the real repositories, after a sync from the stub panel. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class DashboardTest {
    @get:Rule
    val compose = createComposeRule()
    /**
     * Port 0 lets the stub server take any free port. AppGraph reads its baseUrl, so the server
     * field must come first, and field order gives that.
     */
    private val server = StubServer.start(File("stubs"), 0)
    private val graph = AppGraph(server)

    @After
    fun stop() {
        // The graph closes first. It clears the view models and waits for queued database work
        // before the database closes, while the server is still up.
        graph.close()
        server.stop()
    }

    @Test
    fun dashboardShowsCountsRowsAndWeather() {
        runBlocking {
            graph.auth.loginWithCredentials("demo1234", "demo")
            graph.userPreferences.setContentLoadingMode("all")
            // sync is the SyncDataUseCase, called here directly. It loads every content type
            // because of the mode set just above.
            graph.sync()
        }
        val vm = graph.dashboardViewModel()
        // The tiles count the items (5 channels, 4 movies, 2 series), which the dashboard's sync loads in "all" mode.
        awaitMain(20_000) {
            vm.liveCount.value == 5 && vm.vodCount.value == 4 && vm.seriesCount.value == 2 &&
                vm.recentVod.value.isNotEmpty() && vm.recentSeries.value.isNotEmpty() && vm.weather.value != null
        }
        assertEquals("Lisbon", vm.weather.value!!.city)

        compose.setContent {
            val live by vm.liveCount.collectAsStateWithLifecycle()
            val movies by vm.recentVod.collectAsStateWithLifecycle()
            val series by vm.recentSeries.collectAsStateWithLifecycle()
            val weather by vm.weather.collectAsStateWithLifecycle()
            val expiry by vm.sessionMessage.collectAsStateWithLifecycle()
            // Only liveCount, recentVod, recentSeries, weather and sessionMessage are collected as
            // state. vodCount and seriesCount are read once, which is enough because awaitMain
            // already saw their final values.
            DashboardScreen(
                onExit = {}, onSettings = {}, onSearch = {}, onFavorites = {}, onCategoryClick = {}, onItemClick = {},
                liveCount = live, vodCount = vm.vodCount.value, seriesCount = vm.seriesCount.value,
                isLoading = false, isRefreshing = false, sessionToken = "", deviceId = "", sessionMessage = expiry,
                statusMessage = "", recentVod = movies, recentSeries = series, favoriteVod = emptyList(),
                favoriteSeries = emptyList(), categoryVod = emptyList(), categorySeries = emptyList(),
                vodProgress = emptyMap(), seriesProgress = emptyMap(), onRefresh = {}, weather = weather,
                onLiveTileFocus = {}, style = GRID_DASHBOARD_STYLE,
            )
        }
        compose.onNodeWithText("Latest Movies").assertExists()
        // The match is by substring, with the first node taken, because a title may appear in more
        // than one card or inside a longer label.
        compose.onAllNodesWithText(vm.recentVod.value.first().name, substring = true).onFirst().assertExists()
        compose.onAllNodesWithText(vm.recentSeries.value.first().name, substring = true).onFirst().assertExists()
        // onNodeWithText needs exactly one node whose whole text is the count, which is "5" here.
        compose.onNodeWithText("${vm.liveCount.value}").assertExists()
        compose.onNodeWithText("Lisbon", substring = true).assertExists()
        // The header shows the panel's exp_date (epoch seconds) as a date.
        compose.onNodeWithText(DashboardViewModel.formatExpiry(4102444800000L)).assertExists()
    }
}
