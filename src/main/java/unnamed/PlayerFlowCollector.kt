/*
 * Copies each playback position emitted by the view model's controller into its mutable position
 * state, and records positive ones separately.
 */
package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Mirrors the playback position into the view model and keeps the last positive position.
 */
class PlayerFlowCollector(
    private val viewModel: SeriesPlayerViewModel
) {
    suspend fun run() {
        viewModel.playerController.currentPosition.collectLatest { position ->
            viewModel._position.value = position
            // Zero or negative positions never overwrite maxPositionMs.
            if (position > 0L) viewModel.maxPositionMs = position
        }
    }
}
