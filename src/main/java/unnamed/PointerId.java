/*
 * Wraps a long pointer id with equality, hashing and text that all depend only on the value. The
 * static helpers work on raw longs without making an object.
 */
package unnamed;

public final class PointerId {
    public final long value;

    public PointerId(long value) {
        this.value = value;
    }

    public static String toString(long value) {
        return "PointerId(value=" + value + ')';
    }

    @Override
    public final String toString() {
        return toString(this.value);
    }

    @Override
    public final int hashCode() {
        // Folds the high 32 bits into the low 32, as Long.hashCode does, so equal values give
        // equal hashes.
        return (int) (this.value ^ (this.value >>> 32));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PointerId) && this.value == ((PointerId) obj).value;
    }

    /**
     * Compares raw values the same way equals compares wrapped ones.
     */
    public static final boolean isSame(long first, long second) {
        return first == second;
    }
}
