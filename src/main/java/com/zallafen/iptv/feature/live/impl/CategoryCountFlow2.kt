/*
 * Emits, for each category list from the source, the sum of the categories' num values.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryCountFlow2(
    private val source: Flow<List<Category>>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // An empty list sums to 0, so 0 is emitted rather than nothing.
        source.collect { categories ->
            collector.emit(categories.sumOf { it.num })
        }
    }
}
