/*
 * Reads and writes rows of the series table as SeriesEntity values. One-shot operations return
 * through a Continuation2, and watched queries return a Flow. Every write runs inside a begin,
 * mark-successful, end transaction on the one shared SqlDatabase. SQL with a fixed shape goes
 * through the statement adapters built in the constructor. SQL whose placeholder count depends on
 * an id list is assembled on each call. Every full-row read maps the same nine columns into a
 * SeriesEntity. A syncGen of 0 is kept apart from the other generations: getPerCategoryIds selects
 * only those rows, and deleteStale never removes them.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabaseKt;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.zallafen.iptv.core.database.entity.SeriesEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class SeriesDaoImpl implements SeriesDao {
    /**
     * Shared database that every adapter below is built on and that every callable reads or writes
     * through.
     */
    public final RoomDatabase database;
    /**
     * Writes whole entities with INSERT OR REPLACE. Only insertAll uses it.
     */
    public final InsertReplaceAdapter insertReplaceAdapter;
    /**
     * Writes whole entities with INSERT OR IGNORE. Only insertMissing uses it.
     */
    public final InsertIgnoreAdapter insertIgnoreAdapter;
    /**
     * Holds the unconditional DELETE used by deleteAll. It is acquired and released around each
     * use.
     */
    public final DeleteAllAdapter deleteAllAdapter;
    /**
     * Holds the DELETE that keeps syncGen 0 and one given generation. It is used by deleteStale.
     */
    public final DeleteStaleAdapter deleteStaleAdapter;
    /**
     * Pairs a plain INSERT writer with an update-by-id writer, and is used only by upsertAll.
     */
    public final EntityUpsertionAdapter<SeriesEntity> upsertAdapter;

    /**
     * Builds every adapter once against the same database, so the DAO and all its adapters work on
     * a single SqlDatabase for the life of this instance.
     */
    public SeriesDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertReplaceAdapter = new InsertReplaceAdapter(database);
        this.insertIgnoreAdapter = new InsertIgnoreAdapter(database);
        this.deleteAllAdapter = new DeleteAllAdapter(database);
        this.deleteStaleAdapter = new DeleteStaleAdapter(database);
        this.upsertAdapter = new EntityUpsertionAdapter<>(new InsertAdapter(database), new UpdateAdapter(database));
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                SharedSQLiteStatement adapter = deleteAllAdapter;
                RoomDatabase db = database;
                SupportSQLiteStatement statement = adapter.acquire();
                Unit result;
                try {
                    db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Reached only when executeUpdateDelete did not throw; endTransaction
                        // below runs in either case.
                        db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    adapter.release(statement);
                }
                return result;
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object deleteInCategory(final String categoryId, final List<Integer> ids, Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                StringBuilder sb = new StringBuilder("DELETE FROM series WHERE categoryId = ? AND id IN (");
                // For ids [5, 9], placeholders are appended for 2 values, categoryId binds at
                // index 1, 5 at index 2 and 9 at index 3. An empty list binds no id at all.
                StringUtil.appendPlaceholders(sb, ids.size());
                String sql = sb.append(")").toString();
                SupportSQLiteStatement statement = database.compileStatement(sql);
                statement.bindString(1, categoryId);
                // Id arguments follow the category argument
                int index = 2;
                for (Integer id : ids) {
                    // Each element is unboxed with intValue, so a null element in ids throws here,
                    // before any transaction has begun.
                    statement.bindLong(index, id.intValue());
                    index++;
                }
                RoomDatabase db = database;
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object deleteStale(final long syncGen, Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                SharedSQLiteStatement adapter = deleteStaleAdapter;
                RoomDatabase db = database;
                SupportSQLiteStatement statement = adapter.acquire();
                // The generation fills the shared statement's only placeholder, and it is bound
                // before the transaction begins.
                statement.bindLong(1, syncGen);
                Unit result;
                try {
                    db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    adapter.release(statement);
                }
                return result;
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Flow<List<SeriesEntity>> getAll() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM series ORDER BY sortOrder ASC", 0);
        // Table list handed to CoroutinesRoom.createFlow together with the callable. It names the
        // one table this query reads.
        String[] tables = {"series"};
        Callable<List<SeriesEntity>> callable = new Callable<List<SeriesEntity>>() {
            // Unlike getById, call never releases the query, so the same acquired query serves
            // every call of this callable.
            @Override
            public final List<SeriesEntity> call() throws Exception {
                // Column indexes are looked up by name once per call, before the loop, so the
                // mapping does not depend on the column order that SELECT * yields.
                Cursor cursor = CursorQueries.query(database, query);
                ArrayList<SeriesEntity> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                    int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int syncGenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncGen");
                    // The list is presized to the cursor's row count. The finally below closes the
                    // cursor even if reading a row throws.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.getString(nameIndex);
                        String cover = cursor.getString(coverIndex);
                        String category = cursor.getString(categoryIdIndex);
                        String rating = cursor.getString(ratingIndex);
                        String lastModified = cursor.getString(lastModifiedIndex);
                        int sortOrder = cursor.getInt(sortOrderIndex);
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        long syncGen = cursor.getLong(syncGenIndex);
                        // Arguments must stay in the SeriesEntity constructor order: id, name,
                        // cover, categoryId, rating, lastModified, sortOrder, lastUpdated,
                        // syncGen. Here id and sortOrder are read as int, lastUpdated and syncGen
                        // as long, and the rest as strings.
                        list.add(new SeriesEntity(id, name, cover, category, rating, lastModified, sortOrder, lastUpdated, syncGen));
                    }
                } finally {
                    cursor.close();
                }
                // An empty table yields an empty list, never null.
                return list;
            }

            // The query is released once the flow no longer holds this callable
            @Override
            public final void finalize() {
                query.release();
            }
        };
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    @Override
    public final Flow<List<SeriesEntity>> getByCategory(final String categoryId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM series WHERE categoryId = ? ORDER BY sortOrder ASC", 1);
        // The category goes to placeholder 1, the only argument that acquire was sized for.
        query.bindString(1, categoryId);
        String[] tables = {"series"};
        Callable<List<SeriesEntity>> callable = new Callable<List<SeriesEntity>>() {
            @Override
            public final List<SeriesEntity> call() throws Exception {
                Cursor cursor = CursorQueries.query(database, query);
                ArrayList<SeriesEntity> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                    int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int syncGenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncGen");
                    // Rows arrive in ascending sortOrder. A category with no rows gives an empty
                    // list.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.getString(nameIndex);
                        String cover = cursor.getString(coverIndex);
                        String category = cursor.getString(categoryIdIndex);
                        String rating = cursor.getString(ratingIndex);
                        String lastModified = cursor.getString(lastModifiedIndex);
                        int sortOrder = cursor.getInt(sortOrderIndex);
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        long syncGen = cursor.getLong(syncGenIndex);
                        list.add(new SeriesEntity(id, name, cover, category, rating, lastModified, sortOrder, lastUpdated, syncGen));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public final void finalize() {
                query.release();
            }
        };
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    @Override
    public final Object getById(int seriesId, Continuation<? super SeriesEntity> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM series WHERE id = ?", 1);
        query.bindLong(1, seriesId);
        CancellationSignal signal = new CancellationSignal();
        Callable<SeriesEntity> callable = new Callable<SeriesEntity>() {
            @Override
            public final SeriesEntity call() throws Exception {
                RoomDatabase db = database;
                RoomSQLiteQuery statementQuery = query;
                Cursor cursor = CursorQueries.query(db, statementQuery);
                SeriesEntity entity;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                    int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int syncGenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncGen");
                    // Only the first row is mapped, and any later rows are left unread.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.getString(nameIndex);
                        String cover = cursor.getString(coverIndex);
                        String category = cursor.getString(categoryIdIndex);
                        String rating = cursor.getString(ratingIndex);
                        String lastModified = cursor.getString(lastModifiedIndex);
                        int sortOrder = cursor.getInt(sortOrderIndex);
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        long syncGen = cursor.getLong(syncGenIndex);
                        entity = new SeriesEntity(id, name, cover, category, rating, lastModified, sortOrder, lastUpdated, syncGen);
                    } else {
                        // When no row has this id, the continuation receives null rather than an
                        // exception.
                        entity = null;
                    }
                } finally {
                    cursor.close();
                    // Released right after the cursor is closed, because this callable produces a
                    // single result. The flow queries above instead keep theirs until finalize.
                    statementQuery.release();
                }
                return entity;
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Flow<List<SeriesEntity>> getByIds(List<Integer> ids) {
        StringBuilder sb = new StringBuilder("SELECT * FROM series WHERE id IN (");
        int size = ids.size();
        StringUtil.appendPlaceholders(sb, size);
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.append(")").toString(), size);
        int index = 1;
        for (Integer id : ids) {
            // Unboxing happens here while the flow is being built, so a null element throws from
            // getByIds itself, not from the flow.
            query.bindLong(index, id.intValue());
            index++;
        }
        String[] tables = {"series"};
        Callable<List<SeriesEntity>> callable = new Callable<List<SeriesEntity>>() {
            @Override
            public final List<SeriesEntity> call() throws Exception {
                Cursor cursor = CursorQueries.query(database, query);
                ArrayList<SeriesEntity> entities;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                    int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int syncGenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncGen");
                    // The SQL has no ORDER BY, so the list order is not tied to the order of ids.
                    // Ids with no row are simply absent. A duplicated id still matches its row
                    // only once, since IN tests membership.
                    entities = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.getString(nameIndex);
                        String cover = cursor.getString(coverIndex);
                        String category = cursor.getString(categoryIdIndex);
                        String rating = cursor.getString(ratingIndex);
                        String lastModified = cursor.getString(lastModifiedIndex);
                        int sortOrder = cursor.getInt(sortOrderIndex);
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        long syncGen = cursor.getLong(syncGenIndex);
                        entities.add(new SeriesEntity(id, name, cover, category, rating, lastModified, sortOrder, lastUpdated, syncGen));
                    }
                } finally {
                    cursor.close();
                }
                return entities;
            }

            @Override
            public final void finalize() {
                query.release();
            }
        };
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    @Override
    public final Flow<Integer> getCount() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM series", 0);
        String[] tables = {"series"};
        Callable<Integer> callable = new Callable<Integer>() {
            @Override
            public final Integer call() throws Exception {
                Cursor cursor = CursorQueries.query(database, query);
                try {
                    // If the cursor has no first row, 0 is returned instead of reading column 0.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                query.release();
            }
        };
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    @Override
    public final Flow<List<SeriesEntity>> getLatest(int limit) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM series ORDER BY lastModified DESC LIMIT ?", 1);
        // In SQLite a negative LIMIT sets no upper bound, so a negative limit returns every row.
        query.bindLong(1, limit);
        String[] tables = {"series"};
        Callable<List<SeriesEntity>> callable = new Callable<List<SeriesEntity>>() {
            @Override
            public final List<SeriesEntity> call() throws Exception {
                Cursor cursor = CursorQueries.query(database, query);
                ArrayList<SeriesEntity> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                    int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int syncGenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncGen");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.getString(nameIndex);
                        String cover = cursor.getString(coverIndex);
                        String category = cursor.getString(categoryIdIndex);
                        String rating = cursor.getString(ratingIndex);
                        String lastModified = cursor.getString(lastModifiedIndex);
                        int sortOrder = cursor.getInt(sortOrderIndex);
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        long syncGen = cursor.getLong(syncGenIndex);
                        list.add(new SeriesEntity(id, name, cover, category, rating, lastModified, sortOrder, lastUpdated, syncGen));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public final void finalize() {
                query.release();
            }
        };
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    @Override
    public final Object getPerCategoryIds(String categoryId, Continuation<? super List<Integer>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM series WHERE categoryId = ? AND syncGen = 0", 1);
        query.bindString(1, categoryId);
        CancellationSignal signal = new CancellationSignal();
        Callable<List<Integer>> callable = new Callable<List<Integer>>() {
            @Override
            public final List<Integer> call() throws Exception {
                RoomDatabase db = database;
                RoomSQLiteQuery statementQuery = query;
                Cursor cursor = CursorQueries.query(db, statementQuery);
                ArrayList<Integer> list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(Integer.valueOf(cursor.getInt(0)));
                    }
                } finally {
                    cursor.close();
                    statementQuery.release();
                }
                return list;
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object getSyncGens(List<Integer> ids, Continuation<? super List<SyncGenRecord>> continuation) {
        StringBuilder sb = new StringBuilder("SELECT id, syncGen FROM series WHERE id IN (");
        int size = ids.size();
        StringUtil.appendPlaceholders(sb, size);
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.append(")").toString(), size);
        int index = 1;
        for (Integer id : ids) {
            query.bindLong(index, id.intValue());
            index++;
        }
        CancellationSignal signal = new CancellationSignal();
        Callable<List<SyncGenRecord>> callable = new Callable<List<SyncGenRecord>>() {
            @Override
            public final List<SyncGenRecord> call() throws Exception {
                RoomDatabase db = database;
                RoomSQLiteQuery statementQuery = query;
                Cursor cursor = CursorQueries.query(db, statementQuery);
                ArrayList<SyncGenRecord> list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Positions follow the SELECT list: position 0 is id and position 1 is
                        // syncGen.
                        int id = cursor.getInt(0);
                        long syncGen = cursor.getLong(1);
                        list.add(new SyncGenRecord(id, syncGen));
                    }
                } finally {
                    cursor.close();
                    statementQuery.release();
                }
                return list;
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object insertAll(final List<SeriesEntity> entities, Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                RoomDatabase db = database;
                db.beginTransaction();
                try {
                    insertReplaceAdapter.insert(entities);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object insertMissing(final List<SeriesEntity> entities, Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                RoomDatabase db = database;
                db.beginTransaction();
                try {
                    insertIgnoreAdapter.insert(entities);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object replaceAll(List<SeriesEntity> list, Continuation<? super Unit> continuation) {
        ReplaceAllBlock block = new ReplaceAllBlock(this, list);
        return RoomDatabaseKt.withTransaction(database, block, continuation);
    }

    @Override
    public final Object replaceCategory(String categoryId, List<SeriesEntity> list, Continuation<? super Unit> continuation) {
        ReplaceCategoryBlock block = new ReplaceCategoryBlock(this, categoryId, list);
        return RoomDatabaseKt.withTransaction(database, block, continuation);
    }

    @Override
    public final Flow<List<SeriesEntity>> searchByName(String namePart) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM series WHERE name LIKE '%' || ? || '%' ORDER BY sortOrder ASC LIMIT 200", 1);
        query.bindString(1, namePart);
        String[] tables = {"series"};
        Callable<List<SeriesEntity>> callable = new Callable<List<SeriesEntity>>() {
            @Override
            public final List<SeriesEntity> call() throws Exception {
                Cursor cursor = CursorQueries.query(database, query);
                ArrayList<SeriesEntity> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                    int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int syncGenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncGen");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.getString(nameIndex);
                        String cover = cursor.getString(coverIndex);
                        String category = cursor.getString(categoryIdIndex);
                        String rating = cursor.getString(ratingIndex);
                        String lastModified = cursor.getString(lastModifiedIndex);
                        int sortOrder = cursor.getInt(sortOrderIndex);
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        long syncGen = cursor.getLong(syncGenIndex);
                        list.add(new SeriesEntity(id, name, cover, category, rating, lastModified, sortOrder, lastUpdated, syncGen));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public final void finalize() {
                query.release();
            }
        };
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    @Override
    public final Object upsertAll(final List<SeriesEntity> entities, Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                RoomDatabase db = database;
                db.beginTransaction();
                try {
                    upsertAdapter.upsert(entities);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
