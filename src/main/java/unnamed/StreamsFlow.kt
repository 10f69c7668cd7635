/*
 * Wraps an entity flow so that its collectors receive LiveStream models, converting each upstream
 * list one element at a time through networkModel.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.LiveStreamEntity
import com.zallafen.iptv.core.model.LiveStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted list of stream entities to a list of live stream models.
 */
internal class StreamsFlow(
    private val flow: Flow<List<LiveStreamEntity>>
) : Flow<List<LiveStream>> {

    override suspend fun collect(collector: FlowCollector<List<LiveStream>>) {
        // An empty upstream list still produces an emission, as an empty model list.
        flow.collect { streamEntities ->
            collector.emit(streamEntities.map { it.networkModel })
        }
    }

}
