package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.flow.FlowCollector

// Passes only success states on to the downstream collector.
class FilteredCollector(
    private val downstream: FlowCollector<UiState.Success>,
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        // Other states are dropped, not buffered, so downstream sees only success values.
        if (value is UiState.Success) {
            downstream.emit(value)
        }
    }
}
