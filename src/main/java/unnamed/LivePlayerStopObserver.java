/*
 * Lifecycle observer that stops the live view model's player when the observed owner reaches
 * ON_STOP and ignores every other lifecycle event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zallafen.iptv.feature.live.impl.LivePlayerViewModel;

public final class LivePlayerStopObserver implements LifecycleEventObserver {
    public final LivePlayerViewModel viewModel;

    public LivePlayerStopObserver(LivePlayerViewModel livePlayerViewModel) {
        this.viewModel = livePlayerViewModel;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Only stop is called; nothing in this observer restarts playback on a later event.
        if (event == Lifecycle.Event.ON_STOP) {
            this.viewModel.player.stop();
        }
    }
}
