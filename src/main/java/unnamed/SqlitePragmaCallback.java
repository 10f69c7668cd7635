package unnamed;

public final class SqlitePragmaCallback extends SupportDatabase.Callback {
   @Override
   public final void onOpen(SqliteConnection connection) {
      try {
         connection.prepare("PRAGMA synchronous=NORMAL").close();
         Unit result = Unit.INSTANCE;
      } catch (Throwable e) {
         ResultKt.createFailure(e);
      }

      try {
         connection.prepare("PRAGMA wal_autocheckpoint=20000").close();
         Unit result = Unit.INSTANCE;
      } catch (Throwable e) {
         ResultKt.createFailure(e);
      }

      try {
         // SQLite reads a negative cache_size as a size in kibibytes rather than in pages.
         connection.prepare("PRAGMA cache_size=-20000").close();
         Unit result = Unit.INSTANCE;
      } catch (Throwable e) {
         ResultKt.createFailure(e);
      }
   }
}
