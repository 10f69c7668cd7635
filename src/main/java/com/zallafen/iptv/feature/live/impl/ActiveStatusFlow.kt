/*
 * Turns the activation state into a flow of booleans that is true only when the status equals
 * "active".
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.network.activation.DeviceActivation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class ActiveStatusFlow(
    private val source: StateFlow<DeviceActivation?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A null activation or any other status maps to false, and the StateFlow's current value
        // is emitted first on collection.
        source.map { it?.status == "active" }.collect(collector)
    }
}
