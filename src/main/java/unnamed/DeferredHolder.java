/*
 * Wraps a coroutine Deferred so it can be passed around as a PendingResult.
 */
package unnamed;

import kotlinx.coroutines.Deferred;

public final class DeferredHolder implements PendingResult {
    public final Deferred<ResultValue> deferred;

    public DeferredHolder(Deferred<? extends ResultValue> deferred) {
        // The unchecked cast only narrows the wildcard.
        this.deferred = (Deferred<ResultValue>) deferred;
    }
}
