/*
 * Supplies the reusable SQL that deleteAll in LiveStreamDaoImpl runs: it removes every row of
 * live_streams and takes no arguments to bind.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class DeleteAllQuery extends SharedSQLiteStatement {
    public DeleteAllQuery(@NonNull final RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public String createQuery() {
        final String _query = "DELETE FROM live_streams";
        return _query;
    }
}
