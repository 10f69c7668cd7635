/*
 * Immutable value wrapper around a single packed long; equality, hashing and text output all work
 * on that long alone.
 */
package unnamed;

import androidx.compose.runtime.Immutable;

@Immutable
public final class TransformOrigin {
    public static final int ZERO = 0;
    // Both halves hold the bits of 0.5f.
    public static final long CENTER = ((long) Float.floatToRawIntBits(0.5f) << 32) | (Float.floatToRawIntBits(0.5f) & 4294967295L);
    public final long packedValue;

    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }

    public static String toString(long packedValue) {
        return "TransformOrigin(packedValue=" + packedValue + ')';
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof TransformOrigin) && this.packedValue == ((TransformOrigin) other).packedValue;
    }

    @Override
    public final int hashCode() {
        long value = this.packedValue;
        // Folds the high 32 bits onto the low ones; CENTER has equal halves, so its hash is 0.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return toString(this.packedValue);
    }
}
