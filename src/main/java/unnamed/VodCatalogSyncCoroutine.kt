package unnamed

import com.zallafen.iptv.feature.vod.impl.VodViewModel

internal suspend fun VodCatalogSyncCoroutine(viewModel: VodViewModel) {
    viewModel._isSyncing.value = true
    try {
        viewModel.vodRepository.sync()
        try {
            viewModel._isSyncCompleted.value = true
        } catch (_: Exception) {
        }
    } catch (_: Exception) {
        // Catalog sync is best-effort; a failure only resets _isSyncing
    }
    // Reached after success or any caught exception, so _isSyncing is always reset.
    viewModel._isSyncing.value = false
}
