/*
 * Maps a LiveStreamEntity onto INSERT OR REPLACE over all eleven live_streams columns, for
 * insertAll in LiveStreamDaoImpl. When a new row clashes with an existing row on a unique key,
 * SQLite deletes the old row and writes the new one. Every column, syncGen included, then takes
 * the incoming value.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.zallafen.iptv.core.database.entity.LiveStreamEntity;

public final class InsertOrReplaceEntity extends EntityInsertionAdapter<LiveStreamEntity> {
    public InsertOrReplaceEntity(@NonNull final RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "INSERT OR REPLACE INTO `live_streams` (`id`,`name`,`streamIcon`,`epgChannelId`,`categoryId`,`isAdult`,`tvArchive`,`sortOrder`,`lastUpdated`,`syncGen`,`stalkerCmd`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(@NonNull final SupportSQLiteStatement statement,
            final LiveStreamEntity entity) {
        // Parameter indexes follow the column list in createQuery, from 1 for id to 11 for
        // stalkerCmd. Reordering one side without the other would store values in the wrong
        // columns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getStreamIcon());
        statement.bindString(4, entity.getEpgChannelId());
        statement.bindString(5, entity.getCategoryId());
        final int _tmp = entity.isAdult() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.getTvArchive() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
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
