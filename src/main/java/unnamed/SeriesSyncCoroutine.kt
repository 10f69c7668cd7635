/*
 * Streams the series JSON array into entities and stores them, unless a stalker session is active.
 * Every entity is tagged with one shared sync timestamp, and deleteStale receives that same
 * timestamp right after the insert.
 */
package unnamed

import com.google.gson.stream.JsonReader
import com.zallafen.iptv.core.database.entity.SeriesEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal suspend fun SeriesSyncCoroutine(repository: OfflineFirstSeriesRepository, scope: CoroutineScope) {
    if (repository.stalkerSession.isActive()) return
    val syncTime = System.currentTimeMillis()
    val buffer = ArrayList<SeriesEntity>(60000)
    repository.api.getSeriesRaw("get_series").use { body ->
        val reader = JsonReader(body.charStream())
        reader.isLenient = true
        reader.beginArray()
        var i = 0
        while (reader.hasNext()) {
            // Checks for cancellation once per 1000 entries: at indices 0, 1000, 2000 and so on.
            if (i % 1000 == 0) scope.ensureActive()
            buffer.add(repository.readSeriesEntity(reader, i, syncTime))
            i += 1
        }
        reader.endArray()
    }
    // An empty array skips both the insert and deleteStale, so the existing rows stay.
    if (buffer.isEmpty()) return
    repository.seriesDao.insertAll(buffer)
    repository.seriesDao.deleteStale(syncTime)
}
