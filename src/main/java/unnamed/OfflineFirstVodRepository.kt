/*
 * Serves VOD catalogue data from a Room-backed store while refreshing it from one of two remote
 * backends: the Xtream API when the stalker session is inactive, and the stalker portal when it is
 * active. Read methods mostly return DAO flows mapped to VodStream, so the UI keeps observing the
 * database while the sync methods write into it. With an active stalker session, specific
 * categories are paged straight from the portal instead of read from the database. streamsState
 * and streamCache are in-memory layers in front of the DAOs, and clearCache resets both.
 * syncStreams is serialized by a mutex so overlapping calls collapse into one run.
 */
package unnamed

import android.database.sqlite.SQLiteException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.zallafen.iptv.core.database.entity.CategoryEntity
import com.zallafen.iptv.core.database.entity.VodStreamEntity
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.CategoryType
import com.zallafen.iptv.core.model.TmdbInfo
import com.zallafen.iptv.core.model.VodInfo
import com.zallafen.iptv.core.model.VodStream
import com.zallafen.iptv.core.network.XtreamApiService
import com.zallafen.iptv.core.network.stalker.StalkerApiService
import com.zallafen.iptv.core.network.stalker.StalkerAuthEngine
import com.zallafen.iptv.core.network.stalker.StalkerSession
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class OfflineFirstVodRepository @Inject constructor(
    internal val api: XtreamApiService,
    internal val stalkerApi: StalkerApiService,
    internal val stalkerAuthEngine: StalkerAuthEngine,
    internal val stalkerSession: StalkerSession,
    private val categoryDao: CategoryDao,
    internal val vodStreamDao: VodStreamDao,
) : VodRepository {

    /**
     * Holds the last list produced by syncLatest; an empty list means getLatest falls back to the
     * database.
     */
    private val streamsState = MutableStateFlow<List<VodStream>>(emptyList())
    /**
     * Consulted by getStreamById before the database; cleared by clearCache.
     */
    internal val streamCache = ConcurrentHashMap<Int, VodStream>()

    override fun getLatest(): Flow<List<VodStream>> {
        // Re-emits whenever either source changes, so a later syncLatest replaces the database's
        // 25 newest rows on screen.
        return combine(streamsState, vodStreamDao.getLatest(25)) { domain, latest ->
            if (domain.isNotEmpty()) domain
            else latest.map { it.toVodStream() }
        }
    }

    override fun getCount(): Flow<Int> = vodStreamDao.getCount()

    override suspend fun fetchStream(id: Int): VodStream? {
        // A cache hit returns without touching the DAO.
        streamCache[id]?.let { return it }
        return vodStreamDao.getById(id)?.toVodStream()
    }

    override fun search(query: String): Flow<List<VodStream>> {
        return vodStreamDao.searchByName(query).map { list -> list.map { it.toVodStream() } }
    }

    override fun getByCategory(categoryId: String?): Flow<List<VodStream>> {
        // Sentinel ids such as "*", "0", "latest", "favorites" and "recently" never take the
        // portal path and are read from the database instead.
        if (stalkerSession.isActive && !categoryId.isNullOrBlank()
            && categoryId !in listOf("*", "0", "latest", "favorites", "recently")) {
            return if (stalkerSession.isActive && !categoryId.isNullOrBlank() && categoryId != "*") {
                flow<List<VodStream>> {
                    // The page limit is Int.MAX_VALUE, so paging ends only on an empty page, a
                    // failed request or a reached total_items; the result is emitted once and is
                    // not written to the database.
                    val entities = fetchStalkerStreams(categoryId, maxPages = Int.MAX_VALUE, seenIds = HashSet())
                    emit(entities.map { it.toVodStream() })
                }
            } else {
                getByCategory(categoryId)
            }
        }
        // A null category reads every stored stream.
        val source = if (categoryId != null) vodStreamDao.getByCategory(categoryId) else vodStreamDao.getAll()
        return source
            .map { list -> list.map { it.toVodStream() } }
            .retryWhen { cause, attempt ->
                when (cause) {
                    is IllegalStateException, is SQLiteException -> {
                        // At the sixth retry an empty list is emitted so collectors get a value
                        // while retrying goes on.
                        if (attempt == 5L) emit(emptyList())
                        // Backoff grows by 300 ms per attempt and is capped at 2 s: attempt 0
                        // waits 300 ms, attempt 5 waits 1800 ms, attempt 6 would be 2100 ms and is
                        // capped at 2000 ms.
                        delay(min(2000L, (attempt + 1) * 300))
                        true
                    }
                    else -> false
                }
            }
            .catch { emit(emptyList()) }
    }

    override suspend fun syncLatest(): Boolean {
        // Returns true whenever no exception escapes, including when the backend returned nothing.
        return try {
            if (!stalkerSession.isActive) {
                val items = api.getVodLatest("get_vod_latest")
                if (items.isNotEmpty()) {
                    val entities = items.map { it.toEntity() }
                    // On this path a failed insert is ignored, so the fresh list still reaches
                    // streamsState.
                    try { vodStreamDao.insertMissing(entities) } catch (_: Exception) {}
                    streamsState.value = entities.map { it.toVodStream() }
                }
            } else {
                // Limits the latest list to the first two portal pages of the "*" category.
                val stalkerItems = fetchStalkerStreams("*", maxPages = 2, seenIds = HashSet())
                if (stalkerItems.isNotEmpty()) {
                    // Unlike the Xtream path, an insert failure here escapes to the outer catch
                    // and the method returns false.
                    vodStreamDao.insertMissing(stalkerItems)
                    streamsState.value = stalkerItems.map { it.toVodStream() }
                }
            }
            true
        } catch (_: Exception) { false }
    }

    private suspend fun fetchStalkerStreams(
        categoryId: String,
        maxPages: Int,
        seenIds: HashSet<Int>
    ): List<VodStreamEntity> {
        val entities = mutableListOf<VodStreamEntity>()
        // Every call performs the handshake before reading the endpoint, so the token and cookie
        // match the current session.
        val creds = stalkerAuthEngine.ensureHandshake()
        // Without a known working endpoint nothing is fetched.
        val baseUrl = stalkerSession.getLastSuccessfulEndpoint() ?: return emptyList()
        var position = 0
        // Counts every item returned, including skipped or duplicate ones, and is compared with
        // the portal's total_items.
        var total = 0
        var page = 1
        while (page <= maxPages) {
            val response = try {
                stalkerApi.getVodOrderedList(
                    baseUrl = baseUrl,
                    macCookie = creds.macCookie,
                    authorization = "Bearer ${creds.token}",
                    category = categoryId,
                    p = page,
                )
            } catch (_: Exception) { break }

            val items = response.js?.data ?: emptyList()
            if (items.isEmpty()) break
            total += items.size

            for (item in items) {
                // Items without a playable command are skipped and do not advance position.
                val cmd = item.cmd?.takeIf { it.isNotBlank() } ?: continue
                // Items without a numeric id get a synthetic one above the regular id range.
                val parsedId = item.id?.substringBefore(":")?.toIntOrNull() ?: (2_000_000 + position)
                // seenIds is shared across pages, so an id repeated on a later page is kept only
                // once.
                if (seenIds.add(parsedId)) {
                    val name = item.name ?: item.o_name ?: ""
                    val cover = item.screenshot_uri ?: ""
                    entities.add(VodStreamEntity(
                        id = parsedId,
                        name = name,
                        streamIcon = cover,
                        categoryId = categoryId,
                        rating = "",
                        added = "",
                        containerExtension = "mp4",
                        sortOrder = position,
                        stalkerCmd = cmd,
                    ))
                    position++
                }
            }

            val totalItems = response.js?.total_items ?: 0
            // With total_items 30 and 14 items per page, total reaches 42 on page 3 and paging
            // stops. A total_items of 0 leaves the stop to an empty page or maxPages.
            if (totalItems > 0 && total >= totalItems) break
            page++
        }
        return entities
    }

    override suspend fun refresh() {
        val entities = if (!stalkerSession.isActive) {
            val networkCategories = api.getVodCategories("get_vod_categories")
            networkCategories.map { it.toCategoryEntity(CategoryType.VOD) }
        } else {
            val creds = stalkerAuthEngine.ensureHandshake()
            // Without an endpoint the method returns before replaceByType, so stored categories
            // stay untouched.
            val baseUrl = stalkerSession.getLastSuccessfulEndpoint() ?: return
            val response = stalkerApi.getVodCategories(baseUrl, creds.macCookie, "Bearer ${creds.token}")
            val items = response.js ?: emptyList()
            items.mapNotNull { cat ->
                val id = cat.id?.takeIf { it.isNotBlank() && it != "*" && it != "0" } ?: return@mapNotNull null
                CategoryEntity(
                    id,
                    cat.title?.takeIf { it.isNotBlank() } ?: id,
                    0,
                    "VOD",
                    "",
                    0,
                )
            }
        }
        // Replaces every VOD category at once, so categories absent from the response are removed.
        categoryDao.replaceByType("VOD", entities)
    }

    override fun pagingSource(): Flow<List<Category>> {
        return categoryDao.getByType("VOD").map { list -> list.map { NetworkMappers.toCategory(it) } }
    }

    override fun getByIds(ids: List<Int>): Flow<List<VodStream>> {
        // Avoids handing the DAO an empty id list.
        if (ids.isEmpty()) return flowOf(emptyList())
        return vodStreamDao.getByIds(ids).map { list -> list.map { it.toVodStream() } }
    }

    override suspend fun refreshCategory(categoryId: String) {
        // Portal categories are never stored here, since getStreams pages them live.
        if (stalkerSession.isActive) return
        val response = api.getVodStreams("get_vod_streams", categoryId)
        val entities = response.mapIndexed { index, stream ->
            stream.toEntity().copy(sortOrder = index)
        }
        vodStreamDao.replaceCategory(categoryId, entities)
    }

    override fun clearCache() {
        streamCache.clear()
        streamsState.value = emptyList()
    }

    @Volatile private var lastSyncTime = 0L
    private val syncMutex = Mutex()

    override suspend fun sync() {
        // The time is taken before waiting on the lock, so a sync that finishes while this call
        // waits counts as newer.
        val now = System.currentTimeMillis()
        syncMutex.withLock {
            // Skip if another sync finished while this call was waiting for the lock.
            if (lastSyncTime >= now) return
            // Runs SyncStreamsWork on the IO dispatcher, and the timestamp is set only if it
            // returns normally.
            withContext(Dispatchers.IO, SyncStreamsWork(this@OfflineFirstVodRepository, null))
            lastSyncTime = System.currentTimeMillis()
        }
    }

    /**
     * Expects the reader to be at the start of one stream object and leaves it just after that
     * object's end, so a caller can loop over an array. Missing fields stay 0 or "".
     */
    internal fun readStreamEntity(reader: JsonReader, position: Int, syncedAt: Long): VodStreamEntity {
        // Reads a string field, mapping null, nested and boolean values to "".
        fun readString(): String = when (reader.peek()) {
            JsonToken.NULL -> { reader.nextNull(); "" }
            JsonToken.BEGIN_OBJECT, JsonToken.BEGIN_ARRAY -> { reader.skipValue(); "" }
            JsonToken.BOOLEAN -> { reader.nextBoolean(); "" }
            else -> reader.nextString()
        }

        reader.beginObject()
        var streamId = 0
        var name = ""
        var streamIcon = ""
        var categoryId = ""
        var rating = ""
        var added = ""
        var containerExtension = ""
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "stream_id" -> streamId = when (reader.peek()) {
                    JsonToken.NULL -> { reader.nextNull(); 0 }
                    JsonToken.STRING -> reader.nextString().toIntOrNull() ?: 0
                    JsonToken.NUMBER -> reader.nextInt()
                    else -> { reader.skipValue(); 0 }
                }
                "name" -> name = readString()
                "stream_icon" -> streamIcon = readString()
                "category_id" -> categoryId = readString()
                "rating" -> rating = readString()
                "added" -> added = readString()
                "container_extension" -> containerExtension = readString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return VodStreamEntity(
            id = streamId,
            name = name,
            streamIcon = streamIcon,
            categoryId = categoryId,
            rating = rating,
            added = added,
            containerExtension = containerExtension,
            sortOrder = position,
            lastUpdated = syncedAt,
        )
    }

    override suspend fun getVodInfo(vodId: Int): VodInfo {
        val response = api.getVodInfo("get_vod_info", vodId)
        val md = response.movieData
        val streamId = md?.streamId ?: 0
        val name = response.info?.name ?: md?.name ?: ""
        val ext = md?.containerExtension ?: ""
        // Cover priority is movie image, then big cover, then cover, then the stream icon from
        // movie data.
        val coverUrl = response.info?.movieImage ?: response.info?.coverBig ?: response.info?.cover ?: md?.streamIcon ?: ""
        val info = response.info
        val tmdb = info?.let { i ->
            var backdrop = when (val raw = i.backdrop) {
                is String -> raw
                is List<*> -> raw.firstOrNull()?.toString() ?: ""
                else -> ""
            }
            if (!backdrop.startsWith("http")) {
                // A path starting with "/" is prefixed with the TMDB original-size image base.
                // Other non-http values are kept unchanged, except blank ones, which become "".
                if (backdrop.startsWith("/")) backdrop = "${OutsideHosts.tmdbImages()}/t/p/original$backdrop"
                else if (backdrop.isBlank()) backdrop = ""
            }
            TmdbInfo(
                backdrop = backdrop,
                coverImage = i.movieImage ?: i.coverBig ?: i.cover ?: "",
                cast = i.cast ?: "",
                director = i.director ?: "",
                genre = i.genre ?: "",
                plot = i.plot?.takeIf { it.isNotBlank() } ?: i.description ?: "",
                duration = i.duration ?: "",
                releaseDate = i.releaseDate ?: i.releaseDateAlt ?: "",
                rating = i.rating ?: "",
                youtubeTrailer = i.youtubeTrailer ?: "",
            )
        }
        val vodInfo = VodInfo(streamId = streamId, name = name, containerExtension = ext, coverUrl = coverUrl, tmdbInfo = tmdb)
        // Cachear en Room si el stream aún no existe
        try {
            // Only adds a row when none exists for this id, so stored category and position are
            // never overwritten.
            val existing = vodStreamDao.getById(vodId)
            if (existing == null && md != null && vodInfo.streamId == vodId) {
                vodStreamDao.upsertAll(listOf(VodStreamEntity(
                    id = vodInfo.streamId,
                    name = vodInfo.name,
                    streamIcon = vodInfo.coverUrl,
                    categoryId = "0",
                    rating = vodInfo.tmdbInfo?.rating ?: "0.0",
                    added = "",
                    containerExtension = vodInfo.containerExtension,
                    sortOrder = 0,
                    lastUpdated = System.currentTimeMillis(),
                )))
            }
        } catch (_: Exception) {}
        return vodInfo
    }
}
