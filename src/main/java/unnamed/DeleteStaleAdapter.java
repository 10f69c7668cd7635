/*
 * Supplies the DELETE that drops rows whose syncGen is neither 0 nor the bound generation.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStaleAdapter extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM series WHERE syncGen != 0 AND syncGen != ?";
    }

    public DeleteStaleAdapter(RoomDatabase database) {
        super(database);
    }
}
