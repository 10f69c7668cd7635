/*
 * Turns each emitted category list into one total by adding every category's num, and emits once
 * per upstream list.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryCountFlow(
    private val flow: Flow<List<Category>>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(Collector(collector))
    }

    private class Collector(
        private val collector: FlowCollector<Int>,
    ) : FlowCollector<List<Category>> {
        override suspend fun emit(value: List<Category>) {
            // Categories with num 3 and 5 give 8, and an empty list gives 0.
            collector.emit(value.sumOf { it.num })
        }
    }
}
