/*
 * Refreshes the catalogue sync and silently discards any exception it throws.
 */
package unnamed

import com.zallafen.iptv.feature.live.impl.DashboardViewModel

internal suspend fun DashboardViewModel.appResumedCoroutine() {
    try {
        catalogueSync.refresh()
    } catch (_: Exception) {
        // Failures are ignored.
    }
}
