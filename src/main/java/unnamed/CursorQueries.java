/*
 * Runs a support-database query for the given SqlQuery and returns its Cursor, passing null as the
 * second argument.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;

public final class CursorQueries {
   public static final Cursor query(RoomDatabase db, SupportSQLiteQuery sqLiteQuery) {
      Intrinsics.checkNotNullParameter(db, "db");
      Intrinsics.checkNotNullParameter(sqLiteQuery, "sqLiteQuery");
      return db.query(sqLiteQuery, null);
   }
}
