/*
 * Implements LiveStreamDao over the live_streams table with Room's runtime helpers. Writes are
 * suspend calls that run through CoroutinesRoom.execute inside a transaction, or through
 * withTransaction around the interface's default methods. One-shot reads are suspend calls, while
 * list and count reads are Flows that re-run their query whenever Room reports that live_streams
 * changed. The constructor builds the insert adapter, the upsert adapter and three reusable delete
 * statements once, and all methods share them and the one database. Rows become LiveStreamEntity
 * objects through columns looked up by name, with 1/0 integers read back as booleans.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabaseKt;

import com.zallafen.iptv.core.database.entity.LiveStreamEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Rows carry a syncGen number that the delete methods compare. deleteStale keeps rows whose
 * syncGen is 0 or equals the cutoff. deleteStaleInCategory keeps, within one category, only rows
 * equal to the cutoff. getPerCategoryIds lists a category's rows whose syncGen is 0.
 */
public final class LiveStreamDaoImpl implements LiveStreamDao {
    /**
     * The database that every statement, adapter, Flow and transaction in this class runs against.
     * The constructor hands this same instance to each helper, so they all share its transaction
     * state.
     */
    public final RoomDatabase __db;

    /**
     * INSERT OR REPLACE adapter used by insertAll; a clashing row is replaced whole, its syncGen
     * included.
     */
    public final InsertOrReplaceEntity __insertAdapterOfLiveStreamEntity;

    /**
     * For each entity, tries the plain InsertEntity insert and falls back to UpdateEntity when
     * that insert hits a unique-key conflict; used only by upsertAll.
     */
    public final EntityUpsertionAdapter<LiveStreamEntity> __upsertionAdapterOflLiveStreamEntity;

    /**
     * The three deletes are SharedSQLiteStatement instances, so their compiled statements are
     * reused between calls. Every acquire must be paired with a release, which the methods below
     * do in a finally block.
     */
    public final DeleteAllQuery __deleteAllQuery;

    public final DeleteStaleQuery __deleteStaleQuery;

    public final DeleteStaleInCategoryQuery __deleteStaleInCategoryQuery;

