/*
 * Stops playback on the series player view model when the Compose disposable effect that holds
 * this result is disposed.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

import com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel;

public final class PlayerViewModelDisposer implements DisposableEffectResult {
    public final SeriesPlayerViewModel $viewModel;

    public PlayerViewModelDisposer(SeriesPlayerViewModel seriesPlayerViewModel) {
        this.$viewModel = seriesPlayerViewModel;
    }

    @Override
    public final void dispose() {
        // Runs when the effect leaves composition or its keys change.
        this.$viewModel.stopPlayback();
    }
}
