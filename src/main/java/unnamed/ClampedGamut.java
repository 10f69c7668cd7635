/*
 * A color-space variant that bounds every component to [-2, 2]. Each conversion passes its values
 * through clampToRange, and getMinValue and getMaxValue report those same limits for any component
 * index. fromXyz and toXyz clamp the first three array entries in place and return the same array,
 * so callers see their input changed; for example, 3.5 becomes 2.0.
 */
package unnamed;

public final class ClampedGamut extends ColorSpaceBase {
    public static float clampToRange(float f) {
        return RangesKt2.coerceIn(f, -2.0f, 2.0f);
    }

    public ClampedGamut(String str, long j, int i) {
        super(str, j, i);
    }

    /**
     * Only the third component affects the result; the first two are ignored.
     */
    @Override // unnamed.ColorSpaceBase
    public final float toZ(float f, float f2, float f3) {
        return clampToRange(f3);
    }

    @Override // unnamed.ColorSpaceBase
    public final float getMinValue(int i) {
        return -2.0f;
    }

    @Override // unnamed.ColorSpaceBase
    public final long toXy(float f, float f2, float f3) {
        // Packs clamped x into the high 32 bits and clamped y into the low 32; the mask stops y's
        // sign-extended bits from overwriting x's half.
        long xBits = (long) Float.floatToRawIntBits(clampToRange(f));
        long yBits = (long) Float.floatToRawIntBits(clampToRange(f2));
        return (yBits & 4294967295L) | (xBits << 32);
    }

    @Override // unnamed.ColorSpaceBase
    public final long xyzaToColor(float f, float f2, float f3, float f4, ColorSpaceBase colorSpace) {
        return ColorConverter.toColor(
                clampToRange(f),
                clampToRange(f2),
                clampToRange(f3),
                f4,
                colorSpace
        );
    }

    @Override // unnamed.ColorSpaceBase
    public final float getMaxValue(int i) {
        return 2.0f;
    }

    @Override // unnamed.ColorSpaceBase
    public final float[] fromXyz(float[] fArr) {
        fArr[0] = clampToRange(fArr[0]);
        fArr[1] = clampToRange(fArr[1]);
        fArr[2] = clampToRange(fArr[2]);
        return fArr;
    }

    @Override // unnamed.ColorSpaceBase
    public final float[] toXyz(float[] fArr) {
        fArr[0] = clampToRange(fArr[0]);
        fArr[1] = clampToRange(fArr[1]);
        fArr[2] = clampToRange(fArr[2]);
        return fArr;
    }
}
