/*
 * Holds the dashboard screen's state. It turns preference, session, activation and repository
 * flows into StateFlows the UI reads, most of them started eagerly in viewModelScope so they hold
 * a value before anyone collects. The recent, favourite and category rails keep only items whose
 * category is visible: the enabled set is empty or contains it, and it is not hidden, where hidden
 * ids that have an override of the same type count as shown again. The init block launches a gated
 * background sync, a live-player warm-up, a ready gate and a catalogue refresh side by side.
 * Player ownership runs through playerStarted and isReleased, which the warm-up paths,
 * releasePlayer and onCleared all check.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.LiveStream
import com.zallafen.iptv.core.model.Series
import com.zallafen.iptv.core.model.StreamType
import com.zallafen.iptv.core.model.StreamUrl
import com.zallafen.iptv.core.model.VodStream
import com.zallafen.iptv.core.network.activation.DeviceActivation
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ActivationManager
import unnamed.AuthUrlBuilder
import unnamed.DeviceIdManager
import unnamed.LiveStreamRepository
import unnamed.PlayerController
import unnamed.ResumeRefresher
import unnamed.SeriesRepository
import unnamed.SessionManager
import unnamed.UserPreferences
import unnamed.VodRepository
import unnamed.WeatherInfo
import unnamed.DashboardSyncCoroutine
import unnamed.MarkDashboardActiveJob
import unnamed.PeriodicSyncLoop
import unnamed.appResumedCoroutine
import unnamed.fetchWeather

/**
 * resumeRefresher may be null: init and reloadDashboard skip it through safe calls, while
 * catalogueSync throws when it is null.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val liveRepository: LiveStreamRepository,
    private val vodRepository: VodRepository,
    private val seriesRepository: SeriesRepository,
    sessionManager: SessionManager,
    deviceIdManager: DeviceIdManager,
    activationManager: ActivationManager,
    internal val userPreferences: UserPreferences,
    private val resumeRefresher: ResumeRefresher?,
    private val categoryOverrides: CategoryOverridesRepository,
    private val player: PlayerController,
    private val authUrlBuilder: AuthUrlBuilder
) : ViewModel() {

    /**
     * Reads the same languageFlow as appLocale, so the two differ only in the value they hold
     * before the first emission ("6" here, "en" there).
     */
    val languageCode: StateFlow<String> = userPreferences.languageFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "6")

    val appLocale: StateFlow<String> = userPreferences.languageFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "en")

    val liveEnabled: StateFlow<Boolean> = userPreferences.liveEnabledFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    val vodEnabled: StateFlow<Boolean> = userPreferences.vodEnabledFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    val themeName: StateFlow<String> = userPreferences.themeName
        .stateIn(viewModelScope, SharingStarted.Eagerly, "ghostwolf")

    /**
     * Set true for the duration of loadDashboard only.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Raised by the init sync and by reloadDashboard, and lowered after their runCatching so a
     * failed sync does not leave it raised.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    // False on cold start until content is loaded (or the wait times out)
    private val _isReady = MutableStateFlow(false)
    val isReady: StateFlow<Boolean> = _isReady.asStateFlow()

    // ── Weather ──────────────────────────────────────────────────────
    private val _weather = MutableStateFlow<WeatherInfo?>(null)
    val weather: StateFlow<WeatherInfo?> = _weather.asStateFlow()

    /**
     * The counts read 0 until each repository flow emits; the ready gate in init subscribes to
     * getCount separately.
     */
    val liveCount: StateFlow<Int> = liveRepository.getCount()
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    val vodCount: StateFlow<Int> = vodRepository.getCount()
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    val seriesCount: StateFlow<Int> = seriesRepository.getCount()
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Empty until the session manager emits a token.
     */
    val sessionToken: StateFlow<String> = sessionManager.tokenFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * WhileSubscribed(5000) stops the upstream five seconds after the last collector leaves and
     * restarts it on the next subscription.
     */
    val deviceId: StateFlow<String> = deviceIdManager.deviceIdFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    /**
     * Each message goes through formatExpiry, so the UI sees "—", "Lifetime" or a formatted date.
     */
    val sessionMessage: StateFlow<String> = sessionManager.messageFlow.map { formatExpiry(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    /**
     * Null until the first activation emits. The eager flows below keep this flow subscribed, so
     * in practice its upstream stays active for the life of the view model.
     */
    val activationState: StateFlow<DeviceActivation?> = activationManager.activationFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // Expiry of the activation key, "—" when unknown
    val expiryText: StateFlow<String> = activationState.map { formatExpiry(it?.expiresAt) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "—")

    val activationMessage: StateFlow<String> = activationState.map { it?.message ?: "" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val activationError: StateFlow<String> = activationState.map { it?.error ?: "" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val activationKey: StateFlow<String> = activationState.map { it?.key ?: "" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Written by the expiry collector in init and, through mutableLastUpdated, by code outside
     * this class.
     */
    private val _lastUpdated = MutableStateFlow("—")
    val lastUpdated: StateFlow<String> = _lastUpdated.asStateFlow()

    /** True only while the device's activation says "active". */
    val activationStatus: StateFlow<Boolean> = ActiveStatusFlow(activationState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The source mode of the activation: "Xtream", "MAC Portal" or "—". */
    val statusMessage: StateFlow<String> = ModeLabelFlow(activationState, this)
        .stateIn(viewModelScope, SharingStarted.Eagerly, "—")

    /** Which dashboard design to show (dashboard_style). */
    val dashboardStyle: StateFlow<String> = userPreferences.dashboardStyleFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "CINEMATIC_GLASS")

    /**
     * These accessors expose the private dependencies and the mutable lastUpdated to other code in
     * the module.
     */
    val categoryOverridesRepository: CategoryOverridesRepository get() = categoryOverrides
    internal val liveStreamRepository: LiveStreamRepository get() = liveRepository
    internal val mutableLastUpdated: MutableStateFlow<String> get() = _lastUpdated

    /** The catalogue sync that the periodic loop and the resume refresh run. */
    internal val catalogueSync: ResumeRefresher get() = requireNotNull(resumeRefresher)

    /**
     * Wall-clock time of the most recent sync started by init or reloadDashboard.
     */
    private var lastSyncMillis: Long = 0L
    /**
     * Set before warmUp is called, so the later checks do not start the preview twice;
     * releasePlayer clears it.
     */
    private var playerStarted: Boolean = false
    /**
     * The periodic sync job started by loadDashboard. It is public and mutable, and releasePlayer
     * cancels it.
     */
    var loadJob: Job? = null
    /**
     * Checked before warming up the player, before starting the periodic loop and in onCleared.
     */
    var isReleased = false

    // ── Recently watched ─────────────────────────────────────────────
    private val hiddenVodCategories: Flow<Set<String>> = combine(
        userPreferences.hiddenVodCategoryIds,
        categoryOverrides.overrides.map { overrides -> overrides.filterValues { it.type == "vod" }.keys }
    ) { hidden, overridden -> hidden - overridden }

    /**
     * Example: hidden {"a","b"} with a series override on "b" gives {"a"}, so "b" counts as shown
     * again.
     */
    private val hiddenSeriesCategories: Flow<Set<String>> = combine(
        userPreferences.hiddenSeriesCategoryIds,
        categoryOverrides.overrides.map { overrides -> overrides.filterValues { it.type == "series" }.keys }
    ) { hidden, overridden -> hidden - overridden }

    /**
     * Example: categories a, b, c with enabled {} and hidden {"b"} give {"a","c"}; with enabled
     * {"a"} they give {"a"}.
     */
    private val visibleVodCategoryIds: Flow<Set<String>> = combine(
        vodRepository.pagingSource(),
        userPreferences.enabledVodCategoriesFlow,
        hiddenVodCategories
    ) { categories, enabled, hidden ->
        categories.map { it.id }.filter { (enabled.isEmpty() || it in enabled) && it !in hidden }.toSet()
    }

    /**
     * Same rule as the VOD set, applied to series categories and the series enabled and hidden
     * preferences.
     */
    private val visibleSeriesCategoryIds: Flow<Set<String>> = combine(
        seriesRepository.pagingSource(),
        userPreferences.enabledSeriesCategoriesFlow,
        hiddenSeriesCategories
    ) { categories, enabled, hidden ->
        categories.map { it.id }.filter { (enabled.isEmpty() || it in enabled) && it !in hidden }.toSet()
    }

    // Recents for home rails (apply visible filters)
    val recentVod: StateFlow<List<VodStream>> = combine(
        vodRepository.getLatest(),
        combine(
            vodRepository.pagingSource()
                .map { categories -> categories.map { it.id } }
                .distinctUntilChanged()
                .transformLatest { ids -> emit(ids) },
            userPreferences.enabledVodCategoriesFlow,
            hiddenVodCategories
        ) { ids, enabled, hidden -> ids.filter { (enabled.isEmpty() || it in enabled) && it !in hidden }.toSet() }
    ) { recents, visible -> recents.filter { it.categoryId in visible } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Recently watched series (apply visible filters)
    val recentSeries: StateFlow<List<Series>> = combine(
        seriesRepository.getLatestSeries(),
        combine(
            seriesRepository.pagingSource()
                .map { categories -> categories.map { it.id } }
                .distinctUntilChanged()
                .transformLatest { ids -> emit(ids) },
            userPreferences.enabledSeriesCategoriesFlow,
            hiddenSeriesCategories
        ) { ids, enabled, hidden -> ids.filter { (enabled.isEmpty() || it in enabled) && it !in hidden }.toSet() }
    ) { recents, visible -> recents.filter { it.categoryId in visible } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Per-item VOD watch progress for progress bars
    val vodProgress: StateFlow<Map<Int, Float>> = userPreferences.vodProgressFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    // Per-item Series watch progress for progress bars
    val seriesProgress: StateFlow<Map<Int, Float>> = userPreferences.seriesProgressFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    // ── Favorites ────────────────────────────────────────────────────
    val favoriteVod: StateFlow<List<VodStream>> = userPreferences.favoriteVodIds
        .flatMapLatest { favSet ->
            vodRepository.getByIds(favSet.toList())
        }
        .combine(visibleVodCategoryIds) { items, visible -> items.filter { it.categoryId in visible } }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * flatMapLatest cancels the previous getByIds query whenever the favourite set changes, and
     * flowOn moves the lookup and filtering onto Dispatchers.Default.
     */
    val favoriteSeries: StateFlow<List<Series>> = userPreferences.favoriteSeriesIds
        .flatMapLatest { favSet ->
            seriesRepository.getByIds(favSet.toList())
        }
        .combine(visibleSeriesCategoryIds) { items, visible -> items.filter { it.categoryId in visible } }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // ── Category items (kept in the saved id order)
    val categoryVod: StateFlow<List<VodStream>> = userPreferences.recentlyWatchedVodIds
        .flatMapLatest { ids ->
            vodRepository.getByIds(ids).map { items -> items.sortedBy { ids.indexOf(it.id) } }
        }
        .combine(visibleVodCategoryIds) { items, visible -> items.filter { it.categoryId in visible } }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Items are put back in the saved order with indexOf. Example: ids [7,3,9] and query results
     * 9,7,3 give 7,3,9.
     */
    val categorySeries: StateFlow<List<Series>> = userPreferences.recentSeriesIds
        .flatMapLatest { ids ->
            seriesRepository.getByIds(ids).map { items -> items.sortedBy { ids.indexOf(it.id) } }
        }
        .combine(visibleSeriesCategoryIds) { items, visible -> items.filter { it.categoryId in visible } }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The launches below run side by side; none waits for another except through shared state.
     */
    init {
        categoryOverrides.invalidate()
        loadWeather()

        // Runs only when isSyncDue says so. runCatching keeps a failing sync from skipping the
        // reset of _isRefreshing.
        viewModelScope.launch {
            if (isSyncDue()) {
                _isRefreshing.value = true
                lastSyncMillis = System.currentTimeMillis()
                runCatching { resumeRefresher?.syncStreamsInBackground() }
                _isRefreshing.value = false
            }
        }

        // Warm up the player with the last watched live channel
        viewModelScope.launch {
            // No URL means there is no eligible last channel, and the warm-up is skipped.
            val url = lastLiveChannelUrl() ?: return@launch
            // Re-checked because lastLiveChannelUrl suspends, and the view model may be released
            // in the meantime.
            if (!isReleased) {
                playerStarted = true
                player.warmUp(StreamUrl(url, StreamType.LIVE))
            }
        }

        loadWeather()
        // Keeps the dashboard not ready until the gate below finishes.
        _isReady.value = false

        // Wait (at most 6 s) until categories and items are available
        viewModelScope.launch {
            // Ready needs at least one non-empty category list and at least one non-zero count.
            // Example: only live categories loaded and 5 VOD items gives true.
            val loaded = combine(
                combine(
                    liveRepository.pagingSource(),
                    vodRepository.pagingSource(),
                    seriesRepository.pagingSource()
                ) { live, vod, series -> live.isNotEmpty() || vod.isNotEmpty() || series.isNotEmpty() },
                combine(
                    liveRepository.getCount(),
                    vodRepository.getCount(),
                    seriesRepository.getCount()
                ) { live, vod, series -> live > 0 || vod > 0 || series > 0 }
            ) { hasCategories, hasItems -> hasCategories && hasItems }
            // On timeout this yields null, and ready is still set, so the screen never waits more
            // than 6 seconds.
            withTimeoutOrNull(6000L) { loaded.first { it } }
            _isReady.value = true
        }

        viewModelScope.launch {
            // This refresh runs on every start, whatever isSyncDue decides.
            resumeRefresher?.refresh()
        }

        viewModelScope.launch {
            // distinctUntilChanged rewrites lastUpdated only when the expiry value changes; a null
            // activation shows "—".
            activationState.map { it?.expiresAt }.distinctUntilChanged().collect { expiresAt ->
                _lastUpdated.value = formatExpiry(expiresAt)
            }
        }
    }

    /**
     * Cancel any pending load and release the player if it was started.
     */
    fun releasePlayer() {
        // The periodic loop is cancelled even when the player never started.
        loadJob?.cancel()
        if (playerStarted) {
            // The flag is cleared before release, so a second call or onCleared does not release
            // again; errors from release are swallowed.
            playerStarted = false
            runCatching { player.release() }
        }
    }

    // ── Weather ──────────────────────────────────────────────────────
    fun loadWeather() {
        // The fetch runs on the IO dispatcher, and its result, null included, replaces the current
        // weather.
        viewModelScope.launch {
            _weather.value = withContext(Dispatchers.IO) { fetchWeather() }
        }
    }

    // A sync is due when the last one is older than an hour (or never happened)
    private suspend fun isSyncDue(): Boolean {
        // A stored time of 0 means no full sync yet. Example: a gap of 2,700,000 ms is within
        // 3,600,000, so the sync is not due.
        val lastSync = userPreferences.getLastFullSyncAt()
        if (lastSync != 0L && System.currentTimeMillis() - lastSync <= 3_600_000L) {
            return false
        }
        // If reading the mode fails, "category" is assumed.
        val mode = runCatching { userPreferences.contentLoadingModeFlow.first() }.getOrDefault("category")
        if (mode == "all") {
            return true
        }
        // Example: a live count of 120 makes the inner test false, so this returns true; a count
        // of 0, or a failed read, returns false.
        return !runCatching { liveRepository.getCount().first() == 0 }.getOrDefault(true)
    }

    // Playback URL of the last watched live channel, or null when it is missing, adult or in a hidden/locked category
    private suspend fun lastLiveChannelUrl(): String? {
        // Falls back from the last live channel to the channel open in live; if both fail or are
        // null there is nothing to warm up.
        val streamId = runCatching { userPreferences.getLastLiveChannelId() }.getOrNull()
            ?: runCatching { userPreferences.getLiveOpenChannelId() }.getOrNull()
            ?: return null
        val stream: LiveStream? = runCatching { liveRepository.getStream(streamId) }.getOrNull()
        // Streams with a stalkerCmd are excluded along with adult streams.
        if (stream == null || stream.stalkerCmd != null || stream.isAdult) {
            return null
        }
        val categoryId = stream.categoryId
        val hidden = runCatching { userPreferences.hiddenLiveCategoryIds.first() }.getOrDefault(emptySet())
        val locked = runCatching { userPreferences.lockedCategoryIds.first() }.getOrDefault(emptySet())
        // A category that is either hidden or locked blocks the preview.
        if (hidden.contains(categoryId) || locked.contains(categoryId)) {
            return null
        }
        // The category must be found in the loaded list and must not be adult by name; an unknown
        // category also returns null.
        val categories = runCatching { liveRepository.pagingSource().first() }.getOrDefault(emptyList())
        val category: Category? = categories.firstOrNull { it.id == categoryId }
        if (category != null && !UserPreferences.isAdultCategory(category.name)) {
            // A failure while building the authenticated URL gives null instead of an exception.
            return runCatching { authUrlBuilder.liveUrl(streamId).url }.getOrNull()
        }
        return null
    }

    /**
     * Whether the app should start directly in the live player: the launch
     * preferences allow it and the last watched live stream still exists.
     */
    suspend fun shouldLaunchToLive(): Boolean = try {
        // Each first() waits for that preference's current value; all three conditions must hold.
        val launchToLive = userPreferences.launchToLiveFlow.first() &&
            userPreferences.autoStartFlow.first() &&
            !userPreferences.isLaunchSuppressed()
        val streamId = if (launchToLive) userPreferences.getLastLiveChannelId() else null
        // Also false when the stream id is missing or the stream is no longer in the repository;
        // any exception along the way gives false.
        streamId != null && liveRepository.getStream(streamId) != null
    } catch (e: Exception) {
        false
    }

    /**
     * Runs when the dashboard is shown: records that the dashboard (not live) was the last screen,
     * syncs the streams when a sync is due, and keeps a sync every 30 minutes while the view model
     * lives (loadJob; leaving for live cancels it).
     */
    suspend fun loadDashboard() {
        _isLoading.value = true
        // Runs before the loop starts, so the dashboard is marked active first.
        MarkDashboardActiveJob(this, viewModelScope).run()
        // isActive != true covers a job that is null, finished or cancelled, so at most one loop
        // from here is running at a time.
        if (loadJob?.isActive != true && !isReleased) {
            loadJob = viewModelScope.launch { PeriodicSyncLoop(this@DashboardViewModel) }
        }
        // Runs after the loop is started, and _isLoading stays true until it returns.
        DashboardSyncCoroutine(this)
        _isLoading.value = false
    }

    /** The Refresh action: syncs the categories and the newest items now. */
    suspend fun reloadDashboard() {
        _isRefreshing.value = true
        // A refresh failure is swallowed; the sync time is still recorded and the refreshing flag
        // is still cleared.
        runCatching { resumeRefresher?.refresh() }
        lastSyncMillis = System.currentTimeMillis()
        _isRefreshing.value = false
    }

    /** The app came back to the dashboard: refresh the catalogue. */
    fun onAppResumed() {
        // Launched so the caller does not suspend; the work is cancelled with viewModelScope.
        viewModelScope.launch { appResumedCoroutine() }
    }

    /** Focusing the Live tile starts the preview of the last channel when none is playing. */
    fun onLiveTileFocus(focused: Boolean) {
        // Returns at once on focus loss, or when a preview is running or the view model is
        // released.
        if (!focused || playerStarted || isReleased) return
        viewModelScope.launch {
            val url = lastLiveChannelUrl() ?: return@launch
            // Checked again after the suspending lookup, since another focus event may have
            // started the player meanwhile.
            if (!isReleased && !playerStarted) {
                playerStarted = true
                player.warmUp(StreamUrl(url, StreamType.LIVE))
            }
        }
    }

    /**
     * The formatters live in the companion so code outside the class can call them.
     */
    companion object {
        /**
         * The model argument is not read; the call forwards to the single-argument overload.
         */
        fun formatExpiry(model: DashboardViewModel, expiresAt: Long?): String = formatExpiry(expiresAt)

        /**
         * Null gives "—", and 0 or any negative value gives "Lifetime". Positive epoch
         * milliseconds are shown as day, short month name and year, with the US locale fixing
         * English month names.
         */
        fun formatExpiry(expiresAt: Long?): String = when {
            expiresAt == null -> "—"
            expiresAt <= 0L -> "Lifetime"
            else -> try {
                SimpleDateFormat("dd MMM yyyy", Locale.US).format(Date(expiresAt))
            } catch (e: Exception) {
                "—"
            }
        }

        /** Whether a background stream sync is due (DashboardSyncCoroutine, PeriodicSyncLoop). */
        suspend fun needsActivationCheck(model: DashboardViewModel): Boolean = model.isSyncDue()
    }

    /**
     * The player is released only if it was started and the view model is not marked released.
     * Because releasePlayer clears playerStarted, a player already released there is not released
     * again.
     */
    override fun onCleared() {
        if (!isReleased && playerStarted) {
            runCatching { player.release() }
        }
        super.onCleared()
    }

}
