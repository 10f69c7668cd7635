/*
 * Holds the reusable delete for deleteStaleInCategory: rows of the bound category whose syncGen
 * differs from the second argument are removed, rows with syncGen 0 included.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class DeleteStaleInCategoryQuery extends SharedSQLiteStatement {
    public DeleteStaleInCategoryQuery(@NonNull final RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public String createQuery() {
        final String _query = "DELETE FROM live_streams WHERE categoryId = ? AND syncGen != ?";
        return _query;
    }
}
