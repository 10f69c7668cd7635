/*
 * Writes a SeriesEntity with INSERT OR IGNORE. A row that would conflict with a stored one is
 * skipped, and the stored row stays untouched. bind casts the item to SeriesEntity, so any other
 * item type throws ClassCastException. It then fills placeholders 1 to 9 in the SQL's column
 * order.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.SeriesEntity;

public final class InsertIgnoreAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `series` (`id`,`name`,`cover`,`categoryId`,`rating`,`lastModified`,`sortOrder`,`lastUpdated`,`syncGen`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public InsertIgnoreAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        SeriesEntity entity = (SeriesEntity) item;
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getCover());
        statement.bindString(4, entity.getCategoryId());
        statement.bindString(5, entity.getRating());
        statement.bindString(6, entity.getLastModified());
        statement.bindLong(7, entity.getSortOrder());
        statement.bindLong(8, entity.getLastUpdated());
        statement.bindLong(9, entity.getSyncGen());
    }
}
