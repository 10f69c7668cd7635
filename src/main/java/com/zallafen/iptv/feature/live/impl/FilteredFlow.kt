/*
 * Turns the UI state flow into a flow that emits only success states.
 */
package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class FilteredFlow(
    private val source: StateFlow<UiState>,
) : Flow<UiState.Success> {
    override suspend fun collect(collector: FlowCollector<UiState.Success>) {
        // Never completes: collecting a StateFlow runs until cancelled.
        source.collect(FilteredCollector(collector))
    }
}
