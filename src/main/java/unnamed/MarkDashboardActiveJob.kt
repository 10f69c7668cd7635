/*
 * Clears the dashboard-active user preference through the view model's preferences. A failed write
 * leaves no trace and does not propagate.
 */
package unnamed

import com.zallafen.iptv.feature.live.impl.DashboardViewModel
import kotlinx.coroutines.CoroutineScope

/** Inlined body of [DashboardViewModel.markDashboardActive]. */
class MarkDashboardActiveJob(
    private val viewModel: DashboardViewModel,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        // Failures are swallowed.
        runCatching { viewModel.userPreferences.setLiveActive(false) }
    }
}
