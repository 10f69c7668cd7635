/*
 * Exposes an integer minimum and maximum; its Companion singleton holds no members.
 */
package unnamed;

public interface Extents {
    int getMax();

    int getMin();

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
