/*
 * One adapter serves four callback interfaces, and each callback goes to a static helper after the
 * single stored target is cast to the type that helper expects. An instance is usable only through
 * the interfaces its target matches: calling a method whose cast does not fit the target's type
 * throws ClassCastException.
 */
package unnamed;

import android.view.Display;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;

import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.Supplier;

import java.util.List;

public final class CallbackAdapter implements ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, VideoFrameReleaseHelper.DisplayHelper.Listener, Supplier {
    /**
     * Held untyped, so its real type decides which of the four methods can be called.
     */
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        return DefaultTrackSelector.obltqeai((DefaultTrackSelector.Parameters) this.target, i, trackGroup, iArr);
    }

    @Override
    public final Object get() {
        return LocalStore.wwb((LocalStore) this.target);
    }

    @Override
    public final void invoke(Object obj) {
        // The listener that ListenerSet hands in is passed on together with the target state.
        SimpleBasePlayer.bfo((SimpleBasePlayer.State) this.target, (Player.Listener) obj);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.ulov((VideoFrameReleaseHelper) this.target, display);
    }
}
