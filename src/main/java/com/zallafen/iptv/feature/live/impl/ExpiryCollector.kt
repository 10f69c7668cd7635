/*
 * Refreshes the model's last-updated text with the repository's stream count whenever a true value
 * arrives; false values change nothing.
 */
package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.flow.FlowCollector

class ExpiryCollector(
    private val model: DashboardViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) return
        var count: Long? = null
        // Any exception from the count is swallowed, so formatExpiry then receives null.
        try {
            count = model.liveStreamRepository.countAllStreams()
        } catch (_: Exception) {}
        model.mutableLastUpdated.value = DashboardViewModel.formatExpiry(model, count)
    }
}
