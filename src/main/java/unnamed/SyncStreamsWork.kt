package unnamed

import com.google.gson.stream.JsonReader
import com.zallafen.iptv.core.database.entity.VodStreamEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Body of [OfflineFirstVodRepository.sync], the counterpart of SeriesSyncCoroutine: reads the raw
 * get_vod_streams array item by item into vod_streams, then drops rows of older syncs. MAC portals
 * are paged per category instead, so they have nothing to sync here.
 */
@Suppress("UNUSED_PARAMETER")
internal fun SyncStreamsWork(
    repository: OfflineFirstVodRepository,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    if (!repository.stalkerSession.isActive) {
        val syncTime = System.currentTimeMillis()
        val streams = ArrayList<VodStreamEntity>()
        repository.api.getVodStreamsRaw("get_vod_streams").use { body ->
            val reader = JsonReader(body.charStream())
            reader.isLenient = true
            reader.beginArray()
            var i = 0
            while (reader.hasNext()) {
                if (i % 1000 == 0) ensureActive()
                streams.add(repository.readStreamEntity(reader, i, syncTime))
                i++
            }
            reader.endArray()
        }
        // An empty answer keeps the stored rows.
        if (streams.isNotEmpty()) {
            repository.vodStreamDao.insertAll(streams)
            repository.vodStreamDao.deleteStale(syncTime)
        }
    }
}