    public LiveStreamDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfLiveStreamEntity = new InsertOrReplaceEntity(__db);
        this.__deleteAllQuery = new DeleteAllQuery(__db);
        this.__deleteStaleQuery = new DeleteStaleQuery(__db);
        this.__deleteStaleInCategoryQuery = new DeleteStaleInCategoryQuery(__db);
        // InsertEntity and UpdateEntity live only inside the upsert adapter; no method uses either
        // one on its own.
        final EntityInsertionAdapter<LiveStreamEntity> __insertionAdapterOflLiveStreamEntity = new InsertEntity(__db);
        final EntityDeletionOrUpdateAdapter<LiveStreamEntity> __updateAdapterOflLiveStreamEntity = new UpdateEntity(__db);
        this.__upsertionAdapterOflLiveStreamEntity = new EntityUpsertionAdapter<LiveStreamEntity>(__insertionAdapterOflLiveStreamEntity, __updateAdapterOflLiveStreamEntity);
    }

    /**
     * Writes every entity in streams with INSERT OR REPLACE as one suspend call. Passing true to
     * execute runs the callable on Room's transaction executor rather than the caller's thread.
     */
    @Override
    public Object insertAll(final List<LiveStreamEntity> streams,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // endTransaction in the finally commits only if setTransactionSuccessful was
                // reached. If the insert throws on any entity, the whole batch is rolled back and
                // no rows from streams remain.
                __db.beginTransaction();
                try {
                    __insertAdapterOfLiveStreamEntity.insert(streams);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Calls the interface's default replaceAll with this DAO as its receiver. The calls it makes
     * through this object therefore share the surrounding transaction and commit or roll back
     * together.
     */
    @Override
    public Object replaceAll(final List<LiveStreamEntity> streams,
            final Continuation<? super Unit> $completion) {
        // Runs the interface's default implementation inside a transaction
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
          return LiveStreamDao.DefaultImpls.replaceAll(LiveStreamDaoImpl.this, streams, __cont);
        }, $completion);
    }

    /**
     * Same pattern as replaceAll, for the category catId. The default method receives this DAO,
     * catId, streams and a continuation bound to the transaction.
     */
    @Override
    public Object replaceCategory(final String catId, final List<LiveStreamEntity> streams,
            final Continuation<? super Unit> $completion) {
        // Runs the interface's default implementation inside a transaction
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
          return LiveStreamDao.DefaultImpls.replaceCategory(LiveStreamDaoImpl.this, catId, streams, __cont);
        }, $completion);
    }

    /**
     * Removes every row of live_streams with the shared DeleteAllQuery statement, inside a
     * transaction on the transaction executor. Once it commits, open Flows over live_streams, such
     * as getAll and getCount, run their queries again.
     */
    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The statement is acquired before the transaction and released in the outer
                // finally. It goes back to the shared holder even when the delete or the commit
                // throws.
                final SupportSQLiteStatement _stmt = __deleteAllQuery.acquire();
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
                    __deleteAllQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns a Flow of all rows in ascending sortOrder. Each time Room's invalidation tracker
     * reports a change to live_streams, the callable runs again and emits a freshly built list.
     */
    @Override
    public Flow<List<LiveStreamEntity>> getAll() {
        final String _sql = "SELECT * FROM live_streams ORDER BY sortOrder ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means each query run is not wrapped in a transaction. The table array names what
        // Room watches, so any write to live_streams triggers a re-run.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"live_streams"}, new Callable<List<LiveStreamEntity>>() {
            @Override
            @NonNull
            public List<LiveStreamEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name because SELECT * fixes no order in this code.
                    // getColumnIndexOrThrow throws if the table lacks any of these eleven columns.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
                    final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
                    final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
                    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
                    final int _cursorIndexOfStalkerCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "stalkerCmd");
                    // The list is presized from the cursor's row count. An empty table yields an
                    // empty list, never null.
                    final List<LiveStreamEntity> _result = new ArrayList<LiveStreamEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LiveStreamEntity _item;
                        final int _tmpId;
                        // id and sortOrder are read as int and lastUpdated and syncGen as long,
                        // matching the local types handed to the entity constructor below.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpStreamIcon;
                        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                        final String _tmpEpgChannelId;
                        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
                        final String _tmpCategoryId;
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        final boolean _tmpIsAdult;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsAdult);
                        // Any non-zero stored value reads as true; only 0 gives false.
                        _tmpIsAdult = _tmp != 0;
                        final boolean _tmpTvArchive;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfTvArchive);
                        _tmpTvArchive = _tmp_1 != 0;
                        final int _tmpSortOrder;
                        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final long _tmpSyncGen;
                        _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
                        final String _tmpStalkerCmd;
                        // stalkerCmd is tested for NULL before reading. The other text columns are
                        // read with getString without that test.
                        if (_cursor.isNull(_cursorIndexOfStalkerCmd)) {
                            _tmpStalkerCmd = null;
                        } else {
                            _tmpStalkerCmd = _cursor.getString(_cursorIndexOfStalkerCmd);
                        }
                        // Arguments must stay in the constructor's parameter order. Swapping two
                        // values of the same type, such as name and streamIcon, would compile yet
                        // fill the wrong fields.
                        _item = new LiveStreamEntity(_tmpId,_tmpName,_tmpStreamIcon,_tmpEpgChannelId,_tmpCategoryId,_tmpIsAdult,_tmpTvArchive,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen,_tmpStalkerCmd);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The one bound query is reused by every re-run of the Flow, so it cannot be released
            // after a single run. It is returned to Room's pool only when this callable object is
            // finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a Flow of the rows whose categoryId equals catId, in ascending sortOrder. catId is
     * bound once here, so every re-run uses that same category.
     */
    @Override
    public Flow<List<LiveStreamEntity>> getByCategory(final String catId) {
        final String _sql = "SELECT * FROM live_streams WHERE categoryId = ? ORDER BY sortOrder ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, catId);
        // Room watches the whole live_streams table, so a write to any category re-runs this
        // query, even when the rows for catId did not change.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"live_streams"}, new Callable<List<LiveStreamEntity>>() {
            @Override
            @NonNull
            public List<LiveStreamEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
                    final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
                    final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
                    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
                    final int _cursorIndexOfStalkerCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "stalkerCmd");
                    // The row mapping matches getAll column for column. A change to the entity's
                    // fields must be repeated in each copy of this loop in the class.
                    final List<LiveStreamEntity> _result = new ArrayList<LiveStreamEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LiveStreamEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpStreamIcon;
                        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                        final String _tmpEpgChannelId;
                        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
                        final String _tmpCategoryId;
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        final boolean _tmpIsAdult;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsAdult);
                        _tmpIsAdult = _tmp != 0;
                        final boolean _tmpTvArchive;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfTvArchive);
                        _tmpTvArchive = _tmp_1 != 0;
                        final int _tmpSortOrder;
                        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final long _tmpSyncGen;
                        _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
                        final String _tmpStalkerCmd;
                        if (_cursor.isNull(_cursorIndexOfStalkerCmd)) {
                            _tmpStalkerCmd = null;
                        } else {
                            _tmpStalkerCmd = _cursor.getString(_cursorIndexOfStalkerCmd);
                        }
                        _item = new LiveStreamEntity(_tmpId,_tmpName,_tmpStreamIcon,_tmpEpgChannelId,_tmpCategoryId,_tmpIsAdult,_tmpTvArchive,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen,_tmpStalkerCmd);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * One-shot suspend lookup of the row whose id equals id; it resolves to null when no row
     * matches.
     */
    @Override
    public Object getById(final int id, final Continuation<? super LiveStreamEntity> $completion) {
        final String _sql = "SELECT * FROM live_streams WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false sends the read to Room's query executor rather than the transaction executor. The
        // statement was bound before the callable was created.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LiveStreamEntity>() {
            @Override
            @Nullable
            public LiveStreamEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
                    final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
                    final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
                    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
                    final int _cursorIndexOfStalkerCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "stalkerCmd");
                    final LiveStreamEntity _result;
                    // Only the first row is read. With no match, moveToFirst returns false and the
                    // result is null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpStreamIcon;
                        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                        final String _tmpEpgChannelId;
                        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
                        final String _tmpCategoryId;
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        final boolean _tmpIsAdult;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsAdult);
                        _tmpIsAdult = _tmp != 0;
                        final boolean _tmpTvArchive;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfTvArchive);
                        _tmpTvArchive = _tmp_1 != 0;
                        final int _tmpSortOrder;
                        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final long _tmpSyncGen;
                        _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
                        final String _tmpStalkerCmd;
                        if (_cursor.isNull(_cursorIndexOfStalkerCmd)) {
                            _tmpStalkerCmd = null;
                        } else {
                            _tmpStalkerCmd = _cursor.getString(_cursorIndexOfStalkerCmd);
                        }
                        _result = new LiveStreamEntity(_tmpId,_tmpName,_tmpStreamIcon,_tmpEpgChannelId,_tmpCategoryId,_tmpIsAdult,_tmpTvArchive,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen,_tmpStalkerCmd);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Unlike the Flow queries, this statement is used once, so it returns to
                    // Room's pool right after the read, even when mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns a Flow of up to 500 rows whose name contains query, in ascending sortOrder. For
     * query news the bound pattern becomes %news%, so World News HD matches, since SQLite's
     * default LIKE ignores ASCII letter case. Percent or underscore characters inside query are
     * not escaped and act as LIKE wildcards.
     */
    @Override
    public Flow<List<LiveStreamEntity>> searchByName(final String query) {
        // LIMIT applies after ORDER BY, so the 500 rows kept are those with the lowest sortOrder
        // values among the matches.
        final String _sql = "SELECT * FROM live_streams WHERE name LIKE '%' || ? || '%' ORDER BY sortOrder ASC LIMIT 500";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, query);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"live_streams"}, new Callable<List<LiveStreamEntity>>() {
            @Override
            @NonNull
            public List<LiveStreamEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
                    final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
                    final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
                    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
                    final int _cursorIndexOfStalkerCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "stalkerCmd");
                    // Same row mapping as getAll. The limit keeps this list at 500 entries or
                    // fewer.
                    final List<LiveStreamEntity> _result = new ArrayList<LiveStreamEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LiveStreamEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpStreamIcon;
                        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                        final String _tmpEpgChannelId;
                        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
                        final String _tmpCategoryId;
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        final boolean _tmpIsAdult;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsAdult);
                        _tmpIsAdult = _tmp != 0;
                        final boolean _tmpTvArchive;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfTvArchive);
                        _tmpTvArchive = _tmp_1 != 0;
                        final int _tmpSortOrder;
                        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final long _tmpSyncGen;
                        _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
                        final String _tmpStalkerCmd;
                        if (_cursor.isNull(_cursorIndexOfStalkerCmd)) {
                            _tmpStalkerCmd = null;
                        } else {
                            _tmpStalkerCmd = _cursor.getString(_cursorIndexOfStalkerCmd);
                        }
                        _item = new LiveStreamEntity(_tmpId,_tmpName,_tmpStreamIcon,_tmpEpgChannelId,_tmpCategoryId,_tmpIsAdult,_tmpTvArchive,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen,_tmpStalkerCmd);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a Flow of the number of rows in live_streams, re-queried after every change to that
     * table.
     */
    @Override
    public Flow<Integer> getCount() {
        final String _sql = "SELECT COUNT(*) FROM live_streams";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"live_streams"}, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) always yields one row, so the fallback of 0 only covers a cursor
                    // that unexpectedly has no rows.
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        _tmp = _cursor.getInt(0);
                        _result = _tmp;
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Writes each entity within one transaction. The upsert adapter inserts it, and if that insert
     * conflicts on a key it updates the existing row in place. Unlike insertAll, no row is deleted
     * and reinserted.
     */
    @Override
    public Object upsertAll(final List<LiveStreamEntity> streams,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // As in insertAll, a failure on any entity rolls back every row written by this
                // call.
                __db.beginTransaction();
                try {
                    __upsertionAdapterOflLiveStreamEntity.upsert(streams);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes rows whose syncGen is non-zero and differs from cutoffGen. For cutoffGen 7, rows
     * with syncGen 0 or 7 remain and a row with syncGen 6 is removed. With cutoffGen 0, every row
     * with a non-zero syncGen goes.
     */
    @Override
    public Object deleteStale(final long cutoffGen, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __deleteStaleQuery.acquire();
                int _argIndex = 1;
                // The single placeholder is the second comparison; the 0 in the SQL is a literal.
                _stmt.bindLong(_argIndex, cutoffGen);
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
                    __deleteStaleQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns the ids of rows in category catId whose syncGen is 0, in whatever order SQLite
     * yields, since the query has no ORDER BY. A category with no such rows gives an empty list.
     */
    @Override
    public Object getPerCategoryIds(final String catId,
            final Continuation<? super List<Integer>> $completion) {
        final String _sql = "SELECT id FROM live_streams WHERE categoryId = ? AND syncGen = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, catId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
            @Override
            @NonNull
            public List<Integer> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Integer _item;
                        // Column 0 is id, the only selected column.
                        _item = _cursor.getInt(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Deletes rows of category catId whose syncGen differs from cutoffGen; unlike deleteStale,
     * rows with syncGen 0 go too. For catId 5 and cutoffGen 7, rows of that category with syncGen
     * 0 or 6 are deleted and those with 7 stay. Rows of other categories are untouched.
     */
    @Override
    public Object deleteStaleInCategory(final String catId, final long cutoffGen,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __deleteStaleInCategoryQuery.acquire();
                // Placeholders are numbered in SQL order: 1 is categoryId and 2 is the cutoff.
                int _argIndex = 1;
                _stmt.bindString(_argIndex, catId);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, cutoffGen);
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
                    __deleteStaleInCategoryQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Deletes rows of category catId whose id is in ids. The SQL is built on each call because the
     * placeholder count depends on ids.size(), which a SharedSQLiteStatement with fixed text
     * cannot express.
     */
    @Override
    public Object deleteInCategory(final String catId, final List<Integer> ids,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("DELETE FROM live_streams WHERE categoryId = ? AND id IN (");
                final int _inputSize = ids.size();
                // For ids [4, 9] the text ends in id IN (?,?), with catId bound at index 1, 4 at
                // index 2 and 9 at index 3.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                _stmt.bindString(_argIndex, catId);
                _argIndex = 2;
                // Each Integer is unboxed, so a null element in ids throws NullPointerException
                // before the transaction begins.
                for (int _item : ids) {
                    _stmt.bindLong(_argIndex, _item);
                    _argIndex++;
                }
                // Building and binding happen before beginTransaction; only the delete itself runs
                // inside the transaction.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns a Flow of the rows whose id is in ids, in ascending sortOrder. Duplicate ids still
     * give each matching row once, because IN only tests membership. Ids with no row are absent,
     * so the list may be shorter than ids.
     */
    @Override
    public Flow<List<LiveStreamEntity>> getByIds(final List<Integer> ids) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM live_streams WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY sortOrder ASC");
        final String _sql = _stringBuilder.toString();
        // One argument per id. The ids are bound here at call time, so later changes to the passed
        // list do not alter this Flow's query.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        return CoroutinesRoom.createFlow(__db, false, new String[] {"live_streams"}, new Callable<List<LiveStreamEntity>>() {
            @Override
            @NonNull
            public List<LiveStreamEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
                    final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
                    final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
                    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
                    final int _cursorIndexOfStalkerCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "stalkerCmd");
                    final List<LiveStreamEntity> _result = new ArrayList<LiveStreamEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Named _item_1 so it does not clash with the _item loop variable used for
                        // binding in the enclosing method.
                        final LiveStreamEntity _item_1;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpStreamIcon;
                        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                        final String _tmpEpgChannelId;
                        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
                        final String _tmpCategoryId;
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        final boolean _tmpIsAdult;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsAdult);
                        _tmpIsAdult = _tmp != 0;
                        final boolean _tmpTvArchive;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfTvArchive);
                        _tmpTvArchive = _tmp_1 != 0;
                        final int _tmpSortOrder;
                        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final long _tmpSyncGen;
                        _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
                        final String _tmpStalkerCmd;
                        if (_cursor.isNull(_cursorIndexOfStalkerCmd)) {
                            _tmpStalkerCmd = null;
                        } else {
                            _tmpStalkerCmd = _cursor.getString(_cursorIndexOfStalkerCmd);
                        }
                        _item_1 = new LiveStreamEntity(_tmpId,_tmpName,_tmpStreamIcon,_tmpEpgChannelId,_tmpCategoryId,_tmpIsAdult,_tmpTvArchive,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen,_tmpStalkerCmd);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns one SyncGenRecord per stored row whose id is in ids, pairing the id with its
     * syncGen. Ids with no row are left out, and the order is unspecified because the query has no
     * ORDER BY.
     */
    @Override
    public Object getSyncGens(final List<Integer> ids,
            final Continuation<? super List<SyncGenRecord>> $completion) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT id, syncGen FROM live_streams WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The query is bound once and released in the callable's finally, since this read runs
        // only once.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SyncGenRecord>>() {
            @Override
            @NonNull
            public List<SyncGenRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Fixed indexes hold because the SELECT lists id and then syncGen; reordering
                    // that list means changing these two values.
                    final int _cursorIndexOfId = 0;
                    final int _cursorIndexOfSyncGen = 1;
                    final List<SyncGenRecord> _result = new ArrayList<SyncGenRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SyncGenRecord _item_1;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final long _tmpSyncGen;
                        _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
                        _item_1 = new SyncGenRecord(_tmpId,_tmpSyncGen);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Runs the default upsertKeepingSyncGen with this DAO as its receiver inside one transaction.
     * Whatever it does through this object commits or rolls back as a unit.
     */
    @Override
    public Object upsertKeepingSyncGen(final List<LiveStreamEntity> streams,
            final Continuation<? super Unit> $completion) {
        // Runs the interface's default implementation inside a transaction
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
          return LiveStreamDao.DefaultImpls.upsertKeepingSyncGen(LiveStreamDaoImpl.this, streams, __cont);
        }, $completion);
    }

    /**
     * Passes catId, streams, cutoffGen and fullReplace unchanged to the default
     * saveSyncedCategory. It runs inside one transaction, so its steps through this DAO take
     * effect together or not at all.
     */
    @Override
    public Object saveSyncedCategory(final String catId, final List<LiveStreamEntity> streams,
            final long cutoffGen, final boolean fullReplace,
            final Continuation<? super Unit> $completion) {
        // Runs the interface's default implementation inside a transaction
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
          return LiveStreamDao.DefaultImpls.saveSyncedCategory(LiveStreamDaoImpl.this, catId, streams, cutoffGen, fullReplace, __cont);
        }, $completion);
    }

    /**
     * Returns each distinct categoryId found in live_streams once, in unspecified order; an empty
     * table yields an empty list.
     */
    @Override
    public Object getCategoryIds(final Continuation<? super List<String>> $completion) {
        final String _sql = "SELECT DISTINCT categoryId FROM live_streams";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            @NonNull
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        // Column 0 is categoryId, the only selected column.
                        _item = _cursor.getString(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
