/*
 * Builds platform insets-animation bounds directly from the given lower and upper insets.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public final class WindowInsetsBoundsFactory {
    public static WindowInsetsAnimation.Bounds create(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }
}
