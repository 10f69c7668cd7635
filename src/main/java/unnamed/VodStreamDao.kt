/*
 * Room access to the vod_streams table, with read queries returned as Flows and writes as suspend
 * calls. replaceCategory refreshes one category inside a transaction. It looks up stored sync
 * generations, upserts the new rows while keeping those generations, then deletes that category's
 * ids that are absent from the list. replaceAll instead clears and refills the whole table.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.zallafen.iptv.core.database.entity.VodStreamEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface VodStreamDao {

    @Query("SELECT * FROM vod_streams WHERE category_id = :categoryId ORDER BY name ASC")
    fun getByCategory(categoryId: String): Flow<List<VodStreamEntity>>

    @Query("SELECT * FROM vod_streams ORDER BY name ASC")
    fun getAll(): Flow<List<VodStreamEntity>>

    @Query("SELECT * FROM vod_streams WHERE id = :id")
    suspend fun getById(id: Int): VodStreamEntity?

    @Query("SELECT * FROM vod_streams WHERE id IN (:ids)")
    fun getByIds(ids: List<Int>): Flow<List<VodStreamEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vodStreams: List<VodStreamEntity>)

    /** Insert-only: keeps existing rows. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMissing(vodStreams: List<VodStreamEntity>)

    @Upsert
    suspend fun upsertAll(entities: List<VodStreamEntity>)

    /**
     * The query matches anywhere in name, and any % or _ it contains acts as a wildcard.
     */
    @Query("SELECT * FROM vod_streams WHERE name LIKE '%' || :query || '%' ORDER BY name ASC")
    fun searchByName(query: String): Flow<List<VodStreamEntity>>

    @Query("DELETE FROM vod_streams WHERE category_id = :categoryId AND id IN (:ids)")
    suspend fun deleteInCategory(categoryId: String, ids: List<Int>)

    /** Per-category replace that keeps each existing row's sync generation. */
    @Transaction
    suspend fun replaceCategory(categoryId: String, entities: List<VodStreamEntity>) {
        // An empty list returns early, leaving the category's rows untouched instead of deleting
        // them all.
        if (entities.isEmpty()) return
        // Look up the stored sync generation of rows that already exist.
        val existing = entities.map { it.id }
            .chunked(500)
            .flatMap { getSyncGens(it) }
            .associate { it.id to it.syncGen }
        // Existing ids keep their stored generation: stored 3 with incoming 5 upserts with 3,
        // while new ids keep the incoming value.
        upsertAll(entities.map { e ->
            val gen = existing[e.id]
            if (gen != null && gen != e.syncGen) e.copy(syncGen = gen) else e
        })
        val keep = entities.map { it.id }.toSet()
        // Ids are sent in batches of 500 to keep each IN list within SQLite's bound-parameter
        // limit.
        getPerCategoryIds(categoryId)
            .filter { it !in keep }
            .chunked(500)
            .forEach { deleteInCategory(categoryId, it) }
    }

    /**
     * Ids with no stored row produce no record, so they are absent from the lookup map.
     */
    @Query("SELECT id, sync_generation AS syncGen FROM vod_streams WHERE id IN (:ids)")
    suspend fun getSyncGens(ids: List<Int>): List<SyncGenRecord>

    /** Deletes rows left over from older sync generations. */
    @Query("DELETE FROM vod_streams WHERE sync_generation < :generation")
    suspend fun deleteStale(generation: Long)

    @Query("SELECT id FROM vod_streams WHERE category_id = :categoryId")
    suspend fun getPerCategoryIds(categoryId: String): List<Int>

    // Full replace: delete every row, then upsert the new list.
    @Query("DELETE FROM vod_streams")
    suspend fun deleteAll()

    /**
     * Both steps share one transaction, so observers never see the table empty between the delete
     * and the upsert.
     */
    @Transaction
    suspend fun replaceAll(vodStreams: List<VodStreamEntity>) {
        deleteAll()
        upsertAll(vodStreams)
    }

    @Query("SELECT COUNT(*) FROM vod_streams")
    fun getCount(): Flow<Int>

    /** Most-recently added movies first, sorted by the per-item `added`
     *  timestamp; rows without a value sort last. */
    @Query("SELECT * FROM vod_streams ORDER BY added DESC NULLS LAST LIMIT :limit")
    fun getLatest(limit: Int): Flow<List<VodStreamEntity>>
}
