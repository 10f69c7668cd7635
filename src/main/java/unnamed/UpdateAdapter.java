/*
 * Overwrites all nine columns of the row whose id matches the entity's id. bind fills placeholders
 * 1 to 9 from the entity in column order, then 10 for the WHERE clause. Both id placeholders come
 * from getId, so setting id rewrites it to the value it already has. An entity with no stored row
 * changes nothing.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.SeriesEntity;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE `series` SET `id` = ?,`name` = ?,`cover` = ?,`categoryId` = ?,`rating` = ?,`lastModified` = ?,`sortOrder` = ?,`lastUpdated` = ?,`syncGen` = ? WHERE `id` = ?";
    }

    public UpdateAdapter(RoomDatabase database) {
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
        // Id again for the WHERE clause
        statement.bindLong(10, entity.getId());
    }
}
