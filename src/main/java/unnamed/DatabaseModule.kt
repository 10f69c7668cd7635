/*
 * Provides Hilt's singleton component with one Room database built from the application context,
 * each data-access object taken from that database, and one Preferences DataStore backed by the
 * file user_preferences. The database and the DataStore are singletons, so every DAO and every
 * preferences reader works on the same instance.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.zallafen.iptv.core.database.ZallaFenDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** Room and DataStore providers for the hand-written singleton component. */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /**
     * Singleton, so all DAOs come from one database instance.
     */
    @Provides @Singleton
    fun provideDatabase(@ApplicationContext context: Context): ZallaFenDatabase = ZallaFenDatabase.build(context)

    /**
     * These DAO providers are unscoped, so each injection asks the shared database for its DAO
     * again.
     */
    @Provides fun provideCategoryDao(database: ZallaFenDatabase): CategoryDao = database.categoryDao()
    @Provides fun provideLiveStreamDao(database: ZallaFenDatabase): LiveStreamDao = database.liveStreamDao()
    @Provides fun provideVodStreamDao(database: ZallaFenDatabase): VodStreamDao = database.vodStreamDao()
    @Provides fun provideSeriesDao(database: ZallaFenDatabase): SeriesDao = database.seriesDao()
    @Provides fun provideEpgEntryDao(database: ZallaFenDatabase): EpgEntryDao = database.epgEntryDao()
    @Provides fun provideRecentlyWatchedDao(database: ZallaFenDatabase): RecentlyWatchedDao = database.recentlyWatchedDao()

    /** The app's preferences file (UserPreferences, DeviceIdManager, CategoryOverridesRepository). */
    @Provides @Singleton
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("user_preferences") }
}
