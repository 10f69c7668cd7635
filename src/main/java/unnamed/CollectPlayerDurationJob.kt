/*
 * Mirrors the player manager's duration flow into the view model's mutable duration state until
 * the collecting coroutine is cancelled.
 */
package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel
import kotlinx.coroutines.flow.collectLatest

/** Inlined `playerManager.duration.collectLatest { ... }` from [SeriesPlayerViewModel.startCollectingPlayerFlows]. */
class CollectPlayerDurationJob(private val viewModel: SeriesPlayerViewModel) {
    private suspend fun run() {
        viewModel.playerManager.duration.collectLatest { d -> viewModel.durationMutable.value = d }
    }
}
