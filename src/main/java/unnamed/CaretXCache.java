/*
 * Remembers the horizontal caret position for one text offset in a TextLayout, so that asking
 * again for the same offset and flags skips the layout lookup. getX builds a small key from the
 * offset and flags. It returns the stored x when the key matches, and otherwise asks the layout
 * for the primary or secondary horizontal position.
 */
package unnamed;

import androidx.compose.ui.text.android.LayoutCompat_androidKt;
import androidx.compose.ui.text.android.TextLayout;

public final class CaretXCache {
    public final TextLayout layout;
    /**
     * -1 marks an empty cache before any result has been stored.
     */
    public int cachedKey;
    public float cachedX;

    public CaretXCache(TextLayout textLayout) {
        this.layout = textLayout;
        this.cachedKey = -1;
    }

    public final float getX(int i, boolean z, boolean z2, boolean z3) {
        boolean z4 = false;
        if (z) {
            int lineForOffset = LayoutCompat_androidKt.getLineForOffset(this.layout.getLayout(), i, z);
            int lineStart = this.layout.getLayout().getLineStart(lineForOffset);
            int lineEnd = this.layout.getLineEnd(lineForOffset);
            // z4 marks a line boundary and is only looked up when z is true, so with z false it
            // stays false.
            if (i == lineStart || i == lineEnd) {
                z4 = true;
            }
        }
        // cache key combines the offset with the line-boundary and primary/secondary flags
        int i2 = i * 4;
        // The flag code is 0 for primary at a boundary, 1 for primary elsewhere, 2 for secondary
        // at a boundary and 3 for secondary elsewhere; for example, offset 5, primary, not at a
        // boundary gives 5*4+1 = 21.
        int i3 = z3 ? (z4 ? 0 : 1) : (z4 ? 2 : 3);
        int i4 = i2 + i3;
        if (this.cachedKey == i4) {
            return this.cachedX;
        }
        float x = z3 ? this.layout.getPrimaryHorizontal(i, z) : this.layout.getSecondaryHorizontal(i, z);
        // The result is stored only when z2 is set, so callers can query without replacing the
        // cached entry.
        if (z2) {
            this.cachedKey = i4;
            this.cachedX = x;
        }
        return x;
    }
}
