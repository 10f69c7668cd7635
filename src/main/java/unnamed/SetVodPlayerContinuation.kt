/*
 * Saves the chosen VOD player via a SettingsViewModel extension, switching to the preferences'
 * coroutine context first.
 */
package unnamed

import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.setVodPlayer(vodPlayer: String) = withContext(userPreferences.dispatcher) {
    userPreferences.setVodPlayer(vodPlayer)
}
