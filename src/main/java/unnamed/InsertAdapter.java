/*
 * Writes a SeriesEntity with a plain INSERT and no conflict clause, unlike the OR REPLACE and OR
 * IGNORE writers. bind casts the item to SeriesEntity and fills placeholders 1 to 9 in the column
 * order of the SQL. The series DAO uses it as the insert half of its upsert adapter.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.SeriesEntity;

public final class InsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT INTO `series` (`id`,`name`,`cover`,`categoryId`,`rating`,`lastModified`,`sortOrder`,`lastUpdated`,`syncGen`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public InsertAdapter(RoomDatabase database) {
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
