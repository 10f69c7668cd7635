/*
 * Generic sub-interface of ValueSource that adds no members.
 */
package unnamed;

public interface ValueProvider<T> extends ValueSource<T> {
}
