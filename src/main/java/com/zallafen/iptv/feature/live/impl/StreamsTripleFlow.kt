/*
 * Tags every stream list from the source with the category id and query fixed at construction, so
 * collectors receive all three together.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.LiveStream

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StreamsTripleFlow(
    private val source: Flow<List<LiveStream>>,
    private val categoryId: String,
    private val query: String,
) : Flow<Triple<String, String, List<LiveStream>>> {
    override suspend fun collect(collector: FlowCollector<Triple<String, String, List<LiveStream>>>) {
        // Only the list changes between emissions; each triple repeats the same id and query.
        source.collect { collector.emit(Triple(categoryId, query, it)) }
    }
}
