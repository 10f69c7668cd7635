/*
 * Adapts a flow of live stream entities into a flow of domain LiveStream lists. Each collection of
 * this flow collects the upstream flow, so nothing runs until a collector subscribes.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.LiveStreamEntity
import com.zallafen.iptv.core.model.LiveStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedLiveStreamFlow(
    private val upstream: Flow<List<LiveStreamEntity>>
) : Flow<List<LiveStream>> {

    override suspend fun collect(collector: FlowCollector<List<LiveStream>>) {
        upstream.collect(EntityMapCollector(collector))
    }

    private class EntityMapCollector(
        private val collector: FlowCollector<List<LiveStream>>
    ) : FlowCollector<List<LiveStreamEntity>> {

        override suspend fun emit(value: List<LiveStreamEntity>) {
            // Maps each entity with toLiveStream, keeping list order and length. An empty list
            // emits an empty list.
            collector.emit(value.map { it.toLiveStream() })
        }
    }
}
