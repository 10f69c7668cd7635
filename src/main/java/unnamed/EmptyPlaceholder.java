/*
 * An abstract type with one shared anonymous instance that carries no state or behaviour.
 */
package unnamed;

public abstract class EmptyPlaceholder {
    public static final EmptyPlaceholder INSTANCE = new EmptyPlaceholder() {
    };
}
