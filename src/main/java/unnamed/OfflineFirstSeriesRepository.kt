/*
 * Holds series listings and details, read from a local database in Xtream mode or fetched live
 * from a Stalker portal when a Stalker session is active. Xtream sync methods fill the database,
 * and the flows read from it. Stalker results go into in-memory caches instead: loadStalkerSeries
 * fills seriesCache, which getSeriesById and loadStalkerSeriesInfo read back. syncLatest and
 * syncSeries write shared in-memory state, and clearCache resets it without touching the database.
 */
package unnamed

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.zallafen.iptv.core.database.entity.CategoryEntity
import com.zallafen.iptv.core.database.entity.SeriesEntity
import com.zallafen.iptv.core.model.CategoryType
import com.zallafen.iptv.core.model.Episode
import com.zallafen.iptv.core.model.Season
import com.zallafen.iptv.core.model.Series
import com.zallafen.iptv.core.model.SeriesDetails
import com.zallafen.iptv.core.model.SeriesInfo
import com.zallafen.iptv.core.network.XtreamApiService
import com.zallafen.iptv.core.network.stalker.StalkerApiService
import com.zallafen.iptv.core.network.stalker.StalkerAuth
import com.zallafen.iptv.core.network.stalker.StalkerAuthEngine
import com.zallafen.iptv.core.network.stalker.StalkerSession
import com.zallafen.iptv.core.network.stalker.StalkerVodItem

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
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

