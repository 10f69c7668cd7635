package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zallafen.iptv.core.database.entity.CategoryEntity
import kotlinx.coroutines.flow.Flow

/** Categories by type ("LIVE", "VOD", "SERIES"), in the order the panel listed them. */
@Dao
interface CategoryDao {
    @Query("SELECT * FROM categories WHERE type = :type ORDER BY rowid")
    fun getByType(type: String): Flow<List<CategoryEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<CategoryEntity>)

    @Query("DELETE FROM categories WHERE type = :type")
    suspend fun deleteByType(type: String)

    /** Replaces every category of [type] in one transaction. */
    @Transaction
    suspend fun replaceByType(type: String, categories: List<CategoryEntity>) {
        deleteByType(type)
        insertAll(categories)
    }
}
