/*
 * Triggers a background stream sync only when the view model's activation check passes, and
 * ignores any exception from either step.
 */
package unnamed

import com.zallafen.iptv.feature.live.impl.DashboardViewModel

internal suspend fun DashboardSyncCoroutine(viewModel: DashboardViewModel) {
    try {
        if (DashboardViewModel.needsActivationCheck(viewModel)) {
            viewModel.catalogueSync.syncStreamsInBackground()
        }
    } catch (_: Exception) {
    }
}
