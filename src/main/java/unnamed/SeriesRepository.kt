package unnamed

import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.Series
import com.zallafen.iptv.core.model.SeriesInfo
import kotlinx.coroutines.flow.Flow

/** Series catalogue; OfflineFirstSeriesRepository implements it over Room and the panel. */
interface SeriesRepository {
    /** The series categories. */
    fun pagingSource(): Flow<List<Category>>

    fun byCategory(category: String?): Flow<List<Series>>

    fun getByIds(ids: List<Int>): Flow<List<Series>>

    /** The newest series (the last syncLatest result, else the newest stored rows). */
    fun getLatestSeries(): Flow<List<Series>>

    fun searchLimited(query: String): Flow<List<Series>>

    fun getCount(): Flow<Int>

    suspend fun getSeriesInfo(seriesId: Int): SeriesInfo

    suspend fun getSeriesById(seriesId: Int): Series?

    suspend fun syncCategories()

    /** Fetches the newest series; false when the panel could not be read. */
    suspend fun syncLatest(): Boolean

    suspend fun syncSeriesByCategory(categoryId: String)

    /** Fetches every series of the panel. */
    suspend fun syncSeries()

    /** Drops the in-memory caches (stored rows stay). */
    fun clearCache()
}
