/*
 * Keeps the first list unless it is empty, in which case the converted entity list is used.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.SeriesEntity
import com.zallafen.iptv.core.model.Series

private object SeriesLatestMerge {
    fun merge(
        first: List<Series>,
        second: List<SeriesEntity>
    ): List<Series> = if (first.isEmpty()) {
        second.map { it.toSeries() }
    } else {
        first
    }
}
