/*
 * Clears the locally cached catalog, the stored device id and then the session, using the DAOs,
 * preferences and auth repository exposed by the settings view model. The steps run one after
 * another in the calling coroutine, so if any of them throws, none of the later steps run,
 * including the logout.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel

internal class LogoutTask(private val viewModel: SettingsViewModel) {
    suspend fun execute() {
        viewModel.categoryDao.deleteByType("LIVE")
        viewModel.categoryDao.deleteByType("VOD")
        viewModel.categoryDao.deleteByType("SERIES")
        viewModel.liveStreamDao.deleteAll()
        viewModel.vodStreamDao.deleteAll()
        viewModel.seriesDao.deleteAll()
        viewModel.epgEntryDao.deleteAll()
        viewModel.recentlyWatchedDao.deleteAll()
        // Clear the stored device id.
        val deviceIdKey = stringPreferencesKey("device_id")
        // The DataStore edit suspends until the change is written, and removing a key that is not
        // present leaves the preferences unchanged.
        viewModel.userPreferences.dataStore.edit { it.remove(deviceIdKey) }
        viewModel.authRepository.logout()
    }
}
