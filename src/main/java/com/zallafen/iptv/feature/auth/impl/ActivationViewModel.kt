/*
 * Exposes the stored device activation and binds the MAC portal it describes. Binding is a side
 * effect of the collector started in init. It runs for as long as the view model lives, once for
 * each emitted activation that qualifies.
 */
package com.zallafen.iptv.feature.auth.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.network.activation.DeviceActivation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.ActivationRepository
import unnamed.StalkerRepository

/**
 * The device activation as the reseller set it. An active MAC-portal activation that names its
 * portal host binds that portal with the activation's MAC.
 */
@HiltViewModel
class ActivationViewModel @Inject constructor(
    activationRepository: ActivationRepository,
    private val stalkerRepository: StalkerRepository,
) : ViewModel() {

    /**
     * Started eagerly, so the upstream is collected from construction on and init's collector sees
     * every value. The value is null until the repository's first emission.
     */
    val activation: StateFlow<DeviceActivation?> = activationRepository.activationFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch {
            activation.collect { a ->
                val mode = a?.mode?.trim()?.lowercase()
                // The mode is matched case- and space-insensitively, and both "stalker" and
                // "portal" qualify. An inactive activation, or one without a host or a MAC, binds
                // nothing.
                if (a?.isActive == true && (mode == "stalker" || mode == "portal") && !a.host.isNullOrBlank() && a.mac.isNotBlank()) {
                    stalkerRepository.bind(a.host, a.mac)
                }
            }
        }
    }
}
