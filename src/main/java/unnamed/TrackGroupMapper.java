/*
 * Function object whose type code picks a conversion. Type 0 turns a TrackGroup into a
 * TrackGroupArray through TrackGroupArray.ulov, and any other type restores a
 * DefaultTrackSelector.SelectionOverride from a Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public final class TrackGroupMapper implements vm0 {
    public final int type;

    public TrackGroupMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object argument) {
        // The argument must match the branch chosen by type; otherwise the cast fails with
        // ClassCastException.
        switch (type) {
            case 0:
                return TrackGroupArray.ulov((TrackGroup) argument);
            default:
                return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle) argument);
        }
    }
}
