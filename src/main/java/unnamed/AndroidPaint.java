/*
 * Wraps an android.graphics.Paint behind PaintHandle, translating integer-coded cap, join, style,
 * filter and blend-mode values and ARGB-packed long colors into the native Paint's settings and
 * back. Most setters write straight through to the Paint. The shader, color filter and blend mode
 * are also kept in fields, so their getters return the last value set here rather than reading the
 * Paint. setBlendMode uses the native blend API on SDK 29+ and a PorterDuff transfer mode below
 * it.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.PathEffect;

public final class AndroidPaint implements PaintHandle {
    public ColorFilterHolder colorFilter;
    public final Paint paint;
    public Shader shader;
    /**
     * Last blend mode applied; setBlendMode compares against it to skip redundant native updates.
     */
    public int blendMode;

    public AndroidPaint(Paint paint) {
        this.paint = paint;
        // default blend mode
        this.blendMode = 3;
    }

    public final void setStrokeWidth(float f) {
        this.paint.setStrokeWidth(f);
    }

    public final void setPathEffect(PathEffect pathEffect) {
        this.paint.setPathEffect(pathEffect != null ? AndroidPathEffect_androidKt.asAndroidPathEffect(pathEffect) : null);
    }

    @Override
    public final void setShader(Shader shader) {
        this.shader = shader;
        this.paint.setShader(shader);
    }

    @Override
    public final int getBlendMode() {
        return this.blendMode;
    }

    @Override
    public final void setColorFilter(ColorFilterHolder colorFilterHolder) {
        this.colorFilter = colorFilterHolder;
        this.paint.setColorFilter(colorFilterHolder != null ? colorFilterHolder.nativeColorFilter : null);
    }

    @Override
    public final void setColor(long j) {
        this.paint.setColor(ColorConversions.toArgb(j));
    }

    @Override
    public final void setFilterBitmap(int i) {
        // Filter quality 0 turns bitmap filtering off; any other quality turns it on.
        this.paint.setFilterBitmap(!FilterQualityKind.matches(i, 0));
    }

    @Override
    public final void setAlpha(float f) {
        // Maps alpha 0..1 to 0..255 by rounding to nearest; for example 0.5 gives rint(127.5) =
        // 128, since rint rounds halves to even.
        this.paint.setAlpha((int) ((float) Math.rint(f * 255.0f)));
    }

    @Override
    public final Paint getNativePaint() {
        return this.paint;
    }

    @Override
    public final ColorFilterHolder getColorFilter() {
        return this.colorFilter;
    }

    @Override
    public final Shader getShader() {
        return this.shader;
    }

    public final void setStrokeCap(int i) {
        // Code 2 gives SQUARE, 1 gives ROUND and 0 gives BUTT; any unknown code also falls back to
        // BUTT.
        this.paint.setStrokeCap(StrokeCapKind.matches(i, 2) ? Paint.Cap.SQUARE : StrokeCapKind.matches(i, 1) ? Paint.Cap.ROUND : StrokeCapKind.matches(i, 0) ? Paint.Cap.BUTT : Paint.Cap.BUTT);
    }

    public final int getStrokeJoin() {
        Paint.Join strokeJoin = this.paint.getStrokeJoin();
        // Translates the native join through the PaintSwitchMaps table: table value 2 becomes code
        // 2, 3 becomes code 1, and anything else becomes 0, including -1 for a null join.
        int i = strokeJoin == null ? -1 : PaintSwitchMaps.Tables.$SwitchMap$android$graphics$Paint$Join[strokeJoin.ordinal()];
        return i == 2 ? 2 : i == 3 ? 1 : 0;
    }

    public final int getStrokeCap() {
        Paint.Cap strokeCap = this.paint.getStrokeCap();
        // Table value 2 becomes code 1, 3 becomes code 2, and anything else becomes 0, including
        // -1 for a null cap.
        int i = strokeCap == null ? -1 : PaintSwitchMaps.Tables.$SwitchMap$android$graphics$Paint$Style[strokeCap.ordinal()];
        return i == 2 ? 1 : i == 3 ? 2 : 0;
    }

    public final void setStyle(int i) {
        // Only code 1 selects STROKE; every other code fills.
        this.paint.setStyle(i == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    public final void setStrokeJoin(int i) {
        // Code 0 gives MITER, 2 gives BEVEL and 1 gives ROUND; unknown codes default to MITER.
        this.paint.setStrokeJoin(StrokeJoinKind.matches(i, 0) ? Paint.Join.MITER : StrokeJoinKind.matches(i, 2) ? Paint.Join.BEVEL : StrokeJoinKind.matches(i, 1) ? Paint.Join.ROUND : Paint.Join.MITER);
    }

    @Override
    public final long getColor() {
        return ColorConversions.fromArgb(this.paint.getColor());
    }

    @Override
    public final void setBlendMode(int i) {
        // Returns early when the mode is unchanged, so repeated calls neither touch the Paint nor
        // allocate a new PorterDuffXfermode.
        if (!BlendModeKind.matches(this.blendMode, i)) {
            this.blendMode = i;
            int i2 = Build.VERSION.SDK_INT;
            Paint paint = this.paint;
            // Paint.setBlendMode exists only from API 29; older releases accept only a transfer
            // mode, so the code is converted to a PorterDuff mode.
            if (i2 >= 29) {
                PaintApi29.INSTANCE.setBlendMode(paint, i);
            } else {
                paint.setXfermode(new PorterDuffXfermode(BlendModeConversions.toPorterDuffMode(i)));
            }
        }
    }

    @Override
    public final float getAlpha() {
        // Inverse of setAlpha, so an alpha set as 0.5 reads back as 128/255, about 0.502.
        return this.paint.getAlpha() / 255.0f;
    }

    public final void setStrokeMiter(float f) {
        this.paint.setStrokeMiter(f);
    }

    @Override
    public final int getFilterBitmap() {
        // Reports 1 when filtering is on and 0 otherwise, so any nonzero quality set earlier reads
        // back as 1.
        return this.paint.isFilterBitmap() ? 1 : 0;
    }
}
