/*
 * Runs an endless loop that waits 30 minutes, calls invoke2 on the view model's repository, then
 * calls syncStreamsInBackground when needsActivationCheck returns true.
 */
package unnamed

import com.zallafen.iptv.feature.live.impl.DashboardViewModel

suspend fun PeriodicSyncLoop(viewModel: DashboardViewModel) {
    while (true) {
        // Wait 30 minutes between sync rounds
        kotlinx.coroutines.delay(1800000L)
        // An Exception ends only the current round, and the next 30-minute delay still follows.
        try {
            viewModel.catalogueSync.refresh()
            if (DashboardViewModel.needsActivationCheck(viewModel)) {
                viewModel.catalogueSync.syncStreamsInBackground()
            }
        } catch (e: Exception) {
            // Ignore sync errors
        }
    }
}
