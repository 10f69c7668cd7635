/*
 * Singleton helper that packs a pointer's raw x and y coordinates from a MotionEvent into a single
 * long offset.
 */
package unnamed;

import androidx.compose.ui.geometry.OffsetKt;
import android.view.MotionEvent;

public final class PointerCoordinates {
    public static final PointerCoordinates INSTANCE = new PointerCoordinates();

    public final long toPackedOffset(MotionEvent motionEvent, int pointerIndex) {
        // Raw coordinates are measured relative to the screen rather than the view that received
        // the event.
        float xCoord = motionEvent.getRawX(pointerIndex);
        float yCoord = motionEvent.getRawY(pointerIndex);
        return OffsetKt.Offset(xCoord, yCoord);
    }
}
