/*
 * Syncs series categories and streams through the repository and refreshes the cache status, once
 * after the sync steps and once at the end, so the status updates even when a step throws.
 */
package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesViewModel
import kotlinx.coroutines.flow.first

suspend fun smartSync(viewModel: SeriesViewModel) {
    try {
        // The count is read before syncing, so the full fetch below depends on what was stored
        // beforehand.
        val count = viewModel.seriesRepository.getCount().first()
        viewModel.seriesRepository.syncCategories()
        viewModel.seriesRepository.syncLatest()
        viewModel.refreshEmptyState()
        // Nothing stored yet while showing every category: fetch everything
        if (viewModel.showAllCategories.value && count == 0) {
            viewModel.seriesRepository.syncSeries()
        }
    } catch (e: Exception) {
        // Sync errors are ignored; the status is refreshed below
    }
    viewModel.refreshEmptyState()
}
