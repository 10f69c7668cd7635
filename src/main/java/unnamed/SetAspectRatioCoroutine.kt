/*
 * Writes the live aspect ratio to the view model's user preferences, running the write on the
 * preferences' own dispatcher.
 */
package unnamed

import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.withContext

suspend fun setLiveAspectRatio(viewModel: SettingsViewModel, aspectRatio: String) {
    val userPreferences = viewModel.userPreferences
    withContext(userPreferences.dispatcher) {
        userPreferences.persistAspectRatio(aspectRatio)
    }
}
