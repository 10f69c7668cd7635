/*
 * Wraps one platform ColorFilter in a class marked immutable for Compose.
 */
package unnamed;

import android.graphics.ColorFilter;

import androidx.compose.runtime.Immutable;

@Immutable
public class ColorFilterHolder {
    public final ColorFilter colorFilter;

    public ColorFilterHolder(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }
}
