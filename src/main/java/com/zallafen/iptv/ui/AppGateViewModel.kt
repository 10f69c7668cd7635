/*
 * Holds the app-start gate state for the UI: device activation, gate state, content-preparing
 * flags, the live item count and readiness. Each is exposed read-only as a StateFlow. The init
 * block launches appGateStart and gateCollector, which write the mutable flows through the
 * internal accessors below. contentPreparing merges the first-sync flag with the source switch
 * gate's isSwitching flow.
 */
package com.zallafen.iptv.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.network.activation.DeviceActivation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.ActivationManager
import unnamed.GateState
import unnamed.LiveStreamRepository
import unnamed.PortalBinder
import unnamed.SourceSwitchGate
import unnamed.SyncDataUseCase
import unnamed.UserPreferences
import unnamed.appGateStart
import unnamed.gateCollector

@HiltViewModel
class AppGateViewModel @Inject constructor(
    val activationManager: ActivationManager,
    val portalBinder: PortalBinder,
    val liveRepository: LiveStreamRepository,
    val syncDataUseCase: SyncDataUseCase?,
    val userPreferences: UserPreferences,
    val sourceSwitchGate: SourceSwitchGate
) : ViewModel() {

    /**
     * Stays null until the gate logic writes an activation result.
     */
    private val _activationState = MutableStateFlow<DeviceActivation?>(null)
    val activation: StateFlow<DeviceActivation?> = _activationState.asStateFlow()

    /**
     * Starts as UNKNOWN until the gate logic decides a state.
     */
    private val _gateState = MutableStateFlow(GateState.UNKNOWN)
    val gateStateFlow: StateFlow<GateState> = _gateState.asStateFlow()

    private val _isContentPreparing = MutableStateFlow(false)
    val contentPreparingFlow: StateFlow<Boolean> = _isContentPreparing.asStateFlow()

    private val _firstSyncPreparing = MutableStateFlow(false)

    /** True while either the local flag or the source switch gate is set. */
    val contentPreparing = combine(_firstSyncPreparing, sourceSwitchGate.isSwitching) { preparing, switching ->
        preparing || switching
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Carries the repository count rather than a boolean, starting at 0, and keeps the upstream
     * collected for 5 seconds after the last subscriber leaves.
     */
    val hasLiveContent: StateFlow<Int> = liveRepository.getCount()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)

    private val _appReady = MutableStateFlow(false)
    val initializedFlow: StateFlow<Boolean> = _appReady.asStateFlow()

    // The mutable state that appGateStart and gateCollector (unnamed/AppGate.kt) write.
    internal val activationRepository get() = activationManager
    internal val activationState get() = _activationState
    internal val gateState get() = _gateState
    internal val isContentPreparing get() = _isContentPreparing
    internal val firstSyncPreparing get() = _firstSyncPreparing
    internal val appReady get() = _appReady

    init {
        // Both coroutines run in viewModelScope and are cancelled when the ViewModel is cleared;
        // the second is started without waiting for the first to finish.
        viewModelScope.launch { appGateStart() }
        viewModelScope.launch { gateCollector() }
        System.currentTimeMillis()
    }
}
