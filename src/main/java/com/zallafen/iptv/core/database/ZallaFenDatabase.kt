/*
 * Declares the Room database over six tables at schema version 12, with one DAO accessor per
 * table, and builds it as a named file or in memory. A file at version 9, 10 or 11 reaches 12 by
 * chaining migrations. For example, version 10 runs MIGRATION_10_11 and then MIGRATION_11_12. A
 * file with no migration path has its tables dropped and recreated, which loses stored rows. Every
 * instance that build returns has SqlitePragmaCallback registered.
 */
package com.zallafen.iptv.core.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zallafen.iptv.core.database.entity.CategoryEntity
import com.zallafen.iptv.core.database.entity.EpgEntryEntity
import com.zallafen.iptv.core.database.entity.LiveStreamEntity
import com.zallafen.iptv.core.database.entity.RecentlyWatchedEntity
import com.zallafen.iptv.core.database.entity.SeriesEntity
import com.zallafen.iptv.core.database.entity.VodStreamEntity
import unnamed.CategoryDao
import unnamed.DatabaseMigrations
import unnamed.EpgEntryDao
import unnamed.LiveStreamDao
import unnamed.RecentlyWatchedDao
import unnamed.SeriesDao
import unnamed.SqlitePragmaCallback
import unnamed.VodStreamDao

/** The app's Room database; ZallaFenDatabase_Impl is the hand-written generated implementation. */
@Database(
    entities = [
        CategoryEntity::class, LiveStreamEntity::class, VodStreamEntity::class, SeriesEntity::class,
        EpgEntryEntity::class, RecentlyWatchedEntity::class
    ],
    version = ZallaFenDatabase.VERSION,
    exportSchema = false
)
abstract class ZallaFenDatabase : RoomDatabase() {
    /**
     * Room instantiates ZallaFenDatabase_Impl, whose accessors create each DAO once and then reuse
     * it.
     */
    abstract fun categoryDao(): CategoryDao
    abstract fun liveStreamDao(): LiveStreamDao
    abstract fun vodStreamDao(): VodStreamDao
    abstract fun seriesDao(): SeriesDao
    abstract fun epgEntryDao(): EpgEntryDao
    abstract fun recentlyWatchedDao(): RecentlyWatchedDao

    companion object {
        /** The schema after DatabaseMigrations.MIGRATION_11_12. */
        const val VERSION = 12
        /**
         * The default file name for build, resolved in the app's database directory.
         */
        const val NAME = "zallafen.db"

        /** Opens [name] (null: in memory), migrating from 9 and later, recreating older files. */
        fun build(context: Context, name: String? = NAME): ZallaFenDatabase =
            (if (name == null) Room.inMemoryDatabaseBuilder(context, ZallaFenDatabase::class.java)
            else Room.databaseBuilder(context, ZallaFenDatabase::class.java, name))
                .addMigrations(DatabaseMigrations.MIGRATION_9_10, DatabaseMigrations.MIGRATION_10_11, DatabaseMigrations.MIGRATION_11_12)
                .addCallback(SqlitePragmaCallback())
                .fallbackToDestructiveMigration()
                .build()
    }
}