class OfflineFirstSeriesRepository @Inject constructor(
    internal val api: XtreamApiService,
    private val stalkerApi: StalkerApiService,
    private val stalkerAuthEngine: StalkerAuthEngine,
    internal val stalkerSession: StalkerSession,
    private val categoryDao: CategoryDao,
    internal val seriesDao: SeriesDao,
    private val userPreferences: UserPreferences
) : SeriesRepository {

    /**
     * In-memory latest list set by syncLatest; getLatestSeries merges it ahead of database rows.
     */
    private val seriesState = MutableStateFlow<List<Series>>(emptyList())
    /**
     * Stalker series by id, filled by loadStalkerSeries so that details and lookups work without a
     * database row.
     */
    private val seriesCache = ConcurrentHashMap<Int, Series>()
    /**
     * Built Stalker series info, stored only when at least one season was found.
     */
    private val seriesInfoCache = ConcurrentHashMap<Int, SeriesInfo>()

    /**
     * Wall-clock time at which the last syncSeries run ended; syncSeries compares it with each
     * call's request time to skip redundant runs.
     */
    @Volatile private var lastSyncTime = 0L
    private val syncMutex = Mutex()

    // Reads one series object from a streamed JSON array; unusable values fall back to "" or 0.
    fun readSeriesEntity(reader: JsonReader, sortOrder: Int, updatedAt: Long): SeriesEntity {
        // Numbers come back as their text through nextString, while nested arrays and objects are
        // skipped whole so the reader stays aligned on the next field.
        fun nextStringOrEmpty(): String = when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                ""
            }
            JsonToken.BEGIN_ARRAY, JsonToken.BEGIN_OBJECT -> {
                reader.skipValue()
                ""
            }
            JsonToken.BOOLEAN -> {
                reader.nextBoolean()
                ""
            }
            else -> reader.nextString()
        }

        // The reader must sit on the start of an object; field order does not matter, and unknown
        // fields are skipped.
        reader.beginObject()
        var name = ""
        var cover = ""
        var categoryId = ""
        var rating = ""
        var lastModified = ""
        var seriesId = 0
        while (reader.hasNext()) {
            // A series_id may arrive as a number, a numeric string or null; for example "42" gives
            // 42, and "abc" or null give 0.
            when (reader.nextName()) {
                "rating" -> rating = nextStringOrEmpty()
                "series_id" -> seriesId = when (reader.peek()) {
                    JsonToken.NULL -> {
                        reader.nextNull()
                        0
                    }
                    JsonToken.STRING -> reader.nextString().toIntOrNull() ?: 0
                    JsonToken.NUMBER -> reader.nextInt()
                    else -> {
                        reader.skipValue()
                        0
                    }
                }
                "last_modified" -> lastModified = nextStringOrEmpty()
                "name" -> name = nextStringOrEmpty()
                "cover" -> cover = nextStringOrEmpty()
                "category_id" -> categoryId = nextStringOrEmpty()
                else -> reader.skipValue()
            }
        }
        // Consuming the closing brace leaves the reader on the next array element for the caller's
        // loop.
        reader.endObject()
        return SeriesEntity(seriesId, name, cover, categoryId, rating, lastModified, sortOrder, lastUpdated = updatedAt)
    }

    override fun byCategory(category: String?): Flow<List<Series>> {
        // Real Stalker genres are fetched live, while blank, null and the reserved values "*",
        // "0", "latest", "favorites" and "recently" fall through to the database.
        if (
            stalkerSession.isActive
            && !category.isNullOrBlank()
            && category != "*"
            && category != "0"
            && category != "latest"
            && category != "favorites"
            && category != "recently"
        ) {
            return flow {
                // A failure in this first two-page load propagates to the collector; only the full
                // load below is guarded.
                val baseList = loadStalkerSeries(category, 2)

                val fullList = try {
                    loadStalkerSeries(category, Int.MAX_VALUE)
                } catch (e: Exception) {
                    emptyList()
                }

                // Only one list is ever emitted: the full listing when it has items, otherwise the
                // two-page result.
                if (fullList.isNotEmpty()) {
                    emit(fullList)
                } else {
                    emit(baseList)
                }
            }
        }

        val flow = if (category != null) {
            seriesDao.getByCategory(category)
        } else {
            seriesDao.getAll()
        }
        // Database errors are retried up to three times (attempts 0 to 2), after which an empty
        // list is emitted instead of an error.
        return flow
            .map { entities -> entities.map { entity -> NetworkMappers.toSeries(entity) } }
            .retryWhen { _, attempt -> attempt < 3 }
            .catch {
                emit(emptyList())
            }
    }

    override fun getByIds(ids: List<Int>): Flow<List<Series>> {
        // An empty id list returns an empty flow at once without querying the DAO.
        if (ids.isEmpty()) return flowOf(emptyList())

        return seriesDao.getByIds(ids).map { list ->
            list.map {
                NetworkMappers.toSeries(it)
            }
        }
    }

    override suspend fun getSeriesInfo(seriesId: Int): SeriesInfo {

        // Stalker sessions never call the Xtream endpoint; their details are assembled from the
        // VOD list instead.
        if (stalkerSession.isActive) {
            return loadStalkerSeriesInfo(seriesId)
        }

        val result = api.getSeriesInfo("get_series_info", seriesId)

        // A missing info block yields all-empty details; a backdrop sent as a list contributes its
        // first entry.
        val seriesDetails = result.info?.let {
            SeriesDetails(
                name = it.name ?: "",
                cover = it.cover ?: "",
                plot = it.plot ?: "",
                cast = it.cast ?: "",
                director = it.director ?: "",
                genre = it.genre ?: "",
                releaseDate = it.releaseDate ?: "",
                rating = it.rating ?: "",
                backdrop = when (val backdrop = it.backdrop) {
                    is String -> backdrop
                    is List<*> -> backdrop.firstOrNull()?.toString() ?: ""
                    else -> ""
                }
            )
        } ?: SeriesDetails("", "", "", "", "", "", "", "", "")

        val seasons = result.seasons?.map { season ->
            Season(
                number = season.seasonNumber?.toIntOrNull() ?: 0,
                name = season.name ?: "",
                airDate = season.airDate ?: "",
                episodeCount = season.episodeCount?.toIntOrNull() ?: 0,
                cover = season.cover ?: ""
            )
        } ?: emptyList()

        // Episodes keep the API's own map keys, so seasons are grouped exactly as the server keyed
        // them.
        val episodes = result.episodes?.mapValues { (_, episodeList) ->
            episodeList.map { episodeDto ->
                Episode(
                    id = episodeDto.id?.toIntOrNull() ?: 0,
                    episodeNum = episodeDto.episodeNum?.toIntOrNull() ?: 0,
                    title = episodeDto.title ?: "",
                    containerExtension = episodeDto.containerExtension ?: "",
                    duration = episodeDto.info?.duration ?: episodeDto.duration ?: "",
                    seasonNumber = episodeDto.season?.toIntOrNull() ?: 0,
                    plot = episodeDto.info?.plot ?: "",
                    releaseDate = episodeDto.info?.releaseDate ?: "",
                    thumbnail = episodeDto.info?.movieImage ?: ""
                )
            }
        } ?: emptyMap()

        // Unknown series get a minimal row with category "0" and sort order 0 so later id lookups
        // find them; an existing row is never overwritten, and save failures still return the
        // info.
        try {
            val existingEntity = seriesDao.getById(seriesId)
            if (existingEntity == null) {
                seriesDao.upsertAll(
                    listOf(
                        SeriesEntity(
                            seriesId,
                            seriesDetails.name,
                            seriesDetails.cover.ifBlank { "" },
                            "0",
                            seriesDetails.rating,
                            "",
                            0,
                            System.currentTimeMillis()
                        )
                    )
                )
            }
        } catch (e: Exception) {
            // Ignore errors if save fails
        }

        return SeriesInfo(
            seriesDetails,
            seasons,
            episodes
        )
    }

    /**
     * Returns the cached info when present; otherwise every failure path returns baseInfo, built
     * from seriesCache, so callers always get at least a name and cover.
     */
    private suspend fun loadStalkerSeriesInfo(seriesId: Int): SeriesInfo {
        seriesInfoCache[seriesId]?.let { return it }
        val series = seriesCache[seriesId]
        val details = SeriesDetails(
            name = series?.name ?: "",
            cover = series?.cover ?: "",
            plot = "", cast = "", director = "",
            genre = "", releaseDate = "",
            rating = series?.rating ?: "",
            backdrop = ""
        )
        val baseInfo = SeriesInfo(
            details = details,
            seasons = emptyList(),
            episodes = emptyMap()
        )

        val auth: StalkerAuth = try {
            stalkerAuthEngine.ensureHandshake()
        } catch (_: Throwable) {
            return baseInfo
        }
        val base = stalkerSession.lastSuccessfulEndpoint ?: return baseInfo

        val rawItems = mutableListOf<StalkerVodItem>()
        // At most five pages are read. Paging stops on an error, an empty page, or once
        // total_items is reached; without total_items the total equals the items read so far, so
        // only one page is taken.
        for (page in 1..5) {
            val res = try {
                stalkerApi.getVodOrderedList(
                    baseUrl = base,
                    macCookie = auth.macCookie,
                    authorization = "Bearer ${auth.token}",
                    category = "series",
                    genre = "*",
                    seriesId = seriesId.toString(),
                    p = page
                )
            } catch (_: Exception) { break }
            val pageData = res.js?.data.orEmpty()
            if (pageData.isEmpty()) break
            rawItems.addAll(pageData)
            val total = res.js?.total_items ?: rawItems.size
            if (rawItems.size >= total) break
        }
        if (rawItems.isEmpty()) return baseInfo

        val episodesBySeason = sortedMapOf<Int, MutableList<Episode>>()
        val posterBySeason = mutableMapOf<Int, String>()

        // Items without a playable cmd are dropped before any season bucket is created, so they
        // add neither episodes nor seasons.
        rawItems.forEachIndexed { index, item ->
            val cmd = item.cmd?.takeIf { it.isNotBlank() } ?: return@forEachIndexed
            val rawTitle = item.name.orEmpty()
            // The season comes from explicit fields first, then the title, then the category name,
            // and finally the item's position. For example, the title "Show S02" gives 2, and an
            // unmatched third item gives season 3.
            val seasonNumber = item.season_number
                ?: item.season
                ?: seasonPattern.find(rawTitle)?.groupValues?.get(1)?.toIntOrNull()
                ?: seasonPattern.find(item.category_name.orEmpty())?.groupValues?.get(1)?.toIntOrNull()
                ?: (index + 1)

            val poster = item.screenshot_uri?.takeIf { it.isNotBlank() } ?: item.cover_big
            // The first poster seen for a season is kept; later items in that season do not
            // replace it.
            if (poster != null && posterBySeason[seasonNumber] == null) {
                posterBySeason[seasonNumber] = poster
            }

            val bucket = episodesBySeason.getOrPut(seasonNumber) { mutableListOf() }
            val explicitEpisodes = item.series.orEmpty()
            // An item that lists episode numbers expands into one episode per number, each
            // addressed by appending "|episode=N" to the shared cmd.
            if (explicitEpisodes.isNotEmpty()) {
                explicitEpisodes.forEach { episodeNum ->
                    val episodeId = hashEpisodeId(seriesId, seasonNumber, episodeNum)
                    bucket.add(
                        Episode(
                            id = episodeId,
                            episodeNum = episodeNum,
                            title = "Episode $episodeNum",
                            containerExtension = "mp4",
                            duration = "",
                            seasonNumber = seasonNumber,
                            thumbnail = poster.orEmpty(),
                            stalkerCmd = "$cmd|episode=$episodeNum"
                        )
                    )
                }
            } else {
                // Without a list, items are numbered in arrival order within their season: the
                // third such item in a bucket becomes episode 3.
                val episodeNum = bucket.size + 1
                val episodeId = hashEpisodeId(seriesId, seasonNumber, episodeNum)
                bucket.add(
                    Episode(
                        id = episodeId,
                        episodeNum = episodeNum,
                        title = rawTitle.ifBlank { "Episode $episodeNum" },
                        containerExtension = "mp4",
                        duration = "",
                        seasonNumber = seasonNumber,
                        thumbnail = poster.orEmpty(),
                        stalkerCmd = cmd
                    )
                )
            }
        }

        // Season numbers come from a sorted map, so seasons are listed in ascending order.
        val seasons = episodesBySeason.keys.map { seasonNumber ->
            Season(
                number = seasonNumber,
                name = "Season $seasonNumber",
                airDate = "",
                episodeCount = episodesBySeason[seasonNumber]?.size ?: 0,
                cover = posterBySeason[seasonNumber] ?: series?.cover.orEmpty()
            )
        }
        val episodesMap = episodesBySeason.mapKeys { it.key.toString() }.mapValues { it.value.toList() }

        val episodeRealIds: MutableMap<Int, Int> = mutableMapOf()
        episodesBySeason.values.flatten().forEach { episode ->
            val key = episode.seasonNumber * 100000 + episode.episodeNum
            episodeRealIds[key] = episode.id
        }

        try {
            userPreferences.saveEpisodeIds(seriesId, episodeRealIds)
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates; other storage
            // errors are ignored.
            if (e is CancellationException) throw e
        }

        val info = SeriesInfo(details, seasons, episodesMap)
        if (seasons.isNotEmpty()) seriesInfoCache[seriesId] = info
        return info
    }

    /**
     * The first handshake failure propagates to the caller, while request errors on a page only
     * end paging early with whatever was already collected.
     */
    private suspend fun loadStalkerSeries(category: String, maxPages: Int): List<Series> {
        val auth = stalkerAuthEngine.ensureHandshake()
        val base = stalkerSession.lastSuccessfulEndpoint ?: return emptyList()
        val out = mutableListOf<Series>()
        val seen = HashSet<Int>()
        // Items whose id does not parse before the colon get a synthetic id starting at 3,000,000.
        // The counter advances with every newly added series, including ones with real ids.
        var fakeId = 3_000_000
        var page = 1
        var totalFetched = 0

        while (page <= maxPages) {
            val res = try {
                stalkerApi.getVodOrderedList(
                    baseUrl = base,
                    macCookie = auth.macCookie,
                    authorization = "Bearer ${auth.token}",
                    category = "series",
                    p = page,
                    genre = category
                )
            } catch (_: Exception) { break }

            val items = res.js?.data.orEmpty()
            if (items.isEmpty()) break
            totalFetched += items.size

            items.forEach { item ->
                val shortId = item.id?.substringBefore(":")?.toIntOrNull()
                val sid = shortId ?: fakeId
                if (seen.add(sid)) {
                    val s = Series(
                        id = sid,
                        name = item.name ?: item.o_name.orEmpty(),
                        cover = item.screenshot_uri.orEmpty(),
                        categoryId = category,
                        rating = "",
                        lastModified = "",
                        stalkerCmd = item.cmd
                    )
                    out.add(s)
                    seriesCache[sid] = s
                    fakeId++
                }
            }

            val total = res.js?.total_items ?: 0
            // Without a positive total_items, paging continues until an empty page, an error or
            // maxPages.
            if (total > 0 && totalFetched >= total) break
            page++
        }
        return out
    }

    override suspend fun syncLatest(): Boolean {
        if (!stalkerSession.isActive) {
            // Xtream path: a fetch failure returns false, an empty result counts as success, and
            // database insert failures are ignored while the in-memory list is still updated.
            return try {
                val results = api.getSeriesLatest("get_series_latest")
                if (results.isEmpty()) return true

                val entities = results.map { NetworkMappers.toSeriesEntity(it) }
                try {
                    seriesDao.insertMissing(entities)
                } catch (_: Exception) { }
                seriesState.value = entities.map { NetworkMappers.toSeries(it) }
                true
            } catch (_: Exception) { false }
        }

        return try {
            // The Stalker path reads two pages of the "*" genre and keeps the previous list when
            // nothing comes back.
            val latest = loadStalkerSeries("*", maxPages = 2)
            if (latest.isNotEmpty()) {
                seriesState.value = latest
            }
            true
        } catch (_: Exception) { false }
    }

    override fun searchLimited(query: String) = seriesDao.searchByName(query)
        .map { entities -> entities.map { NetworkMappers.toSeries(it) } }

    override fun getCount() = seriesDao.getCount()
    override fun pagingSource() = categoryDao.getByType("SERIES")
        .map { entities -> entities.map { NetworkMappers.toCategory(it) } }

    /**
     * In-memory items come first, so they win on duplicate ids; the merged list is capped at 25
     * entries.
     */
    override fun getLatestSeries(): Flow<List<Series>> = combine(
        seriesState,
        seriesDao.getLatest(25)
    ) { fromMemory, fromDb ->
        val merged = (fromMemory + fromDb.map { NetworkMappers.toSeries(it) })
            .distinctBy { it.id }
            .take(25)

        merged
    }

    private fun hashEpisodeId(seriesId: Int, season: Int, episode: Int): Int {
        // Packs series, season and episode into a Long, then folds it into the range 1 to
        // Int.MAX_VALUE - 1. For example, series 12, season 2, episode 5 gives 1,200,200,005,
        // which is below the modulus, so the result is 1,200,200,006.
        val combined = (seriesId.toLong() * 100_000_000L) + (season.toLong() * 100_000L) + episode.toLong()
        return (combined.mod(Int.MAX_VALUE - 1L) + 1L).toInt()
    }

    override suspend fun syncCategories() {

        // In Xtream mode, the series category rows are replaced as a whole with the API result.
        if (!stalkerSession.isActive) {
            val dtoList = api.getSeriesCategories("get_series_categories")

            val withCount = dtoList.map {
                NetworkMappers.toCategoryEntity(
                    it,
                    CategoryType.SERIES,
                )
            }
            categoryDao.replaceByType("SERIES", withCount)
            return
        }
        val auth = stalkerAuthEngine.ensureHandshake()
        val base = stalkerSession.lastSuccessfulEndpoint ?: return
        val res = stalkerApi.getVodCategories(
            baseUrl = base,
            macCookie = auth.macCookie,
            authorization = "Bearer ${auth.token}",
            category = "series"
        )
        // Stalker genres with a blank id, "*" or "0" are skipped, and a missing title falls back
        // to the id.
        val entities = res.js.orEmpty().mapNotNull { g ->
            val id = g.id?.takeIf { it.isNotBlank() }?.takeIf { it != "*" && it != "0" } ?: return@mapNotNull null
            val name = g.title?.takeIf { it.isNotBlank() } ?: id
            CategoryEntity(id, name, 0, "SERIES", "", 0)
        }
        categoryDao.replaceByType("SERIES", entities)
    }

    override suspend fun syncSeriesByCategory(categoryId: String) {
        val dtoList = api.getSeries("get_series", categoryId)
        // sortOrder records the server's position, so the stored category keeps the API order.
        val entities = dtoList.mapIndexed { index, dto ->
            NetworkMappers
                .toSeriesEntity(dto)
                .copy(sortOrder = index)
        }
        seriesDao.replaceCategory(categoryId, entities)
    }

    override suspend fun syncSeries() {
        // The request time is taken before waiting on the lock. A call queued behind a sync that
        // finished later is skipped: a request at t=120 waiting on a run that ends at t=150 sees
        // 150 >= 120 and returns.
        val requestTime = System.currentTimeMillis()
        syncMutex.withLock {
            if (lastSyncTime >= requestTime) return
            withContext(Dispatchers.IO) {
                // Runs SeriesSyncCoroutine on the IO dispatcher with this repository and the
                // current coroutine scope; lastSyncTime is set only after it returns without
                // throwing.
                SeriesSyncCoroutine(this@OfflineFirstSeriesRepository, this)
            }
            lastSyncTime = System.currentTimeMillis()
        }
    }

    /**
     * Only in-memory state is cleared; database rows stay.
     */
    override fun clearCache() {
        seriesState.value = emptyList()
        seriesCache.clear()
        seriesInfoCache.clear()
    }

    override suspend fun getSeriesById(seriesId: Int): Series? {
        // Stalker series found in memory take precedence; database errors result in null rather
        // than an exception.
        seriesCache[seriesId]?.let { return it }

        return try {
            seriesDao.getById(seriesId)?.let { NetworkMappers.toSeries(it) }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /**
         * Matches "season", its Cyrillic form or a lone "s", an optional separator, and one to
         * three digits, case-insensitive; the first group holds the number.
         */
        private val seasonPattern = Regex(
            "(?:season|сезон|s)\\s*[-._]?\\s*(\\d{1,3})",
            RegexOption.IGNORE_CASE
        )
    }
}
