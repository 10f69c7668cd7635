/*
 * Forwards to WindowInsets.Builder.setStableInsets, so callers can reach that API through one
 * static method.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class StableInsetsHelper {
    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
