package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Whether the live stream table holds any channel, from its row count. */
class ChannelCountFlow(private val count: Flow<Int>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        count.collect { collector.emit(it > 0) }
    }
}

/** In Load All mode the first channel may start once channels are stored and no sync runs. */
fun startFirstChannelTransform(syncing: Boolean, hasChannels: Boolean): Boolean = hasChannels && !syncing
