/*
 * Maps a LiveStreamEntity onto an UPDATE of the live_streams row with the same id, overwriting all
 * eleven columns. LiveStreamDaoImpl uses it only as the update half of its upsert adapter, after a
 * plain insert has hit a key conflict.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.zallafen.iptv.core.database.entity.LiveStreamEntity;

public final class UpdateEntity extends EntityDeletionOrUpdateAdapter<LiveStreamEntity> {
    public UpdateEntity(@NonNull final RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "UPDATE `live_streams` SET `id` = ?,`name` = ?,`streamIcon` = ?,`epgChannelId` = ?,`categoryId` = ?,`isAdult` = ?,`tvArchive` = ?,`sortOrder` = ?,`lastUpdated` = ?,`syncGen` = ?,`stalkerCmd` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(@NonNull final SupportSQLiteStatement statement,
            final LiveStreamEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getStreamIcon());
        statement.bindString(4, entity.getEpgChannelId());
        statement.bindString(5, entity.getCategoryId());
        // Booleans become 1 or 0, the same encoding InsertEntity uses, so both halves of the
        // upsert store matching values.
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
        // The twelfth parameter feeds WHERE id = ?. Index 1 sets id to the same value, so the row
        // keeps its id, and an entity whose id has no row changes nothing.
        statement.bindLong(12, entity.getId());
    }
}
