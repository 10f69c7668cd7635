/*
 * Static helpers for media-metrics track-change events; newBuilder starts a builder for the given
 * track type.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeEventHelper2 {

    /**
     * Does nothing when called.
     */
    public static void releaseTrackChanges() {
    }

    public static TrackChangeEvent.Builder newBuilder(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }
}
