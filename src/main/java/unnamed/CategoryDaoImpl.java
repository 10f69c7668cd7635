/*
 * Implements CategoryDao on Room by hand. One insert adapter and one shared delete statement are
 * built per DAO, and each write runs on Room's executor inside its own transaction. replaceByType
 * wraps its work in an outer transaction through ReplaceByTypeAction. getByType returns a Flow
 * that re-runs its query whenever the categories table changes and maps each row to a
 * CategoryEntity.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * DAO over the categories table, in the style of the generated LiveStreamDaoImpl: writes run in a
 * transaction on Room's executor, getByType re-runs whenever the table changes.
 */
public final class CategoryDaoImpl implements CategoryDao {
    /**
     * The database used by every statement, transaction and table observer in this DAO.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<CategoryEntity> __insertAdapterOfCategoryEntity;

    /**
     * One compiled DELETE reused across calls. acquire and release must come in pairs, as
     * deleteByType does in its outer finally.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByType;

    public CategoryDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE matches the REPLACE strategy: a row that conflicts on a unique
                // key is deleted and inserted again. Because the row gets a new rowid, it moves to
                // the end of getByType's ORDER BY rowid.
                return "INSERT OR REPLACE INTO `categories` (`id`,`name`,`parentId`,`type`,`icon`,`num`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final CategoryEntity entity) {
                // Placeholders are bound by position 1 to 6, in the column order of the query
                // above. bindString rejects null, so the id, name, type and icon getters must
                // return non-null values.
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getName());
                // parentId and num are bound as long but read back with getInt in getByType.
                statement.bindLong(3, entity.getParentId());
                statement.bindString(4, entity.getType());
                statement.bindString(5, entity.getIcon());
                statement.bindLong(6, entity.getNum());
            }
        };
        this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM categories WHERE type = ?";
            }
        };
    }

    @Override
    public Object insertAll(final List<CategoryEntity> categories, final Continuation<? super Unit> $completion) {
        // true makes Room run the call on its transaction executor. The explicit begin and end
        // make the whole list a single transaction: either every row is written or none is.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertAdapterOfCategoryEntity.insert(categories);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByType(final String type, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is bound before the transaction starts and released in the outer
                // finally, so it returns to the shared slot even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
                _stmt.bindString(1, type);
                try {
                    __db.beginTransaction();
                    try {
                        // Deletes every row of that type; for a type with no rows it changes
                        // nothing.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteByType.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object replaceByType(final String type, final List<CategoryEntity> categories, final Continuation<? super Unit> $completion) {
        // withTransaction runs ReplaceByTypeAction inside one transaction, so its change to the
        // type's rows commits or rolls back as a whole.
        return RoomDatabaseKt.withTransaction(__db, new ReplaceByTypeAction(this, type, categories), $completion);
    }

    @Override
    public Flow<List<CategoryEntity>> getByType(final String type) {
        // Acquired once per Flow and reused on every re-run; it is released only when the Callable
        // is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE type = ? ORDER BY rowid", 1);
        _statement.bindString(1, type);
        // false means the query runs outside a transaction. The table list says what to observe,
        // so any write to categories, of any type, re-runs the query and emits a new list.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"categories"}, new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name on each run, so the column order of SELECT *
                    // does not matter; a missing column throws.
                    final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _parentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _icon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _num = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    // Sized from the cursor's row count. A type with no rows yields an empty list,
                    // not null.
                    final List<CategoryEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new CategoryEntity(_cursor.getString(_id), _cursor.getString(_name), _cursor.getInt(_parentId),
                                _cursor.getString(_type), _cursor.getString(_icon), _cursor.getInt(_num)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
