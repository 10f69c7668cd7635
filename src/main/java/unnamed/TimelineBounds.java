/*
 * Reports whether index n is at or beyond the collection's size.
 */
package unnamed;

public final class TimelineBounds {
    public static boolean isAtOrPastEnd(IndexedCollection collection, long n) {
        return n >= collection.size();
    }
}
