/*
 * Runs a support-database query for the given SqlQuery and returns its Cursor, passing null as the
 * second argument.
 */
package unnamed;

import android.database.Cursor;

public final class CursorQueries {
   public static final Cursor query(SupportDatabase db, SqlQuery sqLiteQuery) {
      Intrinsics.checkNotNullParameter(db, "db");
      Intrinsics.checkNotNullParameter(sqLiteQuery, "sqLiteQuery");
      return db.query(sqLiteQuery, null);
   }
}
