/*
 * Binds one VodStreamEntity into a plain INSERT with no conflict clause and serves as the insert
 * half of the upsert adapter in VodStreamDaoImpl. bind must fill positions 1 to 11 in the same
 * order as the column list in createQuery. stalkerCmd is the only value checked for null and is
 * bound with bindNull, while the other strings are bound exactly as the getters return them.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.VodStreamEntity;

public final class VodInsertAdapter extends EntityInsertionAdapter {
  public VodInsertAdapter(final RoomDatabase database) {
    super(database);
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

  @Override
  public final String createQuery() {
    return "INSERT INTO `vod_streams` (`id`,`name`,`streamIcon`,`categoryId`,`rating`,`added`,`containerExtension`,`sortOrder`,`lastUpdated`,`syncGen`,`stalkerCmd`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }
}
