/*
 * Reads and writes rows of the vod_streams table, turning each row into a VodStreamEntity and
 * back. Every write runs as a suspending call through CoroutinesRoom.execute inside a database
 * transaction. It uses one of three tools: a writer adapter built once in the constructor, a
 * shared prepared statement that is acquired and released around each use, or a statement compiled
 * per call when the SQL text depends on the length of a list. Reads come in two kinds. Flow
 * queries re-run whenever vod_streams changes and keep their bound statement until the Callable is
 * finalized. One-shot suspending queries release their statement as soon as the cursor closes.
 * Every full-row read maps the same eleven columns the same way.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabaseKt;

import com.zallafen.iptv.core.database.entity.VodStreamEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * All database access goes through the single RoomDatabase passed to the constructor, and the
 * writer objects below are built once and reused on every call, so each instance is tied to that
 * one database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VodStreamDaoImpl implements VodStreamDao {
  // Shared by every method; each transaction in this class begins and ends on it.
  public final RoomDatabase __db;

  // Writes with INSERT OR REPLACE; only insertAll uses it.
  public final VodInsertReplaceAdapter __insertReplaceAdapterOfVodStreamEntity;

  // Writes with INSERT OR IGNORE; only insertMissing uses it.
  public final VodInsertIgnoreAdapter __insertIgnoreAdapterOfVodStreamEntity;

  // Combines the plain insert adapter with the update-by-id adapter; only upsertAll uses it.
  public final EntityUpsertionAdapter<VodStreamEntity> __upsertionAdapterOfVodStreamEntity;

  // A shared statement with no parameters; it must be acquired before use and released afterwards,
  // as deleteAll does.
  public final DeleteAllStatement __preparedStmtOfDeleteAll;

  // Follows the same acquire and release rule, and carries one bound parameter, the generation to
  // keep.
  public final DeleteStaleStatement __preparedStmtOfDeleteStale;

  public VodStreamDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Checks the database argument before any adapter or statement is built on it.
    Intrinsics.checkNotNullParameter(__db, "database");
    this.__insertReplaceAdapterOfVodStreamEntity = new VodInsertReplaceAdapter(__db);
    this.__insertIgnoreAdapterOfVodStreamEntity = new VodInsertIgnoreAdapter(__db);
    // The insert half carries no conflict clause, unlike the two adapters above, and the update
    // half matches rows by id.
    this.__upsertionAdapterOfVodStreamEntity = new EntityUpsertionAdapter<VodStreamEntity>(new VodInsertAdapter(__db), new VodUpdateAdapter(__db));
    this.__preparedStmtOfDeleteAll = new DeleteAllStatement(__db);
    this.__preparedStmtOfDeleteStale = new DeleteStaleStatement(__db);
  }

  @Override
  public final Object upsertAll(final List<VodStreamEntity> streams,
      final Continuation<? super Unit> $completion) {
    // Runs the whole batch on Room's executor and suspends the caller until the transaction has
    // ended; the returned value is Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list, so a failure on any element also discards the
        // elements already written before it.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfVodStreamEntity.upsert(streams);
          // Reached only when upsert returned normally. If upsert threw, endTransaction in the
          // finally block closes the transaction without this mark, and nothing from the batch is
          // kept.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public final Object insertAll(final List<VodStreamEntity> streams,
      final Continuation<? super Unit> $completion) {
    // Uses the same transaction pattern as upsertAll, but with INSERT OR REPLACE semantics.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An element that conflicts with a stored row replaces it, and so does an element that
          // conflicts with an earlier element of the same list. Among duplicates, the last one
          // wins.
          __insertReplaceAdapterOfVodStreamEntity.insert(streams);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public final Object insertMissing(final List<VodStreamEntity> streams,
      final Continuation<? super Unit> $completion) {
    // Uses the same transaction pattern, but with INSERT OR IGNORE semantics.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Conflicting elements are skipped and existing rows stay untouched. Among duplicates
          // inside the list, the first one is kept.
          __insertIgnoreAdapterOfVodStreamEntity.insert(streams);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public final Object replaceAll(final List<VodStreamEntity> streams,
      final Continuation<? super Unit> $completion) {
    // The whole replacement runs inside one database transaction.
    ReplaceAllTransaction transaction = new ReplaceAllTransaction(this, streams);
    // ReplaceAllTransaction receives this DAO and the list, so the work it does can call back into
    // the methods above while the outer transaction is open.
    return RoomDatabaseKt.withTransaction(__db, transaction, $completion);
  }

  @Override
  public final Object replaceCategory(final String categoryId, final List<VodStreamEntity> streams,
      final Continuation<? super Unit> $completion) {
    // The transaction object gets this DAO, the category and the list. withTransaction runs it as
    // one unit, so whatever database work it does either all commits or all rolls back.
    ReplaceCategoryTransaction transaction = new ReplaceCategoryTransaction(this, categoryId, streams);
    return RoomDatabaseKt.withTransaction(__db, transaction, $completion);
  }

  @Override
  public final Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction opens and released in the outer
        // finally, so it is returned even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row, including those with syncGen 0, unlike deleteStale.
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

  @Override
  public final Object deleteStale(final long currentGen,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired first and its one parameter is bound before the
        // transaction starts.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStale.acquire();
        int _argIndex = 1;
        // Binds the generation to keep. Example: with currentGen 5, rows with syncGen 3 or 4 are
        // deleted, while rows with syncGen 5 or syncGen 0 remain.
        _stmt.bindLong(_argIndex, currentGen);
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
          // Releases the shared statement whether the delete succeeded or threw.
          __preparedStmtOfDeleteStale.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public final Flow<List<VodStreamEntity>> getAll() {
    // Sorted by sortOrder ascending; SQL sets no order among rows with equal sortOrder.
    final String _sql = "SELECT * FROM vod_streams ORDER BY sortOrder ASC";
    // Takes zero arguments. The statement lives as long as the Flow's Callable, because the Flow
    // calls call() again after each change and needs the same statement every time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells Room which changes re-trigger the query, so a write to vod_streams
    // through any method here makes every collector receive a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"vod_streams"}, new Callable<List<VodStreamEntity>>() {
      @Override
      @SuppressWarnings("MissingPermission")
      public List<VodStreamEntity> call() throws Exception {
        // Each run opens a new cursor and closes it in finally, even if mapping a row throws.
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          // Columns are looked up by name rather than by fixed position, so a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
          final int _cursorIndexOfStalkerCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "stalkerCmd");
          // Pre-sized to the row count; an empty table yields an empty list, not null.
          final List<VodStreamEntity> _result = new ArrayList<VodStreamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VodStreamEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStreamIcon;
            _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpAdded;
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            final String _tmpContainerExtension;
            _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final long _tmpSyncGen;
            _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
            final String _tmpStalkerCmd;
            // stalkerCmd is the only column given a null check; a SQL NULL there becomes a Java
            // null passed to VodStreamEntity.
            if (_cursor.isNull(_cursorIndexOfStalkerCmd)) {
              _tmpStalkerCmd = null;
            } else {
              _tmpStalkerCmd = _cursor.getString(_cursorIndexOfStalkerCmd);
            }
            // The eleven values are passed in the constructor's parameter order, and all of them
            // come from the current row.
            _item = new VodStreamEntity(_tmpId,_tmpName,_tmpStreamIcon,_tmpCategoryId,_tmpRating,_tmpAdded,_tmpContainerExtension,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen,_tmpStalkerCmd);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        // Released only when this Callable is garbage collected, because call() may run many times
        // before then. Releasing it inside call() would break the next re-run.
        _statement.release();
      }
    });
  }

  @Override
  public final Flow<List<VodStreamEntity>> getByCategory(final String categoryId) {
    // Matches categoryId exactly. The value is bound once, when the Flow is created, so watching a
    // different category needs a new call.
    final String _sql = "SELECT * FROM vod_streams WHERE categoryId = ? ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryId);
    // Re-runs with the same bound category whenever vod_streams changes, even when the change
    // touched other categories.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"vod_streams"}, new Callable<List<VodStreamEntity>>() {
      @Override
      @SuppressWarnings("MissingPermission")
      public List<VodStreamEntity> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
          final int _cursorIndexOfStalkerCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "stalkerCmd");
          final List<VodStreamEntity> _result = new ArrayList<VodStreamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VodStreamEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStreamIcon;
            _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpAdded;
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            final String _tmpContainerExtension;
            _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final long _tmpSyncGen;
            _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
            final String _tmpStalkerCmd;
            // The same null rule as in getAll applies: only stalkerCmd can come back as null.
            if (_cursor.isNull(_cursorIndexOfStalkerCmd)) {
              _tmpStalkerCmd = null;
            } else {
              _tmpStalkerCmd = _cursor.getString(_cursorIndexOfStalkerCmd);
            }
            _item = new VodStreamEntity(_tmpId,_tmpName,_tmpStreamIcon,_tmpCategoryId,_tmpRating,_tmpAdded,_tmpContainerExtension,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen,_tmpStalkerCmd);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        // Kept until finalize for the same re-run reason as in getAll.
        _statement.release();
      }
    });
  }

  @Override
  public final Flow<List<VodStreamEntity>> searchByName(final String query) {
    // Matches names that contain the query anywhere. SQLite LIKE treats % and _ inside the query
    // as wildcards and, by default, ignores ASCII letter case. At most 200 rows are returned, the
    // first 200 by sortOrder.
    final String _sql = "SELECT * FROM vod_streams WHERE name LIKE '%' || ? || '%' ORDER BY sortOrder ASC LIMIT 200";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The query text is bound as a parameter, and SQLite concatenates it with the % signs at run
    // time.
    _statement.bindString(_argIndex, query);
    // Every change to vod_streams re-runs the search, still capped at 200 rows.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"vod_streams"}, new Callable<List<VodStreamEntity>>() {
      @Override
      @SuppressWarnings("MissingPermission")
      public List<VodStreamEntity> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
          final int _cursorIndexOfStalkerCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "stalkerCmd");
          final List<VodStreamEntity> _result = new ArrayList<VodStreamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VodStreamEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStreamIcon;
            _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpAdded;
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            final String _tmpContainerExtension;
            _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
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
            _item = new VodStreamEntity(_tmpId,_tmpName,_tmpStreamIcon,_tmpCategoryId,_tmpRating,_tmpAdded,_tmpContainerExtension,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen,_tmpStalkerCmd);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        // Released only on finalize, like the other Flow queries.
        _statement.release();
      }
    });
  }

  @Override
  public final Flow<Integer> getCount() {
    // Emits a new count after each change to vod_streams.
    final String _sql = "SELECT COUNT(*) FROM vod_streams";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"vod_streams"}, new Callable<Integer>() {
      @Override
      @SuppressWarnings("MissingPermission")
      public Integer call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so the fallback to 0 in the else branch only guards
          // against an empty cursor.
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
      public final void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public final Object getPerCategoryIds(final String categoryId,
      final Continuation<? super List<Integer>> $completion) {
    // Only rows of this category whose syncGen is 0 are returned; rows carrying any non-zero
    // generation are left out.
    final String _sql = "SELECT id FROM vod_streams WHERE categoryId = ? AND syncGen = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryId);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      @SuppressWarnings("MissingPermission")
      public List<Integer> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _item;
            // Reads column 0, the only column selected.
            _item = _cursor.getInt(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot query, so the statement is released right after the cursor closes,
          // in the same finally block.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public final Flow<List<VodStreamEntity>> getByIds(final List<Integer> ids) {
    // There is no ORDER BY, so rows need not follow the order of ids. An id with no row
    // contributes nothing, and an id listed twice still yields a single row.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM vod_streams WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends one placeholder per id so the SQL has exactly as many parameters as are bound below;
    // the SQL text therefore changes with the list length.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size. Example: ids [7, 9, 12] bind 7, 9 and 12 at indexes
    // 1, 2 and 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The id list is fixed when the Flow is created, but the rows are read again after each change
    // to vod_streams.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"vod_streams"}, new Callable<List<VodStreamEntity>>() {
      @Override
      @SuppressWarnings("MissingPermission")
      public List<VodStreamEntity> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
          final int _cursorIndexOfStalkerCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "stalkerCmd");
          final List<VodStreamEntity> _result = new ArrayList<VodStreamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VodStreamEntity _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStreamIcon;
            _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpAdded;
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            final String _tmpContainerExtension;
            _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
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
            _item_1 = new VodStreamEntity(_tmpId,_tmpName,_tmpStreamIcon,_tmpCategoryId,_tmpRating,_tmpAdded,_tmpContainerExtension,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen,_tmpStalkerCmd);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        // Held until finalize because the Flow may re-run the same bound statement many times.
        _statement.release();
      }
    });
  }

  @Override
  public final Object getById(final int id,
      final Continuation<? super VodStreamEntity> $completion) {
    // Looks up a row by id; the method returns null instead of throwing when no row matches.
    final String _sql = "SELECT * FROM vod_streams WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VodStreamEntity>() {
      @Override
      @SuppressWarnings("MissingPermission")
      public VodStreamEntity call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
          final int _cursorIndexOfStalkerCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "stalkerCmd");
          final VodStreamEntity _result;
          // Only the first row is read; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStreamIcon;
            _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpAdded;
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            final String _tmpContainerExtension;
            _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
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
            _result = new VodStreamEntity(_tmpId,_tmpName,_tmpStreamIcon,_tmpCategoryId,_tmpRating,_tmpAdded,_tmpContainerExtension,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen,_tmpStalkerCmd);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released together with the cursor, since this query runs once.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public final Flow<List<VodStreamEntity>> getLatest(final int limit) {
    // Returns the newest rows by added, in descending order, with the limit bound as a number. In
    // SQLite a negative LIMIT means no limit, so passing -1 returns every row.
    final String _sql = "SELECT * FROM vod_streams ORDER BY added DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"vod_streams"}, new Callable<List<VodStreamEntity>>() {
      @Override
      @SuppressWarnings("MissingPermission")
      public List<VodStreamEntity> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
          final int _cursorIndexOfStalkerCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "stalkerCmd");
          final List<VodStreamEntity> _result = new ArrayList<VodStreamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VodStreamEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStreamIcon;
            _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpAdded;
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            final String _tmpContainerExtension;
            _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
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
            _item = new VodStreamEntity(_tmpId,_tmpName,_tmpStreamIcon,_tmpCategoryId,_tmpRating,_tmpAdded,_tmpContainerExtension,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen,_tmpStalkerCmd);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        // Kept until finalize, like the other Flow queries.
        _statement.release();
      }
    });
  }

  @Override
  public final Object deleteInCategory(final String categoryId, final List<Integer> ids,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built inside call() and compiled on each call, because the number of id
        // placeholders changes with the list and no shared statement can fit every length.
        final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM vod_streams WHERE categoryId = ? AND id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // categoryId takes index 1 and the ids start at index 2. Example: category "a" with ids
        // [4, 8] binds "a", 4 and 8 at indexes 1, 2 and 3.
        _stmt.bindString(_argIndex, categoryId);
        _argIndex = 2;
        for (int _item : ids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // Deletes only rows that match both the category and one of the ids; a listed id that
          // belongs to another category is kept.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public final Object getSyncGens(final List<Integer> ids,
      final Continuation<? super List<SyncGenRecord>> $completion) {
    // Returns one (id, syncGen) pair per matching row; ids with no row are simply absent from the
    // result.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT id, syncGen FROM vod_streams WHERE id IN (");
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
    // Lets Room cancel the query if the caller's coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SyncGenRecord>>() {
      @Override
      @SuppressWarnings("MissingPermission")
      public List<SyncGenRecord> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          // Fixed indexes work here because the SELECT lists exactly two columns, id and then
          // syncGen; changing that column list means changing these indexes.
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
          // Released in finally, since the query runs once.
          _statement.release();
        }
      }
    }, $completion);
  }
}
