/*
 * Abstract consumer that suspends either to accept one value or to collect every element an
 * iterator yields.
 */
package unnamed;

import java.util.Iterator;

public abstract class AsyncIteratorConsumer<T> {
   public abstract void accept(Object value, Continuation2 continuation);

   public abstract Object collectAll(Iterator<? extends T> iterator, Continuation2<? super Unit> continuation);
}
