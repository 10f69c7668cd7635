/*
 * Turns each device activation from the state flow into display text by passing its expiry,
 * together with the supplied model, to DashboardViewModel.formatExpiry. It emits a new string for
 * every upstream value, and collection does not end on its own.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.network.activation.DeviceActivation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ExpiryTextFlow(
    private val flow: StateFlow<DeviceActivation?>,
    private val model: DashboardViewModel,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(Collector(collector, model))
    }

    private class Collector(
        private val collector: FlowCollector<String>,
        private val model: DashboardViewModel,
    ) : FlowCollector<DeviceActivation?> {
        override suspend fun emit(value: DeviceActivation?) {
            val expiry = value?.expiry
            // When there is no activation, formatExpiry receives null as the expiry.
            collector.emit(DashboardViewModel.formatExpiry(model, expiry))
        }
    }
}
