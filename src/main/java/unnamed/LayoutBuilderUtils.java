/*
 * Sets the break strategy on a StaticLayout builder, passing the int through unchanged.
 */
package unnamed;

import android.text.StaticLayout;

public final class LayoutBuilderUtils {
    public static void setBreakStrategy(StaticLayout.Builder builder, int i) {
        builder.setBreakStrategy(i);
    }
}
