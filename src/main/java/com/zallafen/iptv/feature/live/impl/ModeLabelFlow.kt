/*
 * Maps every activation from the state flow to a display label for its mode, emitting one label
 * per state update.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.network.activation.DeviceActivation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ModeLabelFlow(
    private val source: StateFlow<DeviceActivation?>,
    private val model: DashboardViewModel
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Mode is trimmed and lowercased first, so " Stalker " gives "MAC Portal", while a null
        // activation, a null mode or any unlisted mode gives "—".
        source.collect { activation ->
            val label = when (activation?.mode?.trim()?.lowercase()) {
                "stalker", "portal" -> "MAC Portal"
                "xtream" -> "Xtream"
                else -> "—"
            }
            collector.emit(label)
        }
    }
}
