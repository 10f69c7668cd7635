/*
 * Wraps a flow of SeriesEntity lists so that each list is mapped through toSeries before it
 * reaches the downstream collector; each collect collects the source again.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.SeriesEntity
import com.zallafen.iptv.core.model.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the raw SeriesEntity flow of getSeriesByIds to the domain model.
 */
private class SeriesByIdsFlow(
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
