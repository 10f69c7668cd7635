/*
 * Integer sizing helpers plus a shared two-entry long mask table; each helper maps one size to
 * another with fixed arithmetic and treats one input as a special case.
 */
package unnamed;

import androidx.collection.MutableScatterMap;

public final class CapacityUtils {
    public static final long[] MASKS;
    static {
        MASKS = new long[]{-9187201950435737345L, -1};
        new MutableScatterMap<>(0);
    }

    /**
     * For positive i, returns all ones up to i's highest set bit, e.g. 5 gives 7; zero or a
     * negative i gives 0.
     */
    public static final int maskOfBits(int i) {
        if (!(i > 0)) {
            return 0;
        }
        int numberOfLeadingZeros = Integer.numberOfLeadingZeros(i);
        return -1 >>> numberOfLeadingZeros;
    }

    public static final int shrinkCapacity(int i) {
        return i == 7 ? 6 : i - (i / 8);
    }

    /**
     * Zero maps to 6 and any other value to 2i+1, e.g. 7 gives 15.
     */
    public static final int growCapacity(int i) {
        return i == 0 ? 6 : (i * 2) + 1;
    }

    public static final int nextCapacity(int i) {
        return i == 7 ? 8 : i + ((i - 1) / 7);
    }
}
