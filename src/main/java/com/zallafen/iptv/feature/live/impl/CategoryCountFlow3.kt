/*
 * Maps each emitted category list to the sum of its categories' num values.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class CategoryCountFlow3(
    private val source: Flow<List<Category>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // For example, nums 3 and 5 give 8, and an empty list gives 0.
        source.map { categories ->
            categories.sumOf { it.num }
        }.collect(collector)
    }
}
