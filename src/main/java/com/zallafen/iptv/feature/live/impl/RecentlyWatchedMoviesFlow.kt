package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.VodStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that combines a movies flow with an ordered list of IDs to keep
 * only movies whose IDs are in the list, preserving the list order.
 *
 * IDs not found in the movie list are silently dropped.
 */
class RecentlyWatchedMoviesFlow(
    private val flow: Flow<List<VodStream>>,
    private val ids: List<Int>,
) : Flow<List<VodStream>> {
    override suspend fun collect(collector: FlowCollector<List<VodStream>>) {
        flow.collect(Collector(collector, ids))
    }

    private class Collector(
        private val collector: FlowCollector<List<VodStream>>,
        private val ids: List<Int>,
    ) : FlowCollector<List<VodStream>> {
        override suspend fun emit(value: List<VodStream>) {
            // If two movies share an id, the last one in the list wins.
            val byId = value.associateBy { it.id }
            // A repeated id repeats its movie; e.g. ids [7, 3, 9] over movies 3 and 7 emit [7, 3].
            collector.emit(ids.mapNotNull { byId[it] })
        }
    }
}
