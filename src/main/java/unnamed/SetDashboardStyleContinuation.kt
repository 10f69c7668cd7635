/*
 * Saves the dashboard style on the preferences' dispatcher, suspending until done; errors reach
 * the caller.
 */
package unnamed

import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.withContext

suspend fun setDashboardStyleContinuation(viewModel: SettingsViewModel, style: String) {
    withContext(viewModel.userPreferences.dispatcher) {
        viewModel.userPreferences.setDashboardStyle(style)
    }
}
