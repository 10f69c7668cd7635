/*
 * Rewrites every column of an existing vod_streams row from a VodStreamEntity, matching the row by
 * id, and serves as the update half of upsertAll. Parameters 1 to 11 set the columns in SQL order,
 * and parameter 12 fills the WHERE clause. Both take the same id, so the row keeps its id. An
 * entity whose id matches no row updates nothing.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.VodStreamEntity;

public final class VodUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public VodUpdateAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "UPDATE `vod_streams` SET `id` = ?,`name` = ?,`streamIcon` = ?,`categoryId` = ?,`rating` = ?,`added` = ?,`containerExtension` = ?,`sortOrder` = ?,`lastUpdated` = ?,`syncGen` = ?,`stalkerCmd` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object item) {
    final VodStreamEntity entity = (VodStreamEntity) item;
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getName());
    statement.bindString(3, entity.getStreamIcon());
    statement.bindString(4, entity.getCategoryId());
    statement.bindString(5, entity.getRating());
    statement.bindString(6, entity.getAdded());
    statement.bindString(7, entity.getContainerExtension());
    statement.bindLong(8, entity.getSortOrder());
    statement.bindLong(9, entity.getLastUpdated());
    statement.bindLong(10, entity.getSyncGen());
    if (entity.getStalkerCmd() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getStalkerCmd());
    }
    statement.bindLong(12, entity.getId());
  }
}
