/*
 * Supplies the SQL behind deleteAll's shared statement, which takes no parameters and empties
 * vod_streams completely.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
  public DeleteAllStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM vod_streams";
    return _query;
  }
}
