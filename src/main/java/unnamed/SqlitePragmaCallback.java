package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.ResultKt;
import kotlin.Unit;

public final class SqlitePragmaCallback extends RoomDatabase.Callback {
   @Override
   public final void onOpen(SupportSQLiteDatabase connection) {
      try {
         connection.query("PRAGMA synchronous=NORMAL").close();
         Unit result = Unit.INSTANCE;
      } catch (Throwable e) {
         ResultKt.createFailure(e);
      }

      try {
         connection.query("PRAGMA wal_autocheckpoint=20000").close();
         Unit result = Unit.INSTANCE;
      } catch (Throwable e) {
         ResultKt.createFailure(e);
      }

      try {
         // SQLite reads a negative cache_size as a size in kibibytes rather than in pages.
         connection.query("PRAGMA cache_size=-20000").close();
         Unit result = Unit.INSTANCE;
      } catch (Throwable e) {
         ResultKt.createFailure(e);
      }
   }
}
