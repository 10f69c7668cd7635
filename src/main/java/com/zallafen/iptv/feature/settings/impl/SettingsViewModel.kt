/*
 * Exposes the settings screen's state as read-only StateFlows built from injected preference,
 * session, activation and repository sources. Most values mirror a UserPreferences flow through
 * stateIn with a fixed default, so the screen always has a value before storage emits. Category
 * lists join each repository's source with the live, vod or series slice of the category
 * overrides. Private mutable flows for loading, busy, status, sync and dialog state are exposed
 * only through asStateFlow.
 */
package com.zallafen.iptv.feature.settings.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.feature.live.impl.DashboardViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.ActivationManager
import unnamed.ChangeParentalPinJob
import unnamed.AuthRepository
import unnamed.CategoryDao
import unnamed.DeviceIdManager
import unnamed.EpgEntryDao
import unnamed.FirebaseConfigManager
import unnamed.LiveStreamDao
import unnamed.LiveStreamRepository
import unnamed.RecentlyWatchedDao
import unnamed.SeriesDao
import unnamed.SeriesRepository
import unnamed.SessionManager
import unnamed.SyncCategory
import unnamed.SyncDataUseCase
import unnamed.SyncResult
import unnamed.UiState
import unnamed.UserPreferences
import unnamed.LogoutTask
import org.json.JSONObject
import kotlinx.coroutines.withContext
import unnamed.VodRepository
import unnamed.VodStreamDao
import unnamed.applyCategoryOverrides

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val authRepository: AuthRepository,
    sessionManager: SessionManager,
    deviceIdManager: DeviceIdManager,
    activationManager: ActivationManager,
    val userPreferences: UserPreferences,
    private val syncDataUseCase: SyncDataUseCase,
    val categoryOverrides: CategoryOverridesRepository,
    private val liveRepository: LiveStreamRepository,
    private val vodRepository: VodRepository,
    private val seriesRepository: SeriesRepository,
    val categoryDao: CategoryDao,
    val liveStreamDao: LiveStreamDao,
    val vodStreamDao: VodStreamDao,
    val seriesDao: SeriesDao,
    val epgEntryDao: EpgEntryDao,
    val recentlyWatchedDao: RecentlyWatchedDao,
    private val firebaseConfigManager: FirebaseConfigManager
) : ViewModel() {

    /**
     * Null until a job is assigned.
     */
    var modeJob: Job? = null

    /**
     * Eagerly starts collecting when the view model is built and keeps collecting until
     * viewModelScope is cancelled, so value is current even with no collector.
     */
    val browseMode: StateFlow<String> = userPreferences.contentLoadingModeFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "category")

    /**
     * Separate from _busy; each flag has its own flow and may be set on its own.
     */
    private val _loading = MutableStateFlow(false)
    val loading: MutableStateFlow<Boolean> = _loading

    /**
     * Filled by the init block below, not by deviceIdManager; uiState.deviceId comes from a
     * different source and the two can differ.
     */
    private val _deviceId = MutableStateFlow("")
    val deviceId: StateFlow<String> = _deviceId.asStateFlow()

    /**
     * Runs in declaration order, after the properties above and before the ones below are
     * initialised.
     */
    init {
        viewModelScope.launch {
            try {
                // Stays the empty string until this call returns without throwing.
                _deviceId.value = firebaseConfigManager.fetchDeviceId()
            } catch (e: Exception) {
                // On failure the previous value is kept
            }
        }
    }

    /**
     * WhileSubscribed(5000) keeps the upstream alive for five seconds after the last collector
     * leaves, so a brief gap between collectors does not restart collection from the "en" default.
     */
    val language: StateFlow<String> = userPreferences.languageFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "en")

    /**
     * A null activation maps to the empty string, so collectors never see null.
     */
    val activationKey: StateFlow<String> = activationManager.activationFlow
        .map { it?.key ?: "" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val enabledFlag: StateFlow<Boolean> = userPreferences.enabledFlag
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val defaultEnabled: StateFlow<Boolean> = userPreferences.defaultEnabled
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * combine emits only after all five flows have emitted at least once; until then collectors
     * see the default UiState(). accountName takes sessionManager.accountName and activeBrand
     * takes userPreferences.userLabel.
     */
    val uiState: StateFlow<UiState> = combine(
        deviceIdManager.deviceIdFlow,
        sessionManager.tokenFlow,
        sessionManager.sessionId,
        userPreferences.userLabel,
        sessionManager.accountName
    ) { deviceId, token, sessionId, storedBrand, resolvedBrand ->
        UiState(
            deviceId = deviceId,
            sessionToken = token,
            sessionId = sessionId,
            accountName = resolvedBrand,
            activeBrand = storedBrand
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState())

    /**
     * Starts empty.
     */
    private val _statusMessage = MutableStateFlow("")
    val statusMessage: StateFlow<String> = _statusMessage.asStateFlow()

    private val _busy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = _busy.asStateFlow()

    val serverUrl: StateFlow<String> = userPreferences.serverUrl
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val playerType: StateFlow<String> = userPreferences.playerEngine
        .stateIn(viewModelScope, SharingStarted.Eagerly, "exoplayer")

    val fallbackPlayerType: StateFlow<String> = userPreferences.playerPreferenceFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "exoplayer")

    val themeName: StateFlow<String> = userPreferences.themeName
        .stateIn(viewModelScope, SharingStarted.Eagerly, "ghostwolf")

    /**
     * Emits again when either the repository source or the overrides emit, passing the latest pair
     * to applyTypeOverrides.
     */
    val liveCategories: StateFlow<List<Category>> = combine(
        liveRepository.pagingSource(),
        categoryOverrides.overridesFor("live")
    ) { categories, overrides ->
        applyCategoryOverrides(categories, overrides)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Same joining as liveCategories, filtered to the "vod" overrides.
     */
    val vodCategories: StateFlow<List<Category>> = combine(
        vodRepository.pagingSource(),
        categoryOverrides.overridesFor("vod")
    ) { categories, overrides ->
        applyCategoryOverrides(categories, overrides)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Same joining as liveCategories, filtered to the "series" overrides.
     */
    val seriesCategories: StateFlow<List<Category>> = combine(
        seriesRepository.pagingSource(),
        categoryOverrides.overridesFor("series")
    ) { categories, overrides ->
        applyCategoryOverrides(categories, overrides)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Held as a Set, so an id can appear at most once.
     */
    val liveHiddenIds: StateFlow<Set<String>> = userPreferences.hiddenLiveCategoryIds
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    val vodHiddenIds: StateFlow<Set<String>> = userPreferences.hiddenVodCategoryIds
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    val seriesHiddenIds: StateFlow<Set<String>> = userPreferences.hiddenSeriesCategoryIds
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /**
     * Starts as SyncResult(0) until it is replaced.
     */
    private val _syncState = MutableStateFlow(SyncResult(0))
    val syncState: StateFlow<SyncResult> = _syncState.asStateFlow()

    /**
     * Null until a SyncCategory is stored.
     */
    private val _dialogState = MutableStateFlow<SyncCategory?>(null)
    val dialogState: StateFlow<SyncCategory?> = _dialogState.asStateFlow()

    val skinName: StateFlow<String> = userPreferences.appFontFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "varelaround")

    /**
     * Held as a String; the default is the text "1".
     */
    val sortMode: StateFlow<String> = userPreferences.sortMode
        .stateIn(viewModelScope, SharingStarted.Eagerly, "1")

    val scaleType: StateFlow<String> = userPreferences.liveAspectRatioFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "fill")

    /** The account's expiry as the panel reported it at login, as the dashboard writes it. */
    val expiryText: StateFlow<String> = sessionManager.messageFlow.map { DashboardViewModel.formatExpiry(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val dashboardStyle: StateFlow<String> = userPreferences.dashboardStyleFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "CINEMATIC_GLASS")

    /** Start on Live TV. */
    val launchToLive: StateFlow<Boolean> = userPreferences.launchToLiveFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Resume the last channel. */
    val autoStart: StateFlow<Boolean> = userPreferences.autoStartFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The parental PIN, read by verifyPin without suspending. */
    private val parentalPin: StateFlow<String?> = userPreferences.parentalPin
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    suspend fun setFont(font: String) = withContext(userPreferences.dispatcher) { userPreferences.setFont(font) }

    suspend fun setMode(mode: String) = withContext(userPreferences.dispatcher) { userPreferences.setContentLoadingMode(mode) }

    suspend fun setLivePlayer(player: String) = withContext(userPreferences.dispatcher) { userPreferences.setLivePlayer(player) }

    suspend fun setLaunchToLive(enabled: Boolean) = userPreferences.setLaunchToLive(enabled)

    suspend fun setAutoStart(enabled: Boolean) = userPreferences.setAutoStart(enabled)

    /** Syncs the whole catalogue again; syncState and dialogState follow the steps. */
    suspend fun refreshAll() {
        _busy.value = true
        _syncState.value = syncDataUseCase.syncSequential({ step, result ->
            _dialogState.value = step
            _syncState.value = result
        })
        _dialogState.value = null
        _busy.value = false
    }

    /** Whether [pin] is the parental PIN (false until the stored PIN has been read). */
    fun verifyPin(pin: String): Boolean = parentalPin.value == pin

    /** Stores [newPin] when [pin] is the current PIN; onResult gets whether it was stored. */
    fun changePin(pin: String, newPin: String, onResult: (Boolean) -> Unit) {
        viewModelScope.launch { ChangeParentalPinJob(this@SettingsViewModel, pin, newPin, onResult).invoke(this) }
    }

    private val hiddenCategoriesLock = Mutex()

    private fun hiddenIds(type: String): StateFlow<Set<String>> = when (type) {
        "live" -> liveHiddenIds
        "vod" -> vodHiddenIds
        else -> seriesHiddenIds
    }

    /** Shows or hides one category of a section ("live", "vod" or "series"). */
    fun setCategoryVisible(type: String, categoryId: String, visible: Boolean) = setCategoriesVisible(type, listOf(categoryId), visible)

    fun setCategoriesVisible(type: String, categoryIds: List<String>, visible: Boolean) {
        viewModelScope.launch {
            hiddenCategoriesLock.withLock {
                val hidden = userPreferences.hiddenCategoryIds(type).first()
                userPreferences.setHiddenCategories(type, if (visible) hidden - categoryIds.toSet() else hidden + categoryIds)
            }
        }
    }

    /** Hides the live categories with no channel on the panel: none counted, none stored, none once the category is loaded. */
    fun hideEmptyCategories(type: String, categoryIds: List<String>) {
        if (type != "live") return
        viewModelScope.launch {
            val counts = liveCategories.value.associate { it.id to it.num }
            val empty = categoryIds.filter {
                (counts[it] ?: 0) == 0 && liveRepository.observeByCategory(it).first().isEmpty() &&
                    liveRepository.isFavorite(it) && liveRepository.observeByCategory(it).first().isEmpty()
            }
            if (empty.isNotEmpty()) setCategoriesVisible(type, empty, false)
        }
    }

    /** The APK link of a newer version than [currentVersion], or null when the app is current. */
    suspend fun checkForUpdate(currentVersion: String): String? {
        if (!firebaseConfigManager.getVersionBlockStatus(currentVersion)) return null
        return runCatching { JSONObject(firebaseConfigManager.fetchApkUrl()!!).optString("apk_url") }.getOrNull()?.ifBlank { null }
    }

    /** Clears the stored content and the session (LogoutTask), then calls onLoggedOut. */
    fun logout(onLoggedOut: () -> Unit) {
        viewModelScope.launch {
            try {
                LogoutTask(this@SettingsViewModel).execute()
                onLoggedOut()
            } catch (e: Exception) {
                _statusMessage.value = e.message ?: "Logout failed"
            }
        }
    }
}
