/*
 * Supplies the SQL behind deleteStale's shared statement, which deletes rows from every sync
 * generation other than the one bound at index 1.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStaleStatement extends SharedSQLiteStatement {
  public DeleteStaleStatement(final RoomDatabase database) {
    super(database);
  }

  // Rows with syncGen 0 are never removed here.
  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM vod_streams WHERE syncGen != 0 AND syncGen != ?";
    return _query;
  }
}
