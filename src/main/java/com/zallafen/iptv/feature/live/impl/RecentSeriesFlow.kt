/*
 * Reorders each emitted series list to follow orderedIds, dropping ids that have no matching
 * series.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class RecentSeriesFlow(
    private val source: Flow<List<Series>>,
    private val orderedIds: List<Int>
) : Flow<List<Series>> {
    override suspend fun collect(collector: FlowCollector<List<Series>>) {
        source.map { seriesList ->
            val byId = seriesList.associateBy { it.id }
            // For example, ids [7, 2] over series 2 and 7 yield 7 then 2; a series sharing an id
            // with another is dropped in favour of the later one.
            orderedIds.mapNotNull { byId[it] }
        }.collect(collector)
    }
}
