/*
 * Stores an x and y offset packed into one long, with value equality on that long. Unspecified is
 * the pair of NaNs packed the same way. toString prints the two coordinates through DpUnit.format,
 * or a fixed name for Unspecified.
 */
package unnamed;

import androidx.compose.runtime.Immutable;
import androidx.compose.runtime.Stable;

@Immutable
public final class DpOffset {
    public static final int ZERO;
    public static final long Unspecified;
    public final long packedValue;

    public DpOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Equality compares the packed bits, so an Unspecified value equals Unspecified even
        // though NaN never equals NaN as a float.
        if (other instanceof DpOffset && this.packedValue == ((DpOffset)other).packedValue) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        long value = this.packedValue;
        // Folds the high and low 32 bits together, so both coordinates affect the hash.
        return (int)(value ^ value >>> 32);
    }

    static {
        ZERO = 0;
        float zero = 0;
        OffsetPacking.pack(zero, zero);
        Unspecified = OffsetPacking.pack(Float.NaN, Float.NaN);
    }

    @Override
    @Stable
    public final String toString() {
        long value = this.packedValue;
        String text;
        // Comparing the long, not the floats, is what lets the NaN marker be detected.
        if (value != Unspecified) {
            StringBuilder builder = (new StringBuilder()).append("(");
            if (value == Unspecified) {
                throw new IllegalStateException("DpOffset is unspecified".toString());
            }

            // x is packed in the high 32 bits, y in the low 32 bits.
            StringBuilder withX = builder.append(DpUnit.format(Float.intBitsToFloat((int)(value >> 32)))).append(", ");
            if (value == Unspecified) {
                throw new IllegalStateException("DpOffset is unspecified".toString());
            }

            text = withX.append(DpUnit.format(Float.intBitsToFloat((int)(value & 4294967295L)))).append(')').toString();
        } else {
            text = "DpOffset.Unspecified";
        }

        return text;
    }
}
