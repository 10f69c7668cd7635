/*
 * Adapts entity lists to domain lists: collect wraps the downstream collector in Collector, which
 * converts each emitted list with toSeries.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.SeriesEntity
import com.zallafen.iptv.core.model.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SeriesFlow(
    private val flow: Flow<List<SeriesEntity>>
) : Flow<List<Series>> {
    private class Collector(
        private val collector: FlowCollector<List<Series>>
    ) : FlowCollector<List<SeriesEntity>> {
        override suspend fun emit(value: List<SeriesEntity>) {
            collector.emit(value.map { it.toSeries() })
        }
    }

    override suspend fun collect(collector: FlowCollector<List<Series>>) {
        flow.collect(Collector(collector))
    }
}
