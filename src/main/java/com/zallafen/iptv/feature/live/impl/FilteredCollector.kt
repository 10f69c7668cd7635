package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.flow.FlowCollector

// Passes only success states on to the downstream collector.
class FilteredCollector(
    private val downstream: FlowCollector<LiveContentState.SuccessState>,
) : FlowCollector<LiveContentState> {
    override suspend fun emit(value: LiveContentState) {
        // Other states are dropped, not buffered, so downstream sees only success values.
        if (value is LiveContentState.SuccessState) {
            downstream.emit(value)
        }
    }
}
