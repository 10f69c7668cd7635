/*
 * Implements ZallaFenDatabase for Room's runtime. createOpenHelper supplies the SQL that creates,
 * drops and opens the six tables. RoomOpenHelper chooses between creating, migrating and dropping
 * by comparing the version and the identity hash. The DAO accessors build each DAO implementation
 * lazily around this database. TABLES is the single list that drop, clear and change tracking
 * share, so a new table must be added there as well as in createAllTables and the entity list.
 */
package com.zallafen.iptv.core.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CategoryDao;
import unnamed.CategoryDaoImpl;
import unnamed.EpgEntryDao;
import unnamed.EpgEntryDaoImpl;
import unnamed.LiveStreamDao;
import unnamed.LiveStreamDaoImpl;
import unnamed.RecentlyWatchedDao;
import unnamed.RecentlyWatchedDaoImpl;
import unnamed.SeriesDao;
import unnamed.SeriesDaoImpl;
import unnamed.VodStreamDao;
import unnamed.VodStreamDaoImpl;

/**
 * What Room's annotation processor would generate for ZallaFenDatabase (written by hand; no
 * processor runs). The schema is the one migrations 9 to 12 arrive at.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZallaFenDatabase_Impl extends ZallaFenDatabase {
    // RoomOpenHelper stores this value in the file and compares it on open. Changing it while
    // VERSION stays 12 makes opening an existing version-12 file throw.
    private static final String IDENTITY_HASH = "zallafen-schema-12";

    private static final String[] TABLES = {"categories", "live_streams", "vod_streams", "series", "epg_entries", "recently_watched"};

    // These are volatile, so a thread that sees a non-null DAO also sees it fully constructed
    // under the double-checked locking below.
    private volatile CategoryDao _categoryDao;
    private volatile LiveStreamDao _liveStreamDao;
    private volatile VodStreamDao _vodStreamDao;
    private volatile SeriesDao _seriesDao;
    private volatile EpgEntryDao _epgEntryDao;
    private volatile RecentlyWatchedDao _recentlyWatchedDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // VERSION is ZallaFenDatabase's 12. RoomOpenHelper runs createAllTables for a new file.
        // For an older file it runs the builder's migrations, or dropAllTables followed by
        // createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // The key (id, type) lets one panel id exist once per section. For example, id "5"
                // as both LIVE and VOD gives two rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `type` TEXT NOT NULL, `icon` TEXT NOT NULL, `num` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_type` ON `categories` (`type`)");
                // Booleans are stored as INTEGER 0 or 1. stalkerCmd is the only nullable column in
                // this table, matching String? in the entity.
                db.execSQL("CREATE TABLE IF NOT EXISTS `live_streams` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `streamIcon` TEXT NOT NULL, `epgChannelId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, `tvArchive` INTEGER NOT NULL DEFAULT 0, `sortOrder` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `syncGen` INTEGER NOT NULL, `stalkerCmd` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `vod_streams` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `streamIcon` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `rating` TEXT NOT NULL, `added` TEXT NOT NULL, `containerExtension` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `syncGen` INTEGER NOT NULL, `stalkerCmd` TEXT, PRIMARY KEY(`id`))");
                // The name is unquoted, but it gives the same index name that Index("added") on
                // VodStreamEntity expects.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_vod_streams_added ON vod_streams (added)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `series` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `cover` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `rating` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `syncGen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Holds one row per channel and start text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `epg_entries` (`channelId` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`channelId`, `start`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `recently_watched` (`contentId` INTEGER NOT NULL, `type` TEXT NOT NULL, `watchedAt` INTEGER NOT NULL, PRIMARY KEY(`contentId`, `type`))");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Only the names in TABLES are dropped, so an entity table missing from that list
                // would survive a destructive migration.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // mCallbacks is RoomDatabase's list of builder callbacks, and it is null when none
                // were added. When the database comes from ZallaFenDatabase.build, the list holds
                // SqlitePragmaCallback.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // Sets RoomDatabase's open database, then starts change tracking, and only after
                // that runs each callback's onOpen.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Reports every schema as valid, so after a migration RoomOpenHelper does not
                // compare the tables against these statements.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // For the in-memory builder, config.name is null, which makes the helper open an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // Nothing is opened yet; the file is created or migrated on the first readable or writable
        // access.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so change tracking covers exactly the six names
        // in TABLES.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction, so a failing DELETE rolls back the earlier ones.
            super.beginTransaction();
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint copies the write-ahead log into the main file. The cursor is closed
            // at once because no rows are needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When the caller already holds one,
            // endTransaction leaves inTransaction true and the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps every DAO to an empty list, because none needs a type converter from the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        for (Class<?> dao : Arrays.asList(CategoryDao.class, LiveStreamDao.class, VodStreamDao.class, SeriesDao.class, EpgEntryDao.class, RecentlyWatchedDao.class)) {
            _typeConvertersMap.put(dao, Collections.<Class<?>>emptyList());
        }
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto migrations: schema changes come only from the migrations passed in
        // ZallaFenDatabase.build.
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public CategoryDao categoryDao() {
        // The first check skips the lock once the DAO exists. The second check, inside the lock,
        // stops two racing threads from building two instances.
        if (_categoryDao == null) {
            synchronized (this) {
                if (_categoryDao == null) _categoryDao = new CategoryDaoImpl(this);
            }
        }
        return _categoryDao;
    }

    @Override
    public LiveStreamDao liveStreamDao() {
        if (_liveStreamDao == null) {
            synchronized (this) {
                if (_liveStreamDao == null) _liveStreamDao = new LiveStreamDaoImpl(this);
            }
        }
        return _liveStreamDao;
    }

    @Override
    public VodStreamDao vodStreamDao() {
        if (_vodStreamDao == null) {
            synchronized (this) {
                if (_vodStreamDao == null) _vodStreamDao = new VodStreamDaoImpl(this);
            }
        }
        return _vodStreamDao;
    }

    @Override
    public SeriesDao seriesDao() {
        if (_seriesDao == null) {
            synchronized (this) {
                if (_seriesDao == null) _seriesDao = new SeriesDaoImpl(this);
            }
        }
        return _seriesDao;
    }

    @Override
    public EpgEntryDao epgEntryDao() {
        if (_epgEntryDao == null) {
            synchronized (this) {
                if (_epgEntryDao == null) _epgEntryDao = new EpgEntryDaoImpl(this);
            }
        }
        return _epgEntryDao;
    }

    @Override
    public RecentlyWatchedDao recentlyWatchedDao() {
        if (_recentlyWatchedDao == null) {
            synchronized (this) {
                if (_recentlyWatchedDao == null) _recentlyWatchedDao = new RecentlyWatchedDaoImpl(this);
            }
        }
        return _recentlyWatchedDao;
    }
}
