/*
 * Writes a SeriesEntity with INSERT OR REPLACE. When the new row conflicts on a unique key, SQLite
 * deletes the old row and inserts this one, so every column takes the entity's values. bind casts
 * the item to SeriesEntity and fills placeholders 1 to 9 in the SQL's column order.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.SeriesEntity;

public final class InsertReplaceAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `series` (`id`,`name`,`cover`,`categoryId`,`rating`,`lastModified`,`sortOrder`,`lastUpdated`,`syncGen`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public InsertReplaceAdapter(RoomDatabase database) {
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
