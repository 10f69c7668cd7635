/*
 * Turns each list from the wrapped entity flow into a list of LiveStream models, taking every
 * entity's networkModel, and passes the lists on in order.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.LiveStreamEntity
import com.zallafen.iptv.core.model.LiveStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted list of stream entities to a list of live stream models.
 */
internal class StreamIdsFlow(
    private val flow: Flow<List<LiveStreamEntity>>
) : Flow<List<LiveStream>> {

    override suspend fun collect(collector: FlowCollector<List<LiveStream>>) {
        // The upstream flow is collected only when this flow is collected.
        flow.collect { streamIds ->
            collector.emit(streamIds.map { it.networkModel })
        }
    }

}
