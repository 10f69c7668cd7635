/*
 * Takes a touch listener and a motion event but handles nothing: handleTouch always returns false.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.media3.exoplayer.video.spherical.TouchTracker;

public final class SphericalTouchUtil {
    public static boolean handleTouch(TouchTracker.Listener listener, MotionEvent motionEvent) {
        return false;
    }
}
