/*
 * Handles an error by emitting an empty series list to the collector.
 */
package unnamed

import com.zallafen.iptv.core.model.Series
import kotlinx.coroutines.flow.FlowCollector

private object SeriesErrorHandler {
    suspend fun handle(
        collector: FlowCollector<List<Series>>,
        error: Throwable
    ) {
        error.message
        collector.emit(emptyList<Series>())
    }
}
