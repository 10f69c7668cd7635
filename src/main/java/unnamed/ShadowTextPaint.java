/*
 * A TextPaint that remembers its current shadow, draw style and text decoration, and copies each
 * one onto the Android paint only when the value changes. Every setter ignores null. Every setter
 * also returns early when the new value equals the stored one, so applying the same style again
 * does no work. The paint field wraps this same object, so brush, shader and stroke settings
 * written through it land on this TextPaint.
 */
package unnamed;

import android.text.TextPaint;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ShadowTextPaint extends TextPaint {
    public DrawStyle brush;
    public final AndroidPaint paint;
    public Shadow shadow;
    public TextDecoration textDecoration;

    public ShadowTextPaint(float density) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so text is antialiased from the start.
        super(1);
        // This assigns TextPaint's own public density field.
        this.density = density;
        // Wraps this paint so that brush code can write shader, alpha and stroke settings onto it.
        this.paint = new AndroidPaint(this);
        this.textDecoration = TextDecoration.None;
        this.shadow = Shadow.None;
    }

    public final void setShadow(Shadow shadow) {
        if (shadow == null) {
            return;
        }
        if (!Intrinsics.areEqual(this.shadow, shadow)) {
            this.shadow = shadow;
            // Shadow.None clears the paint's shadow layer instead of drawing a transparent shadow.
            if (Intrinsics.areEqual(shadow, Shadow.None)) {
                clearShadowLayer();
                return;
            }
            Shadow current = this.shadow;
            float blurRadius = current.blurRadius;
            // A zero radius would remove the shadow layer
            if (blurRadius == 0.0f) {
                blurRadius = Float.MIN_VALUE;
            }
            // The packed offset long is split into separate x and y offsets here, and the color is
            // converted to an ARGB int.
            setShadowLayer(blurRadius, LongValue.getOffsetX(current.offset), LongValue.getOffsetY(this.shadow.offset), ColorConverter.toArgb(this.shadow.color));
        }
    }

    public final void applyBrush(BrushBase brushBase, long size, float alpha) {
        boolean isSolidColor = brushBase instanceof SolidColor;
        AndroidPaint paint = this.paint;
        // A solid color is applied only when its value is specified, and a shader brush only once
        // the size is known. The size is passed to applyTo along with alpha and the paint.
        if (isSolidColor && ((SolidColor) brushBase).value != ColorAlphaKt.Unspecified || brushBase instanceof ShaderBrush && size != Size.Unspecified) {
            // A NaN alpha keeps the paint's current alpha. Any other alpha is clamped to [0, 1],
            // so 1.4 becomes 1.0.
            brushBase.applyTo(Float.isNaN(alpha) ? paint.getAlpha() : RangesKt2.coerceIn(alpha, 0.0f, 1.0f), size, paint);
        } else if (brushBase == null) {
            paint.setShader(null);
        }
    }

    public final void setBrush(DrawStyle brush) {
        if (brush == null) {
            return;
        }
        if (!Intrinsics.areEqual(this.brush, brush)) {
            this.brush = brush;
            // Fill maps to paint style 0, which is FILL.
            if (Intrinsics.areEqual(brush, Fill.INSTANCE)) {
                this.paint.setStyle(0);
                return;
            }
            if (brush instanceof Stroke) {
                // Style 1 is STROKE. Width, miter limit, join and cap are all copied from the
                // Stroke.
                this.paint.setStyle(1);
                Stroke stroke = (Stroke) brush;
                this.paint.setStrokeWidth(stroke.width);
                this.paint.setStrokeMiterLimit(stroke.miter);
                this.paint.setStrokeJoin(stroke.join);
                this.paint.setStrokeCap(stroke.cap);
                AndroidPaint androidPaint = this.paint;
                androidPaint.setPathEffect(stroke.pathEffect);
            }
        }
    }

    public final void setTextDecoration(TextDecoration textDecoration) {
        if (textDecoration == null) {
            return;
        }
        if (!Intrinsics.areEqual(this.textDecoration, textDecoration)) {
            this.textDecoration = textDecoration;
            int mask = textDecoration.mask;
            // Bit 1 of the mask means underline and bit 2 means strikethrough. A mask of 3 turns
            // on both, and a mask of 2 turns on only strikethrough.
            setUnderlineText((1 | mask) == mask);
            TextDecoration current = this.textDecoration;
            current.getClass();
            int currentMask = current.mask;
            setStrikeThruText((2 | currentMask) == currentMask);
        }
    }
}
