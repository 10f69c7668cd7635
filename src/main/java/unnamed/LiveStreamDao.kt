package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zallafen.iptv.core.database.entity.LiveStreamEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LiveStreamDao {

    // --- Writes ---------------------------------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(entities: List<LiveStreamEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<LiveStreamEntity>)

    @Query("DELETE FROM live_streams")
    suspend fun deleteAll()

    @Transaction
    suspend fun replaceAll(entities: List<LiveStreamEntity>) {
        // Both calls run in one transaction, so readers never observe the emptied table; any row
        // absent from entities is gone afterwards.
        deleteAll()
        upsertAll(entities)
    }

    // --- Per-category reconciliation -----------------------------------

    /** Upserts [entities] but keeps the sync generation already stored for
     *  existing rows. Stored generations are looked up in chunks of 500 ids. */
    suspend fun upsertKeepingSyncGen(entities: List<LiveStreamEntity>) {
        // Skips the lookup, which would otherwise bind an empty IN list.
        if (entities.isEmpty()) return
        val distinctIds = entities.map { it.id }.distinct()
        val existing = HashMap<Int, Long>()
        // Chunks of 500 keep each IN list under SQLite's bound-variable limit; 1,200 ids take
        // three queries.
        for (chunk in distinctIds.chunked(500)) {
            for (row in getSyncGens(chunk)) existing[row.id] = row.syncGen
        }
        val kept = entities.map { e ->
            val existingGen = existing[e.id]
            // Only rows already stored are rewritten; new rows keep the generation they arrived
            // with.
            if (existingGen != null && existingGen != e.syncGen) e.copy(syncGen = existingGen) else e
        }
        upsertAll(kept)
    }

    /**
     * The syncGen alias must match the SyncGenRecord property for Room to map the column.
     */
    @Query("SELECT id, sync_generation AS syncGen FROM live_streams WHERE id IN (:ids)")
    suspend fun getSyncGens(ids: List<Int>): List<SyncGenRecord>

    /** Deletes the rows in [categoryId] whose id is in [ids]. */
    @Query("DELETE FROM live_streams WHERE category_id = :categoryId AND id IN (:ids)")
    suspend fun deleteInCategory(categoryId: String, ids: List<Int>)

    /** Reconciles [categoryId] to exactly [entities]: upserts every entity
     *  (keeping each row's stored sync generation) and deletes, in chunks of
     *  500, the ids of the category that are no longer present.
     *
     *  An empty [entities] deletes nothing. */
    @Transaction
    suspend fun replaceCategory(categoryId: String, entities: List<LiveStreamEntity>) {
        upsertKeepingSyncGen(entities)
        // Returning after the upsert means an empty list never deletes the category's rows.
        if (entities.isEmpty()) return
        val keepIds = entities.mapTo(HashSet()) { it.id }
        val existingIds = getPerCategoryIds(categoryId)
        // Freshly upserted ids are in existingIds too, so they are filtered out here.
        val staleIds = existingIds.filterNot { it in keepIds }
        for (chunk in staleIds.chunked(500)) deleteInCategory(categoryId, chunk)
    }

    /** Persists one category's synced channels and, when [runStaleSweep] is
     *  set, deletes the category's rows older than [syncGen] in the same
     *  transaction. Does nothing for an empty [entities]. */
    @Transaction
    suspend fun saveSyncedCategory(
        categoryId: String,
        entities: List<LiveStreamEntity>,
        syncGen: Long,
        runStaleSweep: Boolean
    ) {
        if (entities.isEmpty()) return
        // Upsert runs before the sweep; rows survive it only if they carry syncGen or newer.
        upsertAll(entities)
        if (runStaleSweep) deleteStaleInCategory(categoryId, syncGen)
    }

    /** Deletes the rows of [categoryId] that carry a sync generation older
     *  than [syncGen]. */
    @Query("DELETE FROM live_streams WHERE category_id = :categoryId AND sync_generation < :syncGen")
    suspend fun deleteStaleInCategory(categoryId: String, syncGen: Long)

    /** Ids of every category that has rows. */
    @Query("SELECT DISTINCT category_id FROM live_streams")
    suspend fun getCategoryIds(): List<String>

    /** Existing channel ids of a single category. */
    @Query("SELECT id FROM live_streams WHERE category_id = :categoryId")
    suspend fun getPerCategoryIds(categoryId: String): List<Int>

    /** Deletes the rows of all categories that carry a sync generation older
     *  than [syncGen]. */
    @Query("DELETE FROM live_streams WHERE sync_generation < :syncGen")
    suspend fun deleteStale(syncGen: Long)

    // --- Reads (Flows for reactive UI) ----------------------------------

    @Query("SELECT * FROM live_streams ORDER BY number ASC")
    fun getAll(): Flow<List<LiveStreamEntity>>

    @Query("SELECT * FROM live_streams WHERE category_id = :categoryId ORDER BY number ASC")
    fun getByCategory(categoryId: String): Flow<List<LiveStreamEntity>>

    /**
     * Percent signs and underscores in name act as wildcards, and an empty name matches every row.
     */
    @Query("SELECT * FROM live_streams WHERE name LIKE '%' || :name || '%' ORDER BY number ASC")
    fun searchByName(name: String): Flow<List<LiveStreamEntity>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM live_streams WHERE id = :id")
    suspend fun getById(id: Int): LiveStreamEntity?

    @Query("SELECT * FROM live_streams WHERE id IN (:ids) ORDER BY name ASC")
    fun getByIds(ids: List<Int>): Flow<List<LiveStreamEntity>>

    @Query("SELECT COUNT(*) FROM live_streams")
    fun getCount(): Flow<Int>
}
