/*
 * Supplies the statement that removes every row of the series table, taking no arguments.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllAdapter extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM series";
    }

    public DeleteAllAdapter(RoomDatabase database) {
        super(database);
    }
}
