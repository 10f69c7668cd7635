/*
 * On each collection, combines the given flows and runs ChannelListCombiner on every array of
 * latest values, emitting the Success states it produces.
 */
package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class CombinedChannelFlow(
    private val flows: Array<Flow<Any?>>,
    private val model: LiveViewModel
) : Flow<UiState.Success> {
    override suspend fun collect(collector: FlowCollector<UiState.Success>) {
        combineTransform(
            *flows,
            transform = ChannelListCombiner(model)
        ).collect(collector)
    }
}
