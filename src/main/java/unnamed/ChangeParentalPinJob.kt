/*
 * Compares pin with the first value of the preferences' recentlyWatched flow, saves newPin on the
 * preferences' dispatcher only when they match, and reports the outcome to onResult.
 */
package unnamed

import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ChangeParentalPinJob(
    private val viewModel: SettingsViewModel,
    private val pin: String,
    private val newPin: String,
    private val onResult: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val up = viewModel.userPreferences
        val success = up.parentalPin.first() == pin
        if (success) { withContext(up.dispatcher) { up.setParentalPin(newPin) } }
        onResult(success)
    }
}
