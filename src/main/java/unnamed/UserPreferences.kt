/*
 * Stores the app's settings and viewing state in one DataStore of preferences, exposes each value
 * as a Flow or a suspend getter, and changes values through suspend setters. Lists and maps are
 * kept as single strings: comma lists, "key=value;..." pairs, "key=a,b|..." list maps and
 * "outer=inner:value,...;..." nested maps. The private parse helpers turn those strings back into
 * collections, and the setters rebuild them. Every read-modify-write runs inside one
 * dataStore.edit block, so the parse, change and rejoin steps all see the same snapshot. Missing
 * keys fall back to the defaults written in each Flow's map lambda, so removing a key restores its
 * default.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.MutablePreferences
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton wrapper around the injected DataStore; every Flow below is derived from dataStore.data
 * and is recomputed on each emission of that flow, whichever key changed.
 */
@Singleton
class UserPreferences @Inject constructor(
    val dataStore: DataStore<Preferences>
) {

    /**
     * Holds the keyword check for adult categories, the typed preference keys and the recents cap;
     * most keys are private, so callers go through the members below.
     */
    companion object {
        val adultKeywords = listOf("xxx", "adult", "18+", "+18", "porn", "for adults")

        /**
         * Matches case-insensitively by substring, not whole word, so "XXX Live" lowercases to
         * "xxx live" and matches "xxx", and "Kids +18" matches "+18"; an empty name matches
         * nothing.
         */
        fun isAdultCategory(categoryName: String): Boolean {
            val lower = categoryName.lowercase()
            return adultKeywords.any { keyword -> lower.contains(keyword.lowercase()) }
        }

        val STREAM_QUALITY       = stringPreferencesKey("stream_quality")
        private val PARENTAL_PIN         = stringPreferencesKey("parental_pin")
        val APP_LANGUAGE         = stringPreferencesKey("app_language")
        val LIVE_PLAYER          = stringPreferencesKey("live_player")
        val VOD_PLAYER           = stringPreferencesKey("vod_player")
        val LAST_LIVE_CHANNEL_ID = intPreferencesKey("last_live_channel_id")
        val LIVE_OPEN_CHANNEL_ID = intPreferencesKey("live_open_channel_id")
        val LAST_LIVE_CATEGORY   = stringPreferencesKey("last_live_category")
        private val LAST_VOD_CATEGORY    = stringPreferencesKey("last_vod_category")
        private val LAST_SERIES_CATEGORY = stringPreferencesKey("last_series_category")

        // ── Hidden / Favorites / Locks ──
        private val HIDDEN_LIVE_CATS    = stringPreferencesKey("hidden_live_categories")
        private val HIDDEN_VOD_CATS     = stringPreferencesKey("hidden_vod_categories")
        private val HIDDEN_SERIES_CATS  = stringPreferencesKey("hidden_series_categories")
        private val FAVORITE_CHANNELS   = stringPreferencesKey("favorite_channels")
        private val FAVORITE_VOD        = stringPreferencesKey("favorite_vod")
        private val FAVORITE_SERIES     = stringPreferencesKey("favorite_series")
        private val LOCKED_LIVE_CATS    = stringPreferencesKey("locked_live_categories")
        private val LOCKED_VOD_CATS     = stringPreferencesKey("locked_vod_categories")
        private val LOCKED_SERIES_CATS  = stringPreferencesKey("locked_series_categories")

        // ── Category Order Maps ──
        private val CATEGORY_ORDER_LIVE   = stringPreferencesKey("category_order_live")
        private val CATEGORY_ORDER_VOD    = stringPreferencesKey("category_order_vod")
        private val CATEGORY_ORDER_SERIES = stringPreferencesKey("category_order_series")

        // ── Channel Orders ──
        private val CHANNEL_ORDERS = stringPreferencesKey("channel_orders")

        // ── Recents ──
        private val RECENTLY_WATCHED_VOD    = stringPreferencesKey("recently_watched_vod")
        private val RECENTLY_WATCHED_SERIES = stringPreferencesKey("recently_watched_series")

        // ── Playback positions ──
        private val VOD_PLAYBACK_POSITIONS    = stringPreferencesKey("vod_playback_positions")
        private val SERIES_PLAYBACK_POSITIONS = stringPreferencesKey("series_playback_positions")

        // ── Wallpaper & Live player settings ──
        private val APP_WALLPAPER      = stringPreferencesKey("app_wallpaper")
        private val LIVE_ASPECT_RATIO  = stringPreferencesKey("live_aspect_ratio")
        // App-wide font family
        private val APP_FONT           = stringPreferencesKey("app_font")

        // Cached TMDB API key and panel URL
        private val TMDB_API_KEY_CACHED = stringPreferencesKey("tmdb_api_key_cached")
        private val PANEL_URL_CACHED    = stringPreferencesKey("panel_url_cached")
        // Time the TMDB key was cached
        private val TMDB_API_KEY_TIMESTAMP = longPreferencesKey("tmdb_api_key_timestamp")

        // Blocking version specific update
        private val VERSION_BLOCKED = booleanPreferencesKey("version_blocked")

        // ── Watch-progress maps ──
        private val VOD_WATCH_PROGRESS    = stringPreferencesKey("vod_watch_progress")
        private val SERIES_WATCH_PROGRESS = stringPreferencesKey("series_watch_progress")
        
        private val SERIES_EPISODE_PROGRESS = stringPreferencesKey("series_episode_progress")

        // Last active episode per series
        private val SERIES_LAST_EPISODE = stringPreferencesKey("series_last_episode")

        // Content loading mode
        private val CONTENT_LOADING_MODE = stringPreferencesKey("content_loading_mode")
        private val CACHED_ACTIVATION_STATUS = stringPreferencesKey("cached_activation_status")
        
        private val ACTIVE_PLAYLIST_ID = stringPreferencesKey("active_playlist_id")
        private val LAST_BOUND_SOURCE = stringPreferencesKey("last_bound_source")
        private val LAST_FULL_SYNC_AT = longPreferencesKey("last_full_sync_at")
        private val LOADING_MODE_OVERRIDES = stringPreferencesKey("loading_mode_overrides")
        private val HAS_USER_SET_LOADING_MODE = booleanPreferencesKey("has_user_set_loading_mode")
        private val AUTO_START         = booleanPreferencesKey("auto_start")
        private val LAUNCH_TO_LIVE     = booleanPreferencesKey("launch_to_live")

        // Whether the live screen was the last one shown
        private val LAST_SCREEN_WAS_LIVE = booleanPreferencesKey("last_screen_was_live")
        
        // Offline activation key
        private val DEVICE_ACTIVATION_KEY = stringPreferencesKey("device_activation_key")
        
        // Live screen customization
        private val LIVE_CARD_MODE = booleanPreferencesKey("live_card_mode")
        private val LIVE_MOVE_TYPE = booleanPreferencesKey("live_move_type")
        // Dashboard layout
        private val DASHBOARD_STYLE = stringPreferencesKey("dashboard_style")

        // Security/Versioning
        private val VERSION_BLOCKED_NAME = stringPreferencesKey("version_blocked_name")

        // Keys of the members added below
        private val DEVICE_ID = stringPreferencesKey("device_id")
        private val VOD_PROGRESS = stringPreferencesKey("vod_progress")
        private val SERIES_PROGRESS = stringPreferencesKey("series_progress")
        private val SERIES_EPISODE_IDS = stringPreferencesKey("series_episode_ids")
        private val LIVE_ENABLED = booleanPreferencesKey("live_enabled")
        private val VOD_ENABLED = booleanPreferencesKey("vod_enabled")
        private val ENABLED_VOD_CATS = stringPreferencesKey("enabled_vod_categories")
        private val ENABLED_SERIES_CATS = stringPreferencesKey("enabled_series_categories")
        private val THEME_NAME = stringPreferencesKey("theme_name")
        private val LIVE_SORT_ORDER = stringPreferencesKey("live_sort_order")
        private val LIVE_VIEW_MODE = stringPreferencesKey("live_view_mode")
        private val SHOW_EPG = booleanPreferencesKey("show_epg")
        private val ENABLED_FLAG = booleanPreferencesKey("enabled_flag")
        private val DEFAULT_ENABLED = booleanPreferencesKey("default_enabled")
        private val USER_LABEL = stringPreferencesKey("user_label")
        private val SORT_MODE = stringPreferencesKey("sort_mode")
        /**
         * Cap used by pushRecent; once a recents list holds 50 ids, pushing a new one drops the
         * oldest from the end.
         */
        private const val MAX_RECENTS = 50


        /**
         * Raw key names that equal the names of the three private locked-category keys, so callers
         * can refer to those entries without the Preferences.Key objects.
         */
        val LOCKED_CATEGORY_KEYS = listOf(
            "locked_live_categories",
            "locked_vod_categories",
            "locked_series_categories"
        )
    }

    // ── Core preferences ──
    val categoryOrderLiveFlow     = dataStore.data.map { prefs -> parseCommaList(prefs[CATEGORY_ORDER_LIVE]) }
    /**
     * "fit" is returned until persistAspectRatio stores a value; resetSettings removes the key,
     * which brings "fit" back.
     */
    val liveAspectRatioFlow       = dataStore.data.map { prefs -> prefs[LIVE_ASPECT_RATIO] ?: "fit" }
    val cachedActivationStatusFlow = dataStore.data.map { prefs -> prefs[CACHED_ACTIVATION_STATUS] }
    val liveMoveTypeFlow         = dataStore.data.map { prefs -> prefs[LIVE_MOVE_TYPE] ?: true }
    /**
     * Reads a single snapshot with first(); null when no channel id has been saved yet.
     */
    suspend fun getLastLiveChannelId(): Int? = dataStore.data.first()[LAST_LIVE_CHANNEL_ID]

    suspend fun getLiveOpenChannelId(): Int? = dataStore.data.first()[LIVE_OPEN_CHANNEL_ID]

    val categoryOrderFlow      = dataStore.data.map { prefs -> parseCommaList(prefs[CATEGORY_ORDER_LIVE]) }
    val channelOrderFlow       = dataStore.data.map { prefs -> parseListMap(prefs[CHANNEL_ORDERS]) }
    val recentlyWatchedFlow    = dataStore.data.map { prefs -> parseCommaList(prefs[RECENTLY_WATCHED_VOD]) }
    val playbackPositionFlow   = dataStore.data.map { prefs -> parseKeyValuePairs(prefs[VOD_PLAYBACK_POSITIONS]) }
    val lockedCategoryFlow     = dataStore.data.map { prefs -> parseCommaList(prefs[LOCKED_LIVE_CATS]) }

    // ── Version blocking ──
    suspend fun isVersionBlocked(): Boolean = dataStore.data.first()[VERSION_BLOCKED] ?: false
    /**
     * Both conditions must hold: the flag must be set and the stored name must equal the given
     * one. A missing name is null and never equals the non-null argument, so after
     * setUpdateRequired(true, null) this returns false while the no-argument overload returns
     * true.
     */
    suspend fun isVersionBlocked(currentVersionName: String): Boolean {
        val prefs = dataStore.data.first()
        val blocked = prefs[VERSION_BLOCKED] ?: false
        val blockedName = prefs[VERSION_BLOCKED_NAME]
        return blocked && blockedName == currentVersionName
    }

    val categoryOrderVodFlow     = dataStore.data.map { prefs -> parseCommaList(prefs[CATEGORY_ORDER_VOD]) }
    val categoryOrderSeriesFlow  = dataStore.data.map { prefs -> parseCommaList(prefs[CATEGORY_ORDER_SERIES]) }
    val channelOrdersFlow        = dataStore.data.map { prefs -> parseListMap(prefs[CHANNEL_ORDERS]) }
    val recentlyWatchedVodFlow      = dataStore.data.map { prefs -> parseCommaList(prefs[RECENTLY_WATCHED_VOD]) }
    val recentlyWatchedSeriesFlow   = dataStore.data.map { prefs -> parseCommaList(prefs[RECENTLY_WATCHED_SERIES]) }
    val vodPlaybackPositionsFlow    = dataStore.data.map { prefs -> parseKeyValuePairs(prefs[VOD_PLAYBACK_POSITIONS]) }
    val seriesPlaybackPositionsFlow = dataStore.data.map { prefs -> parseKeyValuePairs(prefs[SERIES_PLAYBACK_POSITIONS]) }
    val appWallpaperFlow         = dataStore.data.map { prefs -> prefs[APP_WALLPAPER] ?: "default" }
    val appFontFlow              = dataStore.data.map { prefs -> prefs[APP_FONT] ?: "default" }

    val tmdbApiKeyCachedFlow = dataStore.data.map { prefs -> prefs[TMDB_API_KEY_CACHED] }
    val panelUrlCachedFlow = dataStore.data.map { prefs -> prefs[PANEL_URL_CACHED] }
    val tmdbApiKeyTimestampFlow = dataStore.data.map { prefs -> prefs[TMDB_API_KEY_TIMESTAMP] }
    val versionBlockedFlow = dataStore.data.map { prefs -> prefs[VERSION_BLOCKED] ?: false }

    // ── Watch-progress flows ──
    val vodWatchProgressFlow    = dataStore.data.map { prefs -> parseNestedMap(prefs[VOD_WATCH_PROGRESS]) }
    val seriesWatchProgressFlow = dataStore.data.map { prefs -> parseNestedMap(prefs[SERIES_WATCH_PROGRESS]) }
    val seriesEpisodeProgressFlow = dataStore.data.map { prefs -> parseNestedMap(prefs[SERIES_EPISODE_PROGRESS]) }
    /**
     * Episode ids come from the "seriesId=episodeId" pairs written by saveEpisodeFraction; a value
     * that is not an integer becomes 0 here rather than being dropped.
     */
    val seriesLastEpisodeFlow = dataStore.data.map { prefs ->
        parseKeyValuePairs(prefs[SERIES_LAST_EPISODE]).mapValues { it.value.toIntOrNull() ?: 0 }
    }


    /**
     * The empty string means no mode is stored; setContentLoadingMode is the only writer shown.
     */
    val contentLoadingModeFlow = dataStore.data.map { prefs -> prefs[CONTENT_LOADING_MODE] ?: "" }

    val activePlaylistIdFlow = dataStore.data.map { prefs -> prefs[ACTIVE_PLAYLIST_ID] ?: "" }
    val lastBoundSourceFlow = dataStore.data.map { prefs -> prefs[LAST_BOUND_SOURCE] ?: "" }
    val lastFullSyncAtFlow = dataStore.data.map { prefs -> prefs[LAST_FULL_SYNC_AT] ?: 0L }

    suspend fun getActivePlaylistId(): String = dataStore.data.first()[ACTIVE_PLAYLIST_ID] ?: ""
    suspend fun setActivePlaylistId(id: String) { dataStore.edit { it[ACTIVE_PLAYLIST_ID] = id } }
    suspend fun getLastBoundSource(): String = dataStore.data.first()[LAST_BOUND_SOURCE] ?: ""
    suspend fun getLastFullSyncAt(): Long = dataStore.data.first()[LAST_FULL_SYNC_AT] ?: 0L

    suspend fun getPanelUrlCached(): String? = dataStore.data.first()[PANEL_URL_CACHED]

    suspend fun getTmdbApiKeyCached(): String? = dataStore.data.first()[TMDB_API_KEY_CACHED]
    suspend fun getTmdbApiKeyTimestamp(): Long = dataStore.data.first()[TMDB_API_KEY_TIMESTAMP] ?: 0L
    /**
     * Key and timestamp are written in one edit, so a reader never sees a new key paired with an
     * old timestamp.
     */
    suspend fun setTmdbApiKeyCached(key: String, timestamp: Long) {
        dataStore.edit {
            it[TMDB_API_KEY_CACHED] = key
            it[TMDB_API_KEY_TIMESTAMP] = timestamp
        }
    }

    /**
     * Returns the stored key if present and not blank; otherwise creates one, saves it and returns
     * it. The read and the write are two separate DataStore calls, not one edit.
     */
    suspend fun getOrCreateDeviceActivationKey(): String {
        val existing = dataStore.data.first()[DEVICE_ACTIVATION_KEY]
        if (!existing.isNullOrBlank()) return existing
        
        // Draws uniformly from 100000..999999 inclusive with a SecureRandom source, so the key is
        // always six digits with no leading zero.
        val newKey = (100000..999999).random(SecureRandom().asKotlinRandom()).toString()
        dataStore.edit { it[DEVICE_ACTIVATION_KEY] = newKey }
        return newKey
    }

    suspend fun isAutoStartEnabled(): Boolean = dataStore.data.first()[AUTO_START] ?: false

    val autoStartFlow = dataStore.data.map { prefs -> prefs[AUTO_START] ?: false }
    val launchToLiveFlow = dataStore.data.map { prefs -> prefs[LAUNCH_TO_LIVE] ?: false }
    val hasUserSetLoadingModeFlow = dataStore.data.map { prefs -> prefs[HAS_USER_SET_LOADING_MODE] ?: false }
    val loadingModeOverridesFlow = dataStore.data.map { prefs -> parseKeyValuePairs(prefs[LOADING_MODE_OVERRIDES]) }
    /**
     * Parses the whole overrides string on each call and returns null when the portal has no
     * entry.
     */
    suspend fun getLoadingModeOverride(portalId: String): String? =
        parseKeyValuePairs(dataStore.data.first()[LOADING_MODE_OVERRIDES])[portalId]
    val lastScreenWasLiveFlow = dataStore.data.map { prefs -> prefs[LAST_SCREEN_WAS_LIVE] ?: false }
    val deviceActivationKeyFlow = dataStore.data.map { prefs -> prefs[DEVICE_ACTIVATION_KEY] }
    val liveCardModeFlow       = dataStore.data.map { prefs -> prefs[LIVE_CARD_MODE] ?: true }

    val dashboardStyleFlow     = dataStore.data.map { prefs -> prefs[DASHBOARD_STYLE] ?: "CINEMATIC_GLASS" }

    // ── Category Order methods ──
    suspend fun setCategoryOrder(category: String, order: List<String>) {
        // Only "live", "vod" and "series" choose a key; any other category returns before anything
        // is written.
        val key = when (category) {
            "live"   -> CATEGORY_ORDER_LIVE
            "vod"    -> CATEGORY_ORDER_VOD
            "series" -> CATEGORY_ORDER_SERIES
            else     -> return
        }
        dataStore.edit { it[key] = order.joinToString(",") }
    }

    /** Stores the content loading mode and marks it as chosen by the user. */
    suspend fun setContentLoadingMode(mode: String) {
        // The mode and the user-set flag change in the same edit, so hasUserSetLoadingModeFlow
        // turns true together with the new mode.
        dataStore.edit { 
            it[CONTENT_LOADING_MODE] = mode
            it[HAS_USER_SET_LOADING_MODE] = true
        }
    }

    /**
     * Adds one id to a section's locked list without duplicating it; an unknown section returns
     * without writing.
     */
    suspend fun lockCategory(category: String, categoryId: String) {
        val key = when (category) {
            "live"   -> LOCKED_LIVE_CATS
            "vod"    -> LOCKED_VOD_CATS
            "series" -> LOCKED_SERIES_CATS
            else     -> return
        }
        // Blank segments are dropped before the check, so an empty stored string yields an empty
        // list. Example: stored "3,8", locking "5" writes "3,8,5", and locking "8" rewrites "3,8"
        // unchanged.
        dataStore.edit { prefs ->
            val updated = (prefs[key] ?: "").split(",").filter { it.isNotBlank() }.toMutableList()
            if (categoryId !in updated) updated.add(categoryId)
            prefs[key] = updated.joinToString(",")
        }
    }

    /**
     * Replaces the whole stored string of a section's locked list as given, with no parsing or
     * de-duplication.
     */
    suspend fun setLockedCategoryValue(category: String, value: String) {
        val key = when (category) {
            "live"   -> LOCKED_LIVE_CATS
            "vod"    -> LOCKED_VOD_CATS
            "series" -> LOCKED_SERIES_CATS
            else     -> return
        }
        dataStore.edit { it[key] = value }
    }

    // Parses "a,b,c", skipping blank entries.
    private fun parseCommaList(s: String?): List<String> =
        s?.split(",")?.filter { it.isNotBlank() } ?: emptyList()

    // Parses "key=value;key2=value2", skipping malformed or blank pairs.
    private fun parseKeyValuePairs(s: String?): Map<String, String> =
        (s ?: "").split(";").mapNotNull { entry ->
            val parts = entry.split("=")
            // An entry is kept only when it splits into exactly two non-blank parts. Example:
            // "a=1;b=2;c;d=x=y" gives {a=1, b=2}, because "c" has one part and "d=x=y" has three.
            // A repeated key keeps its last value through toMap.
            if (parts.size == 2 && parts[0].isNotBlank() && parts[1].isNotBlank()) parts[0] to parts[1] else null
        }.toMap()

    // Parses "key=a,b|key2=c,d" into lists per key.
    private fun parseListMap(s: String?): Map<String, List<String>> {
        // Null gives an empty map. Example: "g1=1,2|g2=3|=9|bad" gives {g1=[1,2], g2=[3]}; an
        // entry with no "=" or with "=" first has index at or below 0 and is skipped.
        if (s == null) return emptyMap()
        return s.split("|").filter { it.isNotBlank() }.mapNotNull { entry ->
            val index = entry.indexOf('=')
            if (index <= 0) {
                null
            } else {
                entry.substring(0, index) to entry.substring(index + 1).split(",").filter { it.isNotBlank() }
            }
        }.toMap()
    }

    // Parses "outerId=innerId:value,innerId2:value2;..." into nested maps.
    private fun parseNestedMap(s: String?): Map<Int, Map<Int, Float>> {
        // Only segments containing "=" are read, and the split limit of 2 keeps anything after the
        // first "=" in the inner part. Example: "7=41:1.0,42:0.5" gives {7={41=1.0, 42=0.5}}. An
        // unparsable outer or inner id becomes 0 and an unparsable value becomes 0f; with repeated
        // outer ids, associate keeps the last one.
        if (s == null) return emptyMap()
        return s.split(";").filter { it.contains("=") }.associate { entry ->
            val parts = entry.split("=", limit = 2)
            val outerKey = parts[0].toIntOrNull() ?: 0
            val inner = (parts.getOrNull(1) ?: "").split(",").filter { it.contains(":") }.associate { pair ->
                val values = pair.split(":")
                (values[0].toIntOrNull() ?: 0) to (values.getOrNull(1)?.toFloatOrNull() ?: 0f)
            }
            outerKey to inner
        }
    }

    /**
     * Rewrites episode ids found in the migration map inside the series episode
     * progress store, in a single edit.
     */
    suspend fun remapStalkerEpisodeIds(sessionHash: Int, migrationMap: Map<String, Int>) {
        // A sessionHash of 0 or an empty map skips the edit entirely; sessionHash is not used
        // beyond this check.
        if (sessionHash == 0 || migrationMap.isEmpty()) return
        
        dataStore.edit { prefs ->
            val seriesProgressStr = prefs[SERIES_EPISODE_PROGRESS] ?: ""
            if (seriesProgressStr.isEmpty()) return@edit

            // Each segment has the form "seriesId=episodeId:fraction,...", the layout written by
            // saveEpisodeFraction.
            val sLevelArr = seriesProgressStr.split(";")
            // Tracks whether any segment changed, so an edit with nothing to migrate writes
            // nothing back.
            var dirty = false
            
            val newSLevelList = sLevelArr.map { sLevel ->
                val parts = sLevel.split("=")
                // Segments without exactly one "=" are passed through unchanged instead of being
                // rewritten.
                if (parts.size != 2) return@map sLevel
                
                // Only the episode id before the first ":" is looked up; everything after it is
                // kept as it is.
                val epLevelArr = parts[1].split(",")
                var sDirty = false
                // Example: segment "7=100:0.5,101:1.0" with migrationMap {"100"→9001} becomes
                // "7=9001:0.5,101:1.0", because only id "100" has a mapping.
                val newEpLevelList = epLevelArr.map { epEntry ->
                    val epParts = epEntry.split(":")
                    val id = epParts[0]
                    if (migrationMap.containsKey(id)) {
                        sDirty = true
                        "${migrationMap[id]}:${epEntry.split(":").drop(1).joinToString(":")}"
                    } else epEntry
                }
                
                // An untouched segment is returned as the original string, so unmatched series
                // keep their exact text.
                if (sDirty) {
                    dirty = true
                    "${parts[0]}=${newEpLevelList.joinToString(",")}"
                } else sLevel
            }
            
            if (dirty) {
                // Joining with ";" restores the outer separator that was split on above.
                prefs[SERIES_EPISODE_PROGRESS] = newSLevelList.joinToString(";")
            }
        }
    }


    // ── Members the screens and repositories read (keys above, or named after the member) ──

    /** Dispatcher the callers write preferences on. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * "en" is returned until setLanguage stores a code.
     */
    val languageFlow: Flow<String> = dataStore.data.map { prefs -> prefs[APP_LANGUAGE] ?: "en" }
    suspend fun setLanguage(code: String) { dataStore.edit { it[APP_LANGUAGE] = code } }

    /** Unlocks locked categories; "3536" until the user changes it. */
    val parentalPin: Flow<String> = dataStore.data.map { prefs -> prefs[PARENTAL_PIN] ?: "3536" }

    /**
     * Ids are parsed from the comma string, with non-numeric entries dropped, and collected into a
     * set, so order and duplicates are lost here; toggleFavoriteLive and the two below change
     * these lists.
     */
    @JvmField val favoriteLiveIds: Flow<Set<Int>> = dataStore.data.map { prefs -> parseIdList(prefs[FAVORITE_CHANNELS]).toSet() }
    @JvmField val favoriteVodIds: Flow<Set<Int>> = dataStore.data.map { prefs -> parseIdList(prefs[FAVORITE_VOD]).toSet() }
    @JvmField val favoriteSeriesIds: Flow<Set<Int>> = dataStore.data.map { prefs -> parseIdList(prefs[FAVORITE_SERIES]).toSet() }
    suspend fun toggleFavoriteLive(streamId: Int) = toggleId(FAVORITE_CHANNELS, streamId)
    suspend fun toggleFavoriteVod(vodId: Int) = toggleId(FAVORITE_VOD, vodId)
    suspend fun toggleFavoriteSeries(seriesId: Int) = toggleId(FAVORITE_SERIES, seriesId)

    /** Most recent first. */
    val recentlyWatchedVodIds: Flow<List<Int>> = dataStore.data.map { prefs -> parseIdList(prefs[RECENTLY_WATCHED_VOD]) }
    /**
     * Order is kept as stored, which pushRecent writes newest first.
     */
    val recentSeriesIds: Flow<List<Int>> = dataStore.data.map { prefs -> parseIdList(prefs[RECENTLY_WATCHED_SERIES]) }
    /** Puts a movie first in the recently watched list. */
    suspend fun markWatched(vodId: Int) = pushRecent(RECENTLY_WATCHED_VOD, vodId)
    /** Puts a series first in the recently watched list (its playback started again). */
    suspend fun resetSeries(seriesId: Int) = pushRecent(RECENTLY_WATCHED_SERIES, seriesId)

    val hiddenLiveCategoryIds: Flow<Set<String>> = dataStore.data.map { prefs -> parseCommaList(prefs[HIDDEN_LIVE_CATS]).toSet() }
    val hiddenVodCategoryIds: Flow<Set<String>> = dataStore.data.map { prefs -> parseCommaList(prefs[HIDDEN_VOD_CATS]).toSet() }
    val hiddenSeriesCategoryIds: Flow<Set<String>> = dataStore.data.map { prefs -> parseCommaList(prefs[HIDDEN_SERIES_CATS]).toSet() }

    /** Locked categories of every section. */
    val lockedCategoryIds: Flow<Set<String>> = dataStore.data.map { prefs ->
        (parseCommaList(prefs[LOCKED_LIVE_CATS]) + parseCommaList(prefs[LOCKED_VOD_CATS]) + parseCommaList(prefs[LOCKED_SERIES_CATS])).toSet()
    }

    /**
     * Removes every occurrence of the id from a section's locked list; an unknown section returns,
     * and removing an id that is not present rewrites the list with blank entries dropped.
     */
    suspend fun setCategoryUnlocked(category: String, categoryId: String) {
        val key = when (category) {
            "live"   -> LOCKED_LIVE_CATS
            "vod"    -> LOCKED_VOD_CATS
            "series" -> LOCKED_SERIES_CATS
            else     -> return
        }
        // Example: stored "3,5,8" and categoryId "5" writes "3,8".
        dataStore.edit { prefs -> prefs[key] = parseCommaList(prefs[key]).filter { it != categoryId }.joinToString(",") }
    }

    /** Players: "exoplayer", "vlc" or "mx". */
    val playerEngine: Flow<String> = dataStore.data.map { prefs -> prefs[LIVE_PLAYER] ?: "exoplayer" }
    /**
     * Both player flows default to "exoplayer" until setLivePlayer or setVodPlayer stores a value.
     */
    val playerPreferenceFlow: Flow<String> = dataStore.data.map { prefs -> prefs[VOD_PLAYER] ?: "exoplayer" }
    suspend fun setLivePlayer(player: String) { dataStore.edit { it[LIVE_PLAYER] = player } }
    suspend fun setVodPlayer(player: String) { dataStore.edit { it[VOD_PLAYER] = player } }

    suspend fun persistAspectRatio(ratio: String) { dataStore.edit { it[LIVE_ASPECT_RATIO] = ratio } }
    suspend fun setFont(font: String) { dataStore.edit { it[APP_FONT] = font } }
    suspend fun setDashboardStyle(style: String) { dataStore.edit { it[DASHBOARD_STYLE] = style } }
    suspend fun saveActivationStatus(status: String) { dataStore.edit { it[CACHED_ACTIVATION_STATUS] = status } }

    val lastLiveCategoryId: Flow<String?> = dataStore.data.map { prefs -> prefs[LAST_LIVE_CATEGORY] }
    /**
     * Written alongside setLastLiveCategoryId, but each call is a separate edit.
     */
    suspend fun setLastLiveChannelId(streamId: Int) { dataStore.edit { it[LAST_LIVE_CHANNEL_ID] = streamId } }
    suspend fun setLastLiveCategoryId(categoryId: String) { dataStore.edit { it[LAST_LIVE_CATEGORY] = categoryId } }
    /** The channel the live screen opened by itself; the dashboard preview falls back to it. */
    suspend fun setLiveOpenChannelId(streamId: Int) { dataStore.edit { it[LIVE_OPEN_CHANNEL_ID] = streamId } }

    /** Whether the live screen (true) or the dashboard (false) was shown last. */
    suspend fun setLiveActive(active: Boolean) { dataStore.edit { it[LAST_SCREEN_WAS_LIVE] = active } }
    /** Starting on live is held back unless the live screen was the last one shown. */
    suspend fun isLaunchSuppressed(): Boolean = dataStore.data.first()[LAST_SCREEN_WAS_LIVE] != true

    suspend fun setParentalPin(pin: String) { dataStore.edit { it[PARENTAL_PIN] = pin } }
    suspend fun setLaunchToLive(enabled: Boolean) { dataStore.edit { it[LAUNCH_TO_LIVE] = enabled } }
    suspend fun setAutoStart(enabled: Boolean) { dataStore.edit { it[AUTO_START] = enabled } }

    /** The hidden category ids of a section: "live", "vod" or "series". */
    fun hiddenCategoryIds(type: String): Flow<Set<String>> = when (type) {
        "live" -> hiddenLiveCategoryIds
        "vod" -> hiddenVodCategoryIds
        else -> hiddenSeriesCategoryIds
    }

    /**
     * Unlike the lock methods, any type other than "live" or "vod" falls through to the series
     * key, matching hiddenCategoryIds; the given set replaces the stored list.
     */
    suspend fun setHiddenCategories(type: String, ids: Set<String>) {
        val key = when (type) {
            "live" -> HIDDEN_LIVE_CATS
            "vod" -> HIDDEN_VOD_CATS
            else -> HIDDEN_SERIES_CATS
        }
        dataStore.edit { it[key] = ids.joinToString(",") }
    }

    suspend fun setLastSyncTime(time: Long) { dataStore.edit { it[LAST_FULL_SYNC_AT] = time } }

    /**
     * The parse, change and rejoin all run inside one edit, so concurrent overrides for different
     * portals are not lost. Because parseKeyValuePairs drops blank values, a blank mode written
     * here disappears on the next read.
     */
    suspend fun setLoadingModeOverride(portalId: String, mode: String) {
        dataStore.edit { prefs ->
            val overrides = parseKeyValuePairs(prefs[LOADING_MODE_OVERRIDES]).toMutableMap()
            overrides[portalId] = mode
            // Example: stored "p1=fast" and setLoadingModeOverride("p2", "full") writes
            // "p1=fast;p2=full"; a second call for "p1" replaces its value in place.
            prefs[LOADING_MODE_OVERRIDES] = overrides.entries.joinToString(";") { "${it.key}=${it.value}" }
        }
    }

    // Resume positions (ms) and watched fractions
    val vodPositionsFlow: Flow<Map<Int, Long>> = dataStore.data.map { prefs -> parseIdLongMap(prefs[VOD_PLAYBACK_POSITIONS]) }
    val savedPositionsFlow: Flow<Map<Int, Long>> = dataStore.data.map { prefs -> parseIdLongMap(prefs[SERIES_PLAYBACK_POSITIONS]) }
    val vodProgressFlow: Flow<Map<Int, Float>> = dataStore.data.map { prefs -> parseIdFloatMap(prefs[VOD_PROGRESS]) }
    val seriesProgressFlow: Flow<Map<Int, Float>> = dataStore.data.map { prefs -> parseIdFloatMap(prefs[SERIES_PROGRESS]) }
    /**
     * Positions are stored as "id=ms" pairs through putPair and read back by vodPositionsFlow; the
     * episode variant takes its arguments in the other order and keys by episode id.
     */
    suspend fun savePosition(vodId: Int, positionMs: Long) = putPair(VOD_PLAYBACK_POSITIONS, vodId, positionMs.toString())
    suspend fun saveEpisodePosition(positionMs: Long, episodeId: Int) = putPair(SERIES_PLAYBACK_POSITIONS, episodeId, positionMs.toString())
    /**
     * Float.toString gives strings such as "0.5", which parseIdFloatMap reads back with
     * toFloatOrNull.
     */
    suspend fun saveProgress(vodId: Int, fraction: Float) = putPair(VOD_PROGRESS, vodId, fraction.toString())
    suspend fun saveSeriesFraction(fraction: Float, seriesId: Int) = putPair(SERIES_PROGRESS, seriesId, fraction.toString())

    /** Stores [fraction] for one episode in the seriesEpisodeProgressFlow map and marks it the series' last episode. */
    suspend fun saveEpisodeFraction(seriesId: Int, fraction: Float, episodeId: Int) {
        // The progress map and the last-episode map change in the same edit, so both always name
        // the same most recent episode.
        dataStore.edit { prefs ->
            val all = parseNestedMap(prefs[SERIES_EPISODE_PROGRESS]).toMutableMap()
            // Adding the pair to the series' inner map replaces an earlier fraction for the same
            // episode. Example: stored "7=41:1.0", with series 7, episode 42 and fraction 0.5,
            // gives "7=41:1.0,42:0.5".
            all[seriesId] = (all[seriesId] ?: emptyMap()) + (episodeId to fraction)
            prefs[SERIES_EPISODE_PROGRESS] = all.entries.joinToString(";") { (series, episodes) ->
                "$series=" + episodes.entries.joinToString(",") { "${it.key}:${it.value}" }
            }
            // Rewrites the "seriesId=episodeId" pairs with this series pointing at episodeId, e.g.
            // "7=42", and leaves other series as they were.
            prefs[SERIES_LAST_EPISODE] = (parseKeyValuePairs(prefs[SERIES_LAST_EPISODE]) + ("$seriesId" to "$episodeId"))
                .entries.joinToString(";") { "${it.key}=${it.value}" }
        }
    }

    /** MAC-portal episode ids of a series, keyed by season * 100000 + episode number. */
    suspend fun saveEpisodeIds(seriesId: Int, episodeIds: Map<Int, Int>) =
        putPair(SERIES_EPISODE_IDS, seriesId, episodeIds.entries.joinToString(",") { "${it.key}:${it.value}" })

    // Dashboard, live screen and settings choices
    /** seriesLastEpisodeFlow keyed by series id. */
    val lastWatchedEpisodes: Flow<Map<Int, Int>> = seriesLastEpisodeFlow.map { last ->
        last.entries.mapNotNull { (series, episode) -> series.toIntOrNull()?.let { it to episode } }.toMap()
    }

    /**
     * Both section switches default to true, so a section is shown until it is explicitly turned
     * off.
     */
    val liveEnabledFlow: Flow<Boolean> = dataStore.data.map { prefs -> prefs[LIVE_ENABLED] ?: true }
    val vodEnabledFlow: Flow<Boolean> = dataStore.data.map { prefs -> prefs[VOD_ENABLED] ?: true }
    /** Empty means every category. */
    val enabledVodCategoriesFlow: Flow<Set<String>> = dataStore.data.map { prefs -> parseCommaList(prefs[ENABLED_VOD_CATS]).toSet() }
    val enabledSeriesCategoriesFlow: Flow<Set<String>> = dataStore.data.map { prefs -> parseCommaList(prefs[ENABLED_SERIES_CATS]).toSet() }
    val themeName: Flow<String> = dataStore.data.map { prefs -> prefs[THEME_NAME] ?: "ghostwolf" }
    val liveSortOrder: Flow<String> = dataStore.data.map { prefs -> prefs[LIVE_SORT_ORDER] ?: "default" }
    val liveViewMode: Flow<String> = dataStore.data.map { prefs -> prefs[LIVE_VIEW_MODE] ?: "list" }
    val showEpg: Flow<Boolean> = dataStore.data.map { prefs -> prefs[SHOW_EPG] ?: true }
    val enabledFlag: Flow<Boolean> = dataStore.data.map { prefs -> prefs[ENABLED_FLAG] ?: false }
    val defaultEnabled: Flow<Boolean> = dataStore.data.map { prefs -> prefs[DEFAULT_ENABLED] ?: true }
    val userLabel: Flow<String> = dataStore.data.map { prefs -> prefs[USER_LABEL] ?: "" }
    /**
     * Reads the same cached panel key as panelUrlCachedFlow but gives "" instead of null when
     * nothing is cached.
     */
    val serverUrl: Flow<String> = dataStore.data.map { prefs -> prefs[PANEL_URL_CACHED] ?: "" }
    val sortMode: Flow<String> = dataStore.data.map { prefs -> prefs[SORT_MODE] ?: "1" }

    /** The update-required flag that blocks this version name (see isVersionBlocked). */
    suspend fun setUpdateRequired(required: Boolean, versionName: String?) {
        // The flag and the version name are set together; passing null removes the name, so the
        // name-checking isVersionBlocked overload returns false afterwards.
        dataStore.edit { prefs ->
            prefs[VERSION_BLOCKED] = required
            if (versionName == null) prefs.remove(VERSION_BLOCKED_NAME) else prefs[VERSION_BLOCKED_NAME] = versionName
        }
    }

    /** Clears the user's data (favourites, recents, positions, locks, orders...); the device identity stays. */
    suspend fun clearPreferences() {
        dataStore.edit { prefs ->
            val deviceId = prefs[DEVICE_ID]
            val activationKey = prefs[DEVICE_ACTIVATION_KEY]
            // clear() empties every key, including settings, the parental PIN and cached values,
            // not just the user data listed in the comment above.
            prefs.clear()
            deviceId?.let { prefs[DEVICE_ID] = it }
            activationKey?.let { prefs[DEVICE_ACTIVATION_KEY] = it }
        }
    }

    /** Puts the settings (language, players, picture, font, layout, loading mode) back to their defaults. */
    suspend fun resetSettings() {
        // Only the listed keys are removed, which makes their Flows fall back to their defaults
        // (for example "en", "exoplayer", "list"); favourites, locks, the PIN and progress are
        // kept.
        dataStore.edit { prefs ->
            listOf(APP_LANGUAGE, LIVE_PLAYER, VOD_PLAYER, LIVE_ASPECT_RATIO, APP_FONT, DASHBOARD_STYLE, CONTENT_LOADING_MODE,
                THEME_NAME, LIVE_SORT_ORDER, LIVE_VIEW_MODE, SORT_MODE).forEach { prefs.remove(it) }
            listOf(AUTO_START, LAUNCH_TO_LIVE, HAS_USER_SET_LOADING_MODE, SHOW_EPG, ENABLED_FLAG, DEFAULT_ENABLED).forEach { prefs.remove(it) }
        }
    }

    /**
     * Entries are trimmed and parsed as Int, and anything non-numeric is skipped; for example " 4,
     * x,7" gives [4, 7].
     */
    private fun parseIdList(s: String?): List<Int> = parseCommaList(s).mapNotNull { it.trim().toIntOrNull() }

    /**
     * A pair is kept only if its key parses as Int and its value as Long; for example
     * "10=5000;x=1;11=abc" gives {10=5000}.
     */
    private fun parseIdLongMap(s: String?): Map<Int, Long> =
        parseKeyValuePairs(s).entries.mapNotNull { (k, v) -> k.toIntOrNull()?.let { id -> v.toLongOrNull()?.let { id to it } } }.toMap()

    /**
     * Same filtering as parseIdLongMap, but values are Floats, as written by saveProgress and
     * saveSeriesFraction.
     */
    private fun parseIdFloatMap(s: String?): Map<Int, Float> =
        parseKeyValuePairs(s).entries.mapNotNull { (k, v) -> k.toIntOrNull()?.let { id -> v.toFloatOrNull()?.let { id to it } } }.toMap()

    /**
     * Adds the id when absent and removes it when present; ids - id removes the first occurrence.
     * Example: "4,7" toggling 7 gives "4", and toggling 2 gives "4,7,2".
     */
    private suspend fun toggleId(key: Preferences.Key<String>, id: Int) {
        dataStore.edit { prefs ->
            val ids = parseIdList(prefs[key])
            prefs[key] = (if (id in ids) ids - id else ids + id).joinToString(",")
        }
    }

    /**
     * Moves or inserts the id at the front and drops its other occurrences before trimming to
     * MAX_RECENTS. Example: "5,3,9" pushing 3 gives "3,5,9", and pushing 1 gives "1,5,3,9".
     */
    private suspend fun pushRecent(key: Preferences.Key<String>, id: Int) {
        dataStore.edit { prefs -> prefs[key] = (listOf(id) + parseIdList(prefs[key]).filter { it != id }).take(MAX_RECENTS).joinToString(",") }
    }

    /**
     * Merges one "id=value" pair into a ";"-joined map: an existing id keeps its position and gets
     * the new value, and a new id is appended. Example: "10=500;11=900" with id 10 and "700" gives
     * "10=700;11=900".
     */
    private suspend fun putPair(key: Preferences.Key<String>, id: Int, value: String) {
        dataStore.edit { prefs: MutablePreferences ->
            prefs[key] = (parseKeyValuePairs(prefs[key]) + ("$id" to value)).entries.joinToString(";") { "${it.key}=${it.value}" }
        }
    }

}
