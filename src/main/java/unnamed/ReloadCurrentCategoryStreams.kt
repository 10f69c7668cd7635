/*
 * Sets pendingStart for the whole run, refreshes the repository, then adjusts cache or favorites
 * depending on filterMode. It finally nulls selectedCategoryId and restores it 150 ms later, so
 * observers see a change even when the id is the same.
 */
package unnamed

import com.zallafen.iptv.feature.live.impl.LiveViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Recarga los streams de la categoría actual y refresca la categoría activa
 * en pantalla con un micro-toggle de `activeCategoryId`.
 */
internal class ReloadCurrentCategoryStreams(
    private val viewModel: LiveViewModel,
) {
    suspend fun run() {
        viewModel.pendingStart.value = true
        try {
            // runCatching swallows refresh failures, so the later steps still run.
            runCatching { viewModel.liveRepository.refresh() }
            if (viewModel.filterMode == "all") {
                viewModel.liveRepository.clearCache()
            } else {
                val current = viewModel.selectedCategoryId.value
                // The "favorites" id is skipped; only a favorited category is dropped from
                // favoriteIds and recorded in visitedStreams.
                if (current != null && current != "favorites" && viewModel.liveRepository.isFavorite(current)) {
                    viewModel.visitedStreams.add(current)
                    viewModel.favoriteIds.update { it - current }
                }
            }
            val savedCurrent = viewModel.selectedCategoryId.value
            viewModel.selectedCategoryId.value = null
            try {
                delay(150)
            } finally {
                // This sits in finally so the saved selection is restored even if the delay is
                // cancelled.
                viewModel.selectedCategoryId.value = savedCurrent
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so it reaches the caller; other exceptions are swallowed.
            if (e is CancellationException) throw e
        } finally {
            // pendingStart is cleared on every exit path.
            viewModel.pendingStart.value = false
        }
    }
}
