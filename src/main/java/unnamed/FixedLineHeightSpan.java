/*
 * Forces every line to a fixed height by rescaling the font metrics while keeping the ratio
 * between descent and total height.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int v, Paint.FontMetricsInt fm) {
        int currentHeight = fm.descent - fm.ascent;
        // A zero or negative height leaves the metrics unchanged, and it also prevents the
        // division below by zero.
        if (currentHeight <= 0) {
            return;
        }
        int newHeight = (int) ((float) Math.ceil(this.lineHeight));
        // For example, with ascent -8, descent 2 and lineHeight 14.2, the current height is 10 and
        // the new height 15, so descent becomes ceil(2 × 1.5) = 3 and ascent becomes 3 − 15 = −12.
        fm.descent = (int) Math.ceil((double) fm.descent * (newHeight * 1.0f / currentHeight));
        fm.ascent = fm.descent - newHeight;
    }
}
