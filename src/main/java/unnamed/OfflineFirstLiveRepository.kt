/*
 * Serves live-TV categories and channels from the local database and refreshes them from an
 * Xtream-style API or, when a Stalker session is active, from a Stalker portal. Read methods
 * return DAO flows mapped to domain models through NetworkMappers, so callers always see the
 * stored copy while the sync methods rewrite it. Each network path first checks
 * stalkerSession.isActive(). The Stalker branch needs ensureHandshake() and a last successful
 * endpoint before it calls the portal. Full syncs run through clearCache, which syncMutex
 * serializes and isSyncing reports, and syncStalkerStreams stamps rows with a sync generation so
 * rows left from older passes can be pruned.
 */
package unnamed

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.zallafen.iptv.core.database.entity.CategoryEntity
import com.zallafen.iptv.core.database.entity.LiveStreamEntity
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.CategoryType
import com.zallafen.iptv.core.model.LiveStream
import com.zallafen.iptv.core.network.XtreamApiService
import com.zallafen.iptv.core.network.model.NetworkAuthResponse
import com.zallafen.iptv.core.network.stalker.StalkerApiService
import com.zallafen.iptv.core.network.stalker.StalkerAuth
import com.zallafen.iptv.core.network.stalker.StalkerAuthEngine
import com.zallafen.iptv.core.network.stalker.StalkerGenre
import com.zallafen.iptv.core.network.stalker.StalkerSession

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Implements LiveStreamRepository over two network services and two DAOs. api, stalkerSession and
 * liveStreamDao are internal, so code elsewhere in the module can reach them through the instance
 * that clearCache hands to SyncLiveStreamsJob.
 */
