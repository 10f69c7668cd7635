package unnamed

import androidx.room.Dao
import androidx.room.Query

/** The recently_watched table; logout and "clear my data" empty it. */
@Dao
interface RecentlyWatchedDao {
    @Query("DELETE FROM recently_watched")
    suspend fun deleteAll()
}
