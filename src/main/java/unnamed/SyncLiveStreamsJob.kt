/*
 * Refreshes the local live-stream table from the API's raw JSON array, streamed item by item.
 * Every parsed row shares one timestamp, which is then given to deleteStale after the insert. When
 * a stalker session is active, per-category fetching is used instead.
 */
package unnamed

import com.google.gson.stream.JsonReader
import com.zallafen.iptv.core.database.entity.LiveStreamEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/** Inlined body of [OfflineFirstLiveRepository.syncStreamsUnlocked]. */
class SyncLiveStreamsJob(private val repository: OfflineFirstLiveRepository) {
    suspend fun run(scope: CoroutineScope) {
        if (repository.stalkerSession.isActive) {
            repository.syncStalkerStreams()
            return
        }
        val syncTime = System.currentTimeMillis()
        val streams = ArrayList<LiveStreamEntity>(80_000)
        // use closes the response body even when parsing throws or the scope is cancelled.
        repository.api.getLiveStreamsRaw("get_live_streams").use { body ->
            val reader = JsonReader(body.charStream())
            reader.isLenient = true
            reader.beginArray()
            var idx = 0
            while (reader.hasNext()) {
                // Check for cancellation every 1000 items.
                if (idx % 1000 == 0) scope.ensureActive()
                streams.add(with(OfflineFirstLiveRepository) { reader.parseLiveStream(idx, syncTime) })
                idx++
            }
            reader.endArray()
        }
        // An empty array returns before deleteStale, so the rows already stored are kept.
        if (streams.isEmpty()) return
        repository.liveStreamDao.insertAll(streams)
        repository.liveStreamDao.deleteStale(syncTime)
    }
}