class OfflineFirstLiveRepository @Inject constructor(
    internal val api: XtreamApiService,
    private val stalkerApi: StalkerApiService,
    private val stalkerAuthEngine: StalkerAuthEngine,
    internal val stalkerSession: StalkerSession,
    private val categoryDao: CategoryDao,
    internal val liveStreamDao: LiveStreamDao,
) : LiveStreamRepository {

    @Volatile
    private var lastSyncTime = 0L

    override suspend fun clearCache() {
        // The time is taken before waiting on the mutex. Example: a caller asks at 100, a running
        // sync ends at 150 and sets lastSyncTime to 150, and this caller then sees 150 >= 100 and
        // returns without syncing again.
        val requestTime = System.currentTimeMillis()
        syncMutex.withLock {
            // Skip if a sync that finished after this request was made already covers it.
            if (lastSyncTime >= requestTime) return
            try {
                // The finally block resets the flag even when refresh or the job throws, so
                // isDownloading never stays stuck at true.
                isSyncing.value = true
                withContext(Dispatchers.IO) {
                    // Categories are refreshed first, then SyncLiveStreamsJob runs with this
                    // repository and the IO coroutine scope created by withContext.
                    refresh()
                    SyncLiveStreamsJob(this@OfflineFirstLiveRepository).run(this)
                }
            } finally {
                isSyncing.value = false
            }
            // This line is reached only when the sync did not throw, so a failed sync never lets
            // later callers skip.
            lastSyncTime = System.currentTimeMillis()
        }
    }

    /**
     * Serializes clearCache calls so only one full sync runs at a time.
     */
    private val syncMutex = Mutex()

    /**
     * Backs isDownloading and is true only while clearCache is syncing.
     */
    private val isSyncing = MutableStateFlow(false)

    /**
     * Maps the login result to a GateState. With Stalker, any handshake exception counts as wrong
     * credentials. With Xtream, a failed request means UNREACHABLE, and a received response is
     * classified by its error text and user status.
     */
    override suspend fun checkCredentials(): GateState {
        if (stalkerSession.isActive()) {
            return try {
                stalkerAuthEngine.ensureHandshake()
                GateState.OK
            } catch (e: Exception) {
                GateState.WRONG_CREDENTIALS
            }
        }

        val info: NetworkAuthResponse = try {
            api.authenticate(emptyMap())
        } catch (_: Exception) {
            return UNREACHABLE
        }
        return try {
            // Uppercasing makes the matches case-insensitive. A missing error or status becomes an
            // empty string, which matches none of the keywords.
            val err = info.error?.uppercase() ?: ""
            val st = info.userInfo?.status?.trim()?.uppercase() ?: ""
            // The branches are checked in order. Example: the error "Auth expired" contains both
            // EXPIRE and AUTH, but the first branch yields EXPIRED.
            when {
                err.contains("EXPIRE") || st == "EXPIRED" -> GateState.EXPIRED
                err.contains("BAN") || err.contains("DISABLED") ||
                st == "BANNED" || st == "DISABLED" -> GateState.DISABLED

                err.contains("WRONG") || err.contains("INVALID") || err.contains(
                    "AUTH"
                ) -> GateState.WRONG_CREDENTIALS

                // An explicit auth value of 0 rejects the login even when no error text is
                // present.
                info.userInfo?.auth == 0 -> GateState.WRONG_CREDENTIALS
                info.error != null && info.userInfo == null -> GateState.WRONG_CREDENTIALS
                info.userInfo != null -> GateState.OK
                else -> GateState.WRONG_CREDENTIALS
            }
        } catch (_: Exception) {
            UNREACHABLE
        }
    }

    /**
     * Returns an expiry time in epoch millis, not a count. It returns null when the time is
     * unknown or the call fails, and 0L when the Xtream value is blank or non-positive. With
     * Stalker, end_date, expire_billing_date and phone are tried in that order.
     */
    override suspend fun countAllStreams(): Long? {
        val active = stalkerSession.isActive()
        try {
            if (active) {
                val auth = stalkerAuthEngine.ensureHandshake()
                // Without a stored endpoint there is nothing to query, so the result is null.
                val endpoint = stalkerSession.getLastSuccessfulEndpoint() ?: return null
                val resp = stalkerApi.getAccountInfo(endpoint, auth.macCookie, "Bearer ${auth.token}")
                val js = resp.js
                return parseTimestamp(listOfNotNull(js?.end_date, js?.expire_billing_date, js?.phone))
            }
            val info = api.authenticate(emptyMap())
            val raw = info.userInfo?.expDate
            return when {
                // A missing value, a blank value or the literal text "null" all mean no expiry,
                // and give 0L.
                raw == null || raw.isBlank() || raw.equals("null", ignoreCase = true) -> 0L
                // A numeric value is read as seconds. Example: "1234" gives 1234000, while "0" or
                // "-5" gives 0L.
                raw.toLongOrNull() != null -> raw.toLong().takeIf { it > 0L }?.let { it * 1000L } ?: 0L
                else -> parseTimestamp(listOf(raw))
            }
        } catch (_: Exception) {
            return null
        }
    }

    /**
     * Passes the DAO's row-count flow through unchanged.
     */
    override fun getCount(): kotlinx.coroutines.flow.Flow<Int> =
        liveStreamDao.getCount()

    /**
     * Uses the argument as the row id for liveStreamDao.getById and returns null when no row
     * matches.
     */
    override suspend fun getStream(position: Int): LiveStream? =
        liveStreamDao.getById(position)?.let { NetworkMappers.toLiveStream(it) }

    /**
     * An empty id list emits one empty list without querying the DAO.
     */
    override fun observeByIds(ids: List<Int>): Flow<List<LiveStream>> {
        return if (ids.isEmpty()) flowOf(emptyList())
        else liveStreamDao.getByIds(ids).map { list -> list.map { NetworkMappers.toLiveStream(it) } }
    }

    override fun observeByCategory(c: String?): Flow<List<LiveStream>> {
        // A null category observes every stored stream.
        val liveFlow = if (c != null) liveStreamDao.getByCategory(c) else liveStreamDao.getAll()

        return liveFlow
            .map { list -> list.map { NetworkMappers.toLiveStream(it) } }
            .retryWhen { cause, attempt ->
                if (cause is CancellationException) {
                    // Cancellation is rethrown so the retry logic never swallows a cancelled
                    // collector.
                    throw cause
                }
                if (attempt < 4) {
                    // The wait doubles with each attempt: attempts 0 to 3 wait 2000, 4000, 8000
                    // and 16000 ms, each plus up to 1000 ms of jitter. At attempt 4 the retries
                    // stop and the error goes to catch.
                    val backoffBase = 2000L * (1L shl attempt.toInt())
                    val jitter = (0..1000).random().toLong()
                    delay(backoffBase + jitter)
                    true
                } else {
                    false
                }
            }
            .catch { e: Throwable ->
                if (e is CancellationException) throw e
                // The error is only logged here. Because catch emits nothing, the flow then
                // completes normally and collectors see no exception.
                android.util.Log.e(
                    "Xtream",
                    "Feed flow failed fatally for category $c: ${e.message}",
                    e
                )
            }
    }

    /**
     * Observes the stored categories of type "LIVE" mapped to Category, as one list rather than
     * pages.
     */
    override fun pagingSource(): Flow<List<Category>> =
        categoryDao.getByType("LIVE").map { list -> list.map { NetworkMappers.toCategory(it) } }

    /**
     * Hands its argument to searchByName as the search term.
     */
    override fun searchStreams(categoryId: String): Flow<List<LiveStream>> =
        liveStreamDao.searchByName(categoryId).map { list -> list.map { NetworkMappers.toLiveStream(it) } }

    /**
     * Exposes isSyncing, which is true only while clearCache is syncing.
     */
    override fun isDownloading(): Flow<Boolean> =
        isSyncing

    /**
     * Rewrites the LIVE categories from whichever backend is active. If the network call throws,
     * the exception propagates before the DAO is touched.
     */
    override suspend fun refresh() {
        if (stalkerSession.isActive()) {
            syncStalkerCategories()
            return
        }
        val networkCategories = api.getLiveCategories("get_live_categories")
        categoryDao.replaceByType(
            "LIVE",
            networkCategories.map { NetworkMappers.toCategoryEntity(it, CategoryType.LIVE) })
    }

    private suspend fun syncStalkerCategories() {
        val auth = stalkerAuthEngine.ensureHandshake()
        // With no stored endpoint the stored categories are left unchanged.
        val endpoint = stalkerSession.getLastSuccessfulEndpoint() ?: return
        val genres = fetchGenres(endpoint, auth)
        // Genres with a missing or blank id are dropped, since the id becomes the category key.
        val entities = genres.mapNotNull { g ->
            val id = g.id?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            // Fall back to the genre ID when the title is missing or blank.
            val title = g.title?.takeIf { it.isNotBlank() } ?: id
            // Each genre is stored as a category of type "LIVE".
            CategoryEntity(id, title, 0, "LIVE", "", 0)
        }
        categoryDao.replaceByType("LIVE", entities)
    }

    companion object {
        /**
         * Shorthand for GateState.UNREACHABLE, which both failure paths of checkCredentials
         * return.
         */
        private val UNREACHABLE = GateState.UNREACHABLE

        // Stop after this many pages per category (safety cap).
        private const val MAX_STALKER_PAGES = 250

        // Date layouts tried in order.
        private val STALKER_DATE_FORMATS = listOf(
            "MMMM d, yyyy, h:mm a", "MMMM d, yyyy",
            "MMM d, yyyy, h:mm a", "MMM d, yyyy",
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd.MM.yyyy", "dd/MM/yyyy"
        )

        /**
         * Tries the candidates in order. The first non-blank numeric candidate returns at once as
         * seconds turned into millis, or 0 if it is not positive, so later candidates are never
         * checked. A text candidate tries each layout in turn and passes to the next candidate if
         * none fits. The result is null when nothing parses.
         */
        private fun parseTimestamp(candidates: List<String?>): Long? {
            for (raw in candidates) {
                if (raw.isNullOrBlank()) continue
                val numeric = raw.toLongOrNull()
                if (numeric != null) {
                    return if (numeric > 0) numeric * 1000L else 0L
                }
                val clean = raw.trim()
                for (fmt in STALKER_DATE_FORMATS) {
                    try {
                        // A fresh SimpleDateFormat per attempt means no instance is shared between
                        // threads. Locale.US makes month names parse in English, and lenient mode
                        // lets out-of-range fields roll over.
                        val sdf = SimpleDateFormat(fmt, Locale.US).apply { isLenient = true }
                        // Because parse(String) may stop before the end of the text, the layouts
                        // with a time are listed before their date-only forms, so a time part is
                        // not silently dropped.
                        return sdf.parse(clean)?.time ?: continue
                    } catch (_: Exception) { /* try next */
                    }
                }
            }
            return null
        }

        /**
         * Reads one live stream object. Missing or mistyped fields fall back to defaults;
         * [index] becomes the stream's list position.
         */
        internal fun JsonReader.parseLiveStream(
            index: Int,
            syncGen: Long,
        ): LiveStreamEntity {
            // These defaults remain when a key is absent from the object.
            var streamId = 0
            var name = ""
            var icon = ""
            var epg = ""
            var categoryId = ""
            var isAdult = false
            var hasArchive = false
            // The reader must be positioned at an object start. endObject below consumes the
            // closing brace, so the caller's reader is left at the next element.
            beginObject()
            // Unknown keys are skipped. When a key repeats, the last value wins.
            while (hasNext()) {
                when (nextName()) {
                    "stream_id" -> streamId = when (peek()) {
                        // A null, or any token other than a number or string, gives id 0.
                        JsonToken.NULL -> {
                            nextNull()
                            0
                        }

                        JsonToken.NUMBER -> nextInt()
                        // A quoted id such as "42" gives 42, and text that is not numeric gives 0.
                        JsonToken.STRING -> nextString().toIntOrNull() ?: 0
                        else -> {
                            skipValue()
                            0
                        }
                    }

                    "name" -> name = when (peek()) {
                        // The four text fields share one rule: null, boolean, object and array
                        // give "". Other tokens, including numbers, are read with nextString, so
                        // 123 becomes "123".
                        JsonToken.NULL -> {
                            nextNull()
                            ""
                        }

                        JsonToken.STRING -> nextString()
                        JsonToken.BOOLEAN -> {
                            nextBoolean()
                            ""
                        }

                        JsonToken.BEGIN_OBJECT, JsonToken.BEGIN_ARRAY -> {
                            skipValue()
                            ""
                        }

                        else -> nextString()
                    }

                    "stream_icon" -> icon = when (peek()) {
                        JsonToken.NULL -> {
                            nextNull()
                            ""
                        }

                        JsonToken.STRING -> nextString()
                        JsonToken.BOOLEAN -> {
                            nextBoolean()
                            ""
                        }

                        JsonToken.BEGIN_OBJECT, JsonToken.BEGIN_ARRAY -> {
                            skipValue()
                            ""
                        }

                        else -> nextString()
                    }

                    "epg_channel_id" -> epg = when (peek()) {
                        JsonToken.NULL -> {
                            nextNull()
                            ""
                        }

                        JsonToken.STRING -> nextString()
                        JsonToken.BOOLEAN -> {
                            nextBoolean()
                            ""
                        }

                        JsonToken.BEGIN_OBJECT, JsonToken.BEGIN_ARRAY -> {
                            skipValue()
                            ""
                        }

                        else -> nextString()
                    }

                    "category_id" -> categoryId = when (peek()) {
                        JsonToken.NULL -> {
                            nextNull()
                            ""
                        }

                        JsonToken.STRING -> nextString()
                        JsonToken.BOOLEAN -> {
                            nextBoolean()
                            ""
                        }

                        JsonToken.BEGIN_OBJECT, JsonToken.BEGIN_ARRAY -> {
                            skipValue()
                            ""
                        }

                        else -> nextString()
                    }

                    "is_adult" -> isAdult = when (peek()) {
                        JsonToken.NULL -> {
                            nextNull()
                            false
                        }

                        // For both flags, only the text "1" is true. A JSON boolean is used as is,
                        // and a number 1 reaches nextString through the else branch and is true.
                        // Example: "0" or "true" as text gives false.
                        JsonToken.STRING -> nextString() == "1"
                        JsonToken.BOOLEAN -> {
                            nextBoolean()
                        }

                        JsonToken.BEGIN_OBJECT, JsonToken.BEGIN_ARRAY -> {
                            skipValue()
                            false
                        }

                        else -> nextString() == "1"
                    }

                    "tv_archive" -> hasArchive = when (peek()) {
                        JsonToken.NULL -> {
                            nextNull()
                            false
                        }

                        JsonToken.STRING -> nextString() == "1"
                        JsonToken.BOOLEAN -> {
                            nextBoolean()
                        }

                        JsonToken.BEGIN_OBJECT, JsonToken.BEGIN_ARRAY -> {
                            skipValue()
                            false
                        }

                        else -> nextString() == "1"
                    }

                    else -> skipValue()
                }
            }
            endObject()

            // sortOrder is the caller's index, and syncGen tags the row with its sync pass.
            return LiveStreamEntity(
                id = streamId,
                name = name,
                streamIcon = icon,
                epgChannelId = epg,
                categoryId = categoryId,
                isAdult = isAdult,
                tvArchive = hasArchive,
                sortOrder = index,
                syncGen = syncGen,
            )
        }
    }

    /**
     * Reads up to MAX_STALKER_PAGES pages of one genre. Channels are numbered from globalOffset so
     * that sortOrder keeps running across genres, and usedIds is shared so that an id already
     * stored is not added twice. Rows collected before a failure are still returned.
     */
    private suspend fun fetchStalkerStreams(
        endpoint: String,
        auth: StalkerAuth,
        categoryId: String,
        globalOffset: Int,
        usedIds: MutableSet<Int>,
        syncGen: Long,
    ): StreamPage {
        val out = mutableListOf<LiveStreamEntity>()
        var big = globalOffset
        var fetched = 0
        return try {
            for (page in 1..MAX_STALKER_PAGES) {
                val resp = stalkerApi.getItvOrderedList(
                    endpoint,
                    auth.macCookie,
                    "Bearer ${auth.token}",
                    genre = categoryId,
                    page = page
                )
                // An empty page ends the genre as complete.
                val data = resp.js?.data.orEmpty()
                if (data.isEmpty()) {
                    return StreamPage(
                        out,
                        true,
                        null
                    )
                }
                // Every returned channel is counted here, including ones skipped below, so the
                // total matches the server's total_items.
                fetched += data.size
                for (ch in data) {
                    // The stream command comes from cmd, or else from the first cmds url. Channels
                    // with neither are skipped and use no position.
                    val url = ch.cmd?.takeIf { it.isNotBlank() }
                        ?: ch.cmds?.firstOrNull()?.url?.takeIf { it.isNotBlank() } ?: continue
                    // A missing or non-numeric id falls back to the position plus 1_000_000.
                    // Example: at position 40 the id is 1_000_040.
                    val stalkerId = ch.id?.toIntOrNull() ?: (big + 1_000_000)
                    // Skip channels whose ID is already taken.
                    if (!usedIds.add(stalkerId)) continue
                    out += LiveStreamEntity(
                        id = stalkerId,
                        name = ch.name.orEmpty(),
                        streamIcon = ch.logo.orEmpty(),
                        epgChannelId = "",
                        categoryId = categoryId,
                        isAdult = false,
                        sortOrder = big++,
                        stalkerCmd = url,
                        syncGen = syncGen,
                    )
                }
                val total = resp.js?.total_items ?: 0
                // A missing or zero total never ends the loop early. Example: with a total of 30,
                // the loop stops once 30 channels have been fetched.
                if (total in 1..fetched) return StreamPage(out, true, null)
            }
            // Reaching the cap is reported as incomplete, but with no error.
            StreamPage(out, false, null) // safety cap hit; server_total unknown
        } catch (e: CancellationException) {
            // Cancellation propagates rather than being returned as a page error.
            throw e
        } catch (e: Exception) {
            // The partial rows are returned together with the exception, and the caller decides
            // how to store them.
            StreamPage(out, false, e)
        }
    }

    /**
     * Loads one category from the active backend and returns whether it succeeded. The Stalker
     * path starts at offset 0 with a fresh id set and syncGen 0. A page that stops at the cap
     * without an error still counts as success.
     */
    override suspend fun isFavorite(categoryId: String): Boolean {
        return try {
            if (stalkerSession.isActive()) {
                val auth = stalkerAuthEngine.ensureHandshake()
                val endpoint = stalkerSession.getLastSuccessfulEndpoint() ?: return false
                val page = fetchStalkerStreams(endpoint, auth, categoryId, 0, HashSet(), 0L)
                // Only a complete page replaces the category. A partial page is upserted, so
                // stored rows that this load did not reach are not removed.
                if (page.complete) liveStreamDao.replaceCategory(categoryId, page.rows)
                else liveStreamDao.upsertKeepingSyncGen(page.rows)
                return page.error == null
            }
            val dtos = api.getLiveStreams("get_live_streams", categoryId)
            // The Xtream order is kept by using each item's list index as its sortOrder.
            val entities = dtos.mapIndexed { index, dto ->
                NetworkMappers.toLiveStreamEntity(dto).copy(sortOrder = index)
            }
            liveStreamDao.replaceCategory(categoryId, entities)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any failure, including a missing endpoint, makes the result false without throwing.
            false
        }
    }

    private suspend fun fetchGenres(
        endpoint: String,
        auth: StalkerAuth,
    ): List<StalkerGenre> = stalkerApi.getItvGenres(endpoint, auth.macCookie, "Bearer ${auth.token}")
        .js.orEmpty().filter { g ->
            val id = g.id
            // Catch-all genres are dropped: a null id, the ids "*" and "0", and titles that read
            // "all" or "all channels" after trimming and lowercasing, such as " All Channels ".
            val title = g.title?.trim()?.lowercase().orEmpty()
            id != null && id != "*" && id != "0" && title != "all" && title != "all channels"
        }

    /**
     * Full Stalker sync: stores the channels of every genre, then removes rows left over
     * from older syncs. Throws if any genre failed to load.
     */
    internal suspend fun syncStalkerStreams() {
        val auth = stalkerAuthEngine.ensureHandshake()
        val endpoint = stalkerSession.getLastSuccessfulEndpoint() ?: return
        val genres = fetchGenres(endpoint, auth)
        // One timestamp tags every row written in this pass.
        val syncGen = System.currentTimeMillis()
        // Shared across all genres, so a channel listed in several genres is stored once, under
        // the first genre that returns it.
        val usedIds = HashSet<Int>()
        val syncedCategories = HashSet<String>()
        val emptyCategories = ArrayList<String>()
        var position = 0
        var firstError: Exception? = null
        var failures = 0
        for (genre in genres) {
            val id = genre.id ?: continue
            syncedCategories.add(id)
            // position carries on from the previous genre, so sortOrder runs across the whole
            // list.
            val page = fetchStalkerStreams(endpoint, auth, id, position, usedIds, syncGen)
            position += page.rows.size
            liveStreamDao.saveSyncedCategory(id, page.rows, syncGen, page.complete)
            // A genre read fully but with no channels is noted for clearing later.
            if (page.complete && page.rows.isEmpty()) {
                emptyCategories.add(id)
            }
            if (page.error != null) {
                failures++
                if (firstError == null) firstError = page.error
            }
        }
        // Only prune when something was actually loaded.
        if (position > 0) {
            // Stored categories that are missing from this pass's genre list are cleared with this
            // pass's syncGen.
            val staleCategories = liveStreamDao.getCategoryIds().filter { it !in syncedCategories }
            for (staleCategory in staleCategories) {
                liveStreamDao.deleteStaleInCategory(staleCategory, syncGen)
            }
            // Empty genres are cleared only when every genre loaded, so a partial failure never
            // wipes a category.
            if (failures == 0) {
                for (emptyCategory in emptyCategories) {
                    liveStreamDao.deleteStaleInCategory(emptyCategory, syncGen)
                }
            }
        }
        if (failures > 0) {
            // The exception comes after saving and pruning, so partial results persist. The cause
            // is the first error, and the message counts failures against the total, for example
            // "2 of 10".
            throw IOException(
                "Some live categories failed to load ($failures of ${syncedCategories.size})",
                firstError
            )
        }
    }

    /**
     * complete means the genre was read to its end. A non-null error means an exception stopped
     * it. When complete is false and error is null, the page cap was reached.
     */
    private class StreamPage(
        val rows: List<LiveStreamEntity>,
        val complete: Boolean,
        val error: Exception?,
    )
}
