/*
 * Room schema migrations from version 9 through 12, held as static constants on a Hilt singleton
 * module that declares no binding methods. Each migration runs the SQL for exactly one version
 * step; the step from 11 to 12 rebuilds the categories table with a composite primary key.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn({SingletonComponent.class})
public final class DatabaseMigrations {

    public static final Migration9To10 MIGRATION_9_10 = new Migration9To10();

    public static final Migration10To11 MIGRATION_10_11 = new Migration10To11();

    public static final Migration11To12 MIGRATION_11_12 = new Migration11To12();

    public static final class Migration10To11 extends Migration {
        Migration10To11() {
            super(10, 11);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE INDEX IF NOT EXISTS index_vod_streams_added ON vod_streams (added)");
        }
    }

    public static final class Migration11To12 extends Migration {
        Migration11To12() {
            super(11, 12);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Drops any leftover copy from an earlier interrupted run, so the rename below cannot
            // collide with an existing table.
            database.execSQL("DROP TABLE IF EXISTS `categories_old`");
            database.execSQL("ALTER TABLE `categories` RENAME TO `categories_old`");
            // The table is recreated because its primary key becomes (id, type); the name is free
            // only after the rename above.
            database.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `type` TEXT NOT NULL, `icon` TEXT NOT NULL, `num` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`))");
            // INSERT OR IGNORE skips any old row whose (id, type) pair repeats one already copied,
            // instead of aborting on the key conflict.
            database.execSQL("INSERT OR IGNORE INTO `categories` (`id`, `name`, `parentId`, `type`, `icon`, `num`) SELECT `id`, `name`, `parentId`, `type`, `icon`, `num` FROM `categories_old`");
            database.execSQL("DROP TABLE `categories_old`");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_type` ON `categories` (`type`)");
        }
    }

    public static final class Migration9To10 extends Migration {
        Migration9To10() {
            super(9, 10);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The default of 0 lets existing rows satisfy NOT NULL.
            database.execSQL("ALTER TABLE live_streams ADD COLUMN tvArchive INTEGER NOT NULL DEFAULT 0");
        }
    }
}
