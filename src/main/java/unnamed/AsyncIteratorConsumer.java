/*
 * Abstract consumer that suspends either to accept one value or to collect every element an
 * iterator yields.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.Iterator;

public abstract class AsyncIteratorConsumer<T> {
   public abstract void accept(Object value, Continuation continuation);

   public abstract Object collectAll(Iterator<? extends T> iterator, Continuation<? super Unit> continuation);
}
