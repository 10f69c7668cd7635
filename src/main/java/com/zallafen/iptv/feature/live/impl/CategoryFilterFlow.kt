/*
 * Maps each category id from the source to whether filtering applies: "all" gives false and any
 * other id gives true.
 */
package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryFilterFlow(
    private val source: Flow<String>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { collector.emit(it != "all") }
    }
}
