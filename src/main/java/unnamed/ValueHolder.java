/*
 * Wraps one object fixed at construction and returns that same reference from get.
 */
package unnamed;

public final class ValueHolder implements ValueProvider {
    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
