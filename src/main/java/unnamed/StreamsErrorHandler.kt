/*
 * Recovers from a failed live streams flow by emitting one empty list to the collector in place of
 * the error, whatever the cause.
 */
package unnamed

import com.zallafen.iptv.core.model.LiveStream
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for the live streams flow: emits an empty list.
 */
internal class StreamsErrorHandler(private val streamId: String) {
    suspend operator fun invoke(collector: FlowCollector<List<LiveStream>>, cause: Throwable) {
        cause.message
        collector.emit(emptyList())
    }
}
