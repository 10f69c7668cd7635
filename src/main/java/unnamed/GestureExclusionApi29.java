/*
 * Excludes the view's whole width-by-height area, starting at its top-left corner, from system
 * gestures through one exclusion rectangle.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class GestureExclusionApi29 extends i82 {
    @Override
    public final void applySystemGestureExclusion(View view, int width, int height) {
        view.setSystemGestureExclusionRects(gxzmnlav.lcm(new Rect[]{new Rect(0, 0, width, height)}));
    }
}
