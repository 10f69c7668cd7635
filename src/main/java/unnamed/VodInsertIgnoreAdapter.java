/*
 * Writes VodStreamEntity rows with INSERT OR IGNORE for insertMissing, so a row that conflicts
 * with a stored one is skipped and the stored row stays as it was. Parameters 1 to 11 follow the
 * column order in the SQL text. A null stalkerCmd is bound as SQL NULL, and every other field is
 * bound directly from its getter.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.VodStreamEntity;

public final class VodInsertIgnoreAdapter extends EntityInsertionAdapter {
  public VodInsertIgnoreAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR IGNORE INTO `vod_streams` (`id`,`name`,`streamIcon`,`categoryId`,`rating`,`added`,`containerExtension`,`sortOrder`,`lastUpdated`,`syncGen`,`stalkerCmd`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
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
  }
}
