/*
 * Builds the dashboard destination for a navigation back stack entry and wires the screen's
 * actions to navigation callbacks given at construction. On the first composition for an entry, it
 * asks DashboardViewModel whether to leave for live playback. It records in the entry's saved
 * state that this check ran, and renders nothing until the check says to stay. After that it
 * starts the dashboard load, attaches a lifecycle observer, collects the view model's flows and
 * passes them to DashboardScreen. Most actions release the view model's player before navigating;
 * exit and the live hold mark the view model released and cancel its load job instead.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import com.zallafen.iptv.feature.live.impl.DashboardViewModel
import kotlinx.coroutines.launch

/**
 * Holds the navigation callbacks. onSeriesClick and onAdultLive default to doing nothing.
 */
class DashboardScreenContent(
    private val onExit: () -> Unit,
    private val onSettings: () -> Unit,
    private val onSearch: () -> Unit,
    private val onFavorites: () -> Unit,
    private val onCategoryClick: (Int) -> Unit,
    private val onItemClick: (Int) -> Unit,
    private val onSeriesClick: (Int) -> Unit = {},
    private val onAdultLive: () -> Unit = {},
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val dashboardViewModel: DashboardViewModel = hiltViewModel()
        // Seeded from saved state, so a revisited or restored entry renders at once instead of
        // waiting for the effect below to set it.
        val launchToLiveDone = remember {
            mutableStateOf(entry.savedStateHandle.get<Any>("launch_to_live_done") == true)
        }
        // On the first visit the view model decides whether to jump straight to live.
        LaunchedEffect(Unit) {
            if (entry.savedStateHandle.get<Any>("launch_to_live_done") != true) {
                // The flag is written before shouldLaunchToLive runs, so a later composition of
                // this entry skips the check.
                entry.savedStateHandle["launch_to_live_done"] = true
                if (dashboardViewModel.shouldLaunchToLive()) {
                    // Calls the constructor callback directly. launchToLiveDone stays false, so
                    // this composition keeps rendering nothing while navigation moves away.
                    onExit()
                } else {
                    launchToLiveDone.value = true
                }
            } else {
                launchToLiveDone.value = true
            }
        }
        // Until the check finishes, nothing below runs: no load, no observer and no flow
        // collection.
        if (!launchToLiveDone.value) return
        LaunchedEffect(Unit) {
            // Launched in viewModelScope, so the load keeps running if this composable leaves
            // composition. The Unit key starts it once per entry into composition, which is only
            // after launchToLiveDone becomes true.
            dashboardViewModel.viewModelScope.launch { dashboardViewModel.loadDashboard() }
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner. A new owner removes the observer from the old lifecycle
        // and adds a fresh one to the new lifecycle.
        DisposableEffect(lifecycleOwner) {
            val observer = DashboardLifecycleObserver(dashboardViewModel)
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        // Each flow is collected only while the lifecycle is at least STARTED, the default for
        // collectAsStateWithLifecycle. Reads go through the delegates, so any change recomposes
        // this function.
        val liveCount by dashboardViewModel.liveCount.collectAsStateWithLifecycle()
        val vodCount by dashboardViewModel.vodCount.collectAsStateWithLifecycle()
        val seriesCount by dashboardViewModel.seriesCount.collectAsStateWithLifecycle()
        val isLoading by dashboardViewModel.isLoading.collectAsStateWithLifecycle()
        val isReady by dashboardViewModel.isReady.collectAsStateWithLifecycle()
        val isRefreshing by dashboardViewModel.isRefreshing.collectAsStateWithLifecycle()
        val weather by dashboardViewModel.weather.collectAsStateWithLifecycle()
        val sessionToken by dashboardViewModel.sessionToken.collectAsStateWithLifecycle()
        val deviceId by dashboardViewModel.deviceId.collectAsStateWithLifecycle()
        val sessionMessage by dashboardViewModel.sessionMessage.collectAsStateWithLifecycle()
        val expiryText by dashboardViewModel.expiryText.collectAsStateWithLifecycle()
        val activationMessage by dashboardViewModel.activationMessage.collectAsStateWithLifecycle()
        val activationStatus by dashboardViewModel.activationStatus.collectAsStateWithLifecycle()
        val activationError by dashboardViewModel.activationError.collectAsStateWithLifecycle()
        val lastUpdated by dashboardViewModel.lastUpdated.collectAsStateWithLifecycle()
        val statusMessage by dashboardViewModel.statusMessage.collectAsStateWithLifecycle()
        val languageCode by dashboardViewModel.languageCode.collectAsStateWithLifecycle()
        val recentVod by dashboardViewModel.recentVod.collectAsStateWithLifecycle()
        val recentSeries by dashboardViewModel.recentSeries.collectAsStateWithLifecycle()
        val favoriteVod by dashboardViewModel.favoriteVod.collectAsStateWithLifecycle()
        val favoriteSeries by dashboardViewModel.favoriteSeries.collectAsStateWithLifecycle()
        val categoryVod by dashboardViewModel.categoryVod.collectAsStateWithLifecycle()
        val categorySeries by dashboardViewModel.categorySeries.collectAsStateWithLifecycle()
        val vodProgress by dashboardViewModel.vodProgress.collectAsStateWithLifecycle()
        val seriesProgress by dashboardViewModel.seriesProgress.collectAsStateWithLifecycle()
        val liveEnabled by dashboardViewModel.liveEnabled.collectAsStateWithLifecycle()
        val vodEnabled by dashboardViewModel.vodEnabled.collectAsStateWithLifecycle()
        val dashboardStyle by dashboardViewModel.dashboardStyle.collectAsStateWithLifecycle()

        // Every navigation action except exit and the live hold calls releasePlayer before
        // navigating. Exit and the hold instead set isReleased and cancel loadJob, then navigate.
        // Refresh invalidates the category overrides repository before launching reloadDashboard
        // in viewModelScope, then calls loadWeather. The tile focus handler is passed as a bound
        // reference to the view model.
        DashboardScreen(
            onExit = {
                dashboardViewModel.isReleased = true
                dashboardViewModel.loadJob?.cancel()
                onExit()
            },
            onSettings = {
                dashboardViewModel.releasePlayer()
                onSettings()
            },
            onSearch = {
                dashboardViewModel.releasePlayer()
                onSearch()
            },
            onFavorites = {
                dashboardViewModel.releasePlayer()
                onFavorites()
            },
            onCategoryClick = { type ->
                dashboardViewModel.releasePlayer()
                onCategoryClick(type)
            },
            onItemClick = { index ->
                dashboardViewModel.releasePlayer()
                onItemClick(index)
            },
            liveCount = liveCount,
            vodCount = vodCount,
            seriesCount = seriesCount,
            isLoading = isLoading,
            isRefreshing = isRefreshing,
            sessionToken = sessionToken,
            deviceId = deviceId,
            sessionMessage = sessionMessage,
            statusMessage = statusMessage,
            recentVod = recentVod,
            recentSeries = recentSeries,
            favoriteVod = favoriteVod,
            favoriteSeries = favoriteSeries,
            categoryVod = categoryVod,
            categorySeries = categorySeries,
            vodProgress = vodProgress,
            seriesProgress = seriesProgress,
            onRefresh = {
                dashboardViewModel.categoryOverridesRepository.invalidate()
                dashboardViewModel.viewModelScope.launch { dashboardViewModel.reloadDashboard() }
                dashboardViewModel.loadWeather()
            },
            weather = weather,
            onLiveTileFocus = dashboardViewModel::onLiveTileFocus,
            style = dashboardStyle,
            onSeriesClick = { id ->
                dashboardViewModel.releasePlayer()
                onSeriesClick(id)
            },
            onLiveHold = {
                dashboardViewModel.isReleased = true
                dashboardViewModel.loadJob?.cancel()
                onAdultLive()
            },
        )
    }
}
