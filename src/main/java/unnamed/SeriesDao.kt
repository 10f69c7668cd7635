package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.zallafen.iptv.core.database.entity.SeriesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SeriesDao {

    @Query("SELECT * FROM series ORDER BY name ASC")
    fun getAll(): Flow<List<SeriesEntity>>

    @Query("SELECT * FROM series WHERE categoryId = :category ORDER BY name ASC")
    fun getByCategory(category: String): Flow<List<SeriesEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(series: List<SeriesEntity>)

    /** Full replace: drop every row, then upsert the fresh list. */
    @Transaction
    suspend fun replaceAll(series: List<SeriesEntity>) {
        // Both steps run in one transaction, so a failing upsert also rolls back the delete.
        deleteAll()
        upsertAll(series)
    }

    /**
     * Per-category replace with stale-row cleanup: upserts the fresh list, then
     * deletes the category's cached rows that are not part of the fresh list.
     *
     * syncGen is preserved per entity via [getSyncGens]: where a stored row has a
     * different generation, the incoming entity is copied with the stored one.
     * IDs are processed in batches of 500.
     */
    @Transaction
    suspend fun replaceCategory(category: String, series: List<SeriesEntity>) {
        // An empty fresh list returns here, so it never clears the category's cached rows.
        if (series.isEmpty()) return

        val existingGens = HashMap<Int, Long>()
        // Batches of 500 keep each IN (...) list within SQLite's bound-parameter limit.
        series.map { it.id }.distinct().chunked(500).forEach { batch ->
            getSyncGens(batch).forEach { existingGens[it.id] = it.syncGen }
        }
        val preserved = series.map { entity ->
            val gen = existingGens[entity.id]
            // A stored row keeps its generation; for example, stored 7 and incoming 9 is written
            // as 7.
            if (gen != null && gen != entity.syncGen) entity.copy(syncGen = gen) else entity
        }

        upsertAll(preserved)

        // Any ID in the fresh list is kept, even if the row was not changed.
        val keepIds = series.mapTo(HashSet()) { it.id }
        // For example, cached {1, 2, 3} and fresh {2, 3, 4} deletes only 1.
        getPerCategoryIds(category).filter { it !in keepIds }.chunked(500).forEach { batch ->
            deleteInCategory(category, batch)
        }
    }

    @Query("SELECT * FROM series WHERE series_id IN (:ids)")
    fun getByIds(ids: List<Int>): Flow<List<SeriesEntity>>

    @Query("SELECT * FROM series WHERE series_id = :id")
    suspend fun getById(id: Int): SeriesEntity?

    @Query("SELECT * FROM series ORDER BY last_modified DESC LIMIT :limit")
    fun getLatest(limit: Int): Flow<List<SeriesEntity>>

    /**
     * Characters % and _ in the query act as wildcards, and an empty query matches every row.
     */
    @Query("SELECT * FROM series WHERE name LIKE '%' || :query || '%' ORDER BY name ASC")
    fun searchByName(query: String): Flow<List<SeriesEntity>>

    @Query("SELECT COUNT(*) FROM series")
    fun getCount(): Flow<Int>

    @Query("DELETE FROM series")
    suspend fun deleteAll()

    /** Inserts new rows and updates existing ones. */
    @Upsert
    suspend fun upsertAll(series: List<SeriesEntity>)

    /** Inserts only the rows that are not stored yet. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMissing(series: List<SeriesEntity>)

    /** Stored sync generation for each of the given series IDs. */
    @Query("SELECT series_id AS id, sync_gen AS syncGen FROM series WHERE series_id IN (:ids)")
    suspend fun getSyncGens(ids: List<Int>): List<SyncGenRecord>

    /** Series IDs currently cached for a given category. Used by [replaceCategory]
     *  to compute the set difference against the fresh list. */
    @Query("SELECT series_id FROM series WHERE categoryId = :category")
    suspend fun getPerCategoryIds(category: String): List<Int>

    /**
     * The category filter means a matching ID in another category is never deleted.
     */
    @Query("DELETE FROM series WHERE categoryId = :category AND series_id IN (:ids)")
    suspend fun deleteInCategory(category: String, ids: List<Int>)

    /** Deletes rows whose sync generation differs from [syncGen]. */
    @Query("DELETE FROM series WHERE syncGen != :syncGen")
    suspend fun deleteStale(syncGen: Long)
}
