/*
 * Writes the language code through userPreferences, switching to that object's dispatcher for the
 * call.
 */
package unnamed

import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.setLanguage(languageCode: String) {
    withContext(userPreferences.dispatcher) {
        userPreferences.setLanguage(languageCode)
    }
}
