/*
 * Maps a LiveStreamEntity onto a plain INSERT of all eleven live_streams columns.
 * LiveStreamDaoImpl pairs it with UpdateEntity inside an EntityUpsertionAdapter. The statement has
 * no conflict clause, so a row that clashes with an existing key makes the insert fail. That
 * failure is what tells the upsert to run the update instead.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.zallafen.iptv.core.database.entity.LiveStreamEntity;

public final class InsertEntity extends EntityInsertionAdapter<LiveStreamEntity> {
    public InsertEntity(@NonNull final RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "INSERT INTO `live_streams` (`id`,`name`,`streamIcon`,`epgChannelId`,`categoryId`,`isAdult`,`tvArchive`,`sortOrder`,`lastUpdated`,`syncGen`,`stalkerCmd`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(@NonNull final SupportSQLiteStatement statement,
            final LiveStreamEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getStreamIcon());
        statement.bindString(4, entity.getEpgChannelId());
        statement.bindString(5, entity.getCategoryId());
        // Booleans are stored as 1 or 0, and the readers in LiveStreamDaoImpl treat any non-zero
        // value as true.
        final int _tmp = entity.isAdult() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.getTvArchive() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        statement.bindLong(8, entity.getSortOrder());
        statement.bindLong(9, entity.getLastUpdated());
        statement.bindLong(10, entity.getSyncGen());
        // stalkerCmd is the only column bound as NULL when absent; the other text columns always
        // go through bindString.
        if (entity.getStalkerCmd() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getStalkerCmd());
        }
    }
}
