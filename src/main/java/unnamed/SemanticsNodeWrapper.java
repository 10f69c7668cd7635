/*
 * Pairs a layout node holder with a platform Rect of its bounds; both fields are set once, in the
 * constructor.
 */
package unnamed;

import android.graphics.Rect;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class SemanticsNodeWrapper {
    public final Rect bounds;
    public final LayoutNodeHolder holder;

    public SemanticsNodeWrapper(LayoutNodeHolder holder, Rect bounds) {
        this.holder = holder;
        this.bounds = bounds;
    }
}
