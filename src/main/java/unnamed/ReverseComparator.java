/*
 * Guava Ordering that reverses a wrapped ordering by swapping the two arguments. reverse() returns
 * the wrapped ordering rather than wrapping again. Equality follows the wrapped ordering, and
 * hashCode negates its hash. toString appends .reverse() to the wrapped ordering's text.
 */
package unnamed;

import com.google.common.collect.Ordering;
import java.io.Serializable;

public final class ReverseComparator<T> extends Ordering<T> implements Serializable {
    public final Ordering<? super T> comparator;

    public ReverseComparator(Ordering<? super T> forward) {
        // null check
        forward.getClass();
        this.comparator = forward;
    }

    @Override
    public final int compare(T t, T t2) {
        return this.comparator.compare(t2, t);
    }

    @Override
    public final <S extends T> Ordering<S> reverse() {
        return (Ordering<S>) this.comparator;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ReverseComparator) {
            return this.comparator.equals(((ReverseComparator) object).comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator + ".reverse()";
    }
}
