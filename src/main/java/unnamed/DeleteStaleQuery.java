/*
 * Holds the reusable delete for deleteStale. With the argument 7, rows with syncGen 3 are removed,
 * while rows with syncGen 0 or 7 stay.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class DeleteStaleQuery extends SharedSQLiteStatement {
    public DeleteStaleQuery(@NonNull final RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public String createQuery() {
        final String _query = "DELETE FROM live_streams WHERE syncGen != 0 AND syncGen != ?";
        return _query;
    }
}
