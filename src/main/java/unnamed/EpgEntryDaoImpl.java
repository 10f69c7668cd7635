/*
 * Implements EpgEntryDao on Room's epg_entries table. The constructor builds one insertion adapter
 * and two shared DELETE statements, and every call reuses them. Writes run through
 * CoroutinesRoom.execute inside a transaction. getByChannelId returns a Flow that reruns its query
 * each time Room reports a change to epg_entries. Both deletes go through SharedDelete, which
 * keeps the acquire, bind, execute and release order in one place.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.EpgEntryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** DAO over the epg_entries table, in the style of the generated LiveStreamDaoImpl. */
public final class EpgEntryDaoImpl implements EpgEntryDao {
    public final RoomDatabase __db;

    /**
     * Compiles its INSERT once and binds each entity in turn; upsertAll calls it only inside a
     * transaction.
     */
    public final EntityInsertionAdapter<EpgEntryEntity> __upsertAdapterOfEpgEntryEntity;

    /**
     * A shared statement hands out one compiled statement at a time, and each acquire must be
     * matched by a release, which SharedDelete does in a finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public EpgEntryDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__upsertAdapterOfEpgEntryEntity = new EntityInsertionAdapter<EpgEntryEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes a row that clashes on a table key overwrite the stored one
                // instead of failing the batch; the column order here fixes bind positions 1 to 5.
                return "INSERT OR REPLACE INTO `epg_entries` (`channelId`,`start`,`end`,`title`,`description`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final EpgEntryEntity entity) {
                statement.bindString(1, entity.getChannelId());
                statement.bindString(2, entity.getStart());
                statement.bindString(3, entity.getEnd());
                statement.bindString(4, entity.getTitle());
                statement.bindString(5, entity.getDescription());
            }
        };
        this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                // The cutoff is bound as text, so it must be written in the same form as the
                // stored end values for "less than" to mean "ended earlier".
                return "DELETE FROM epg_entries WHERE `end` < ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM epg_entries";
            }
        };
    }

    @Override
    public Flow<List<EpgEntryEntity>> getByChannelId(final String channelId) {
        // The query is acquired and bound once per Flow; every rerun after a table change reuses
        // it with the same channelId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM epg_entries WHERE channelId = ? ORDER BY start", 1);
        _statement.bindString(1, channelId);
        // false means the read is not wrapped in a transaction; the table array is what Room
        // watches to trigger a rerun.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"epg_entries"}, new Callable<List<EpgEntryEntity>>() {
            @Override
            public List<EpgEntryEntity> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up once per run and throw if a column is missing, rather
                    // than reading the wrong one.
                    final int _channelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    final int _start = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _end = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    // Sized to the row count; a channel with no rows gives an empty list, never
                    // null.
                    final List<EpgEntryEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new EpgEntryEntity(_cursor.getString(_channelId), _cursor.getString(_start),
                                _cursor.getString(_end), _cursor.getString(_title), _cursor.getString(_description)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to Room's pool only when the callable is
                // garbage-collected, since the Flow may rerun the query any number of times before
                // then.
                _statement.release();
            }
        });
    }

    @Override
    public Object upsertAll(final List<EpgEntryEntity> entries, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // One transaction covers the whole list: if any insert throws, endTransaction runs
                // without setTransactionSuccessful and none of the entries are kept.
                __db.beginTransaction();
                try {
                    __upsertAdapterOfEpgEntryEntity.insert(entries);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteOlderThan(final String cutoff, final Continuation<? super Unit> $completion) {
        // true asks Room to run the callable in its transaction context; SharedDelete then opens
        // its own transaction as well.
        return CoroutinesRoom.execute(__db, true, new SharedDelete(__preparedStmtOfDeleteOlderThan, cutoff), $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new SharedDelete(__preparedStmtOfDeleteAll, null), $completion);
    }

    /** Runs one shared DELETE (with its one argument, if any) in a transaction. */
    private final class SharedDelete implements Callable<Unit> {
        private final SharedSQLiteStatement shared;
        private final String argument;

        SharedDelete(SharedSQLiteStatement shared, String argument) {
            this.shared = shared;
            this.argument = argument;
        }

        @Override
        public Unit call() {
            final SupportSQLiteStatement _stmt = shared.acquire();
            if (argument != null) _stmt.bindString(1, argument);
            try {
                // The transaction sits inside the outer try, so the statement is released even
                // when begin, execute or commit throws.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            } finally {
                shared.release(_stmt);
            }
        }
    }
}
