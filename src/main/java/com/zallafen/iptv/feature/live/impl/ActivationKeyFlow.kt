/*
 * Maps each device activation from the state flow to its key string, so collectors receive plain
 * text; like any StateFlow collection, collecting it never completes on its own.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.network.activation.DeviceActivation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ActivationKeyFlow(
    private val flow: StateFlow<DeviceActivation?>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(Collector(collector))
    }

    private class Collector(
        private val collector: FlowCollector<String>,
    ) : FlowCollector<DeviceActivation?> {
        override suspend fun emit(value: DeviceActivation?) {
            // A null activation or a null key is emitted as an empty string.
            collector.emit(value?.key.orEmpty())
        }
    }
}
