/*
 * One static Paint with anti-aliasing and bitmap filtering; any change one caller makes to it is
 * seen by every other.
 */
package unnamed;

import android.graphics.Paint;

/**
 * Shared Paint instance.
 */
public final class PaintHolder {
    public static final Paint PAINT = new Paint(
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
}
