/*
 * Runs three suspend calls one after another, each starting only after the previous returns.
 */
package unnamed

import com.zallafen.iptv.feature.settings.impl.SettingsViewModel

/**
 * Deletes all recently watched entries, then clears and resets the user preferences.
 */
suspend fun SettingsViewModel.clearMyData() {
        recentlyWatchedDao.deleteAll()
        
        userPreferences.clearPreferences()
        // Runs after clearing, so the reset values are what remains.
        userPreferences.resetSettings()
    }
