/*
 * Implements RecentlyWatchedDao with one shared DELETE statement built in the constructor.
 * deleteAll hands a callable to CoroutinesRoom.execute, which acquires the statement, runs it
 * inside a transaction and releases it.
 */
package unnamed;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** DAO over the recently_watched table, in the style of the generated LiveStreamDaoImpl. */
public final class RecentlyWatchedDaoImpl implements RecentlyWatchedDao {
    public final RoomDatabase __db;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RecentlyWatchedDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM recently_watched";
            }
        };
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        // true asks Room to run the callable in its transaction context.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                // The inner try ends the transaction on every path; the outer one returns the
                // statement to the shared slot even if beginTransaction or the delete throws.
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }
}
