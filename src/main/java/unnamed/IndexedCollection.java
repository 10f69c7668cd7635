/*
 * Declares position-based reading and removal, size, a snapshot view and a per-position finished
 * check.
 */
package unnamed;

public interface IndexedCollection<T, V extends Element> {

    T first();

    V getAt(long position);

    boolean isEmpty();

    T removeAt(long position);

    long size();

    IndexedSnapshot<T, V> snapshot();

    boolean isFinishedAt(long position);
}
