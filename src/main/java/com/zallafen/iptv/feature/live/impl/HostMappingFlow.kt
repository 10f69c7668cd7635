/*
 * Maps every activation from the state flow to its host string, emitting again on each state
 * change until collection is cancelled.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.network.activation.DeviceActivation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class HostMappingFlow(
    private val source: StateFlow<DeviceActivation?>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Null and blank hosts both map to an empty string, so consecutive equal strings can be
        // emitted.
        source.collect { activation ->
            // A missing or blank host is shown as an empty string
            val host = activation?.host?.takeUnless { it.isBlank() } ?: ""
            collector.emit(host)
        }
    }
}
