/*
 * Exposes a completer as a Listenable by forwarding listener registration and value retrieval to
 * static FutureSupport helpers; it keeps no state beyond the completer.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class FutureAdapter<T> implements Listenable<T> {
    public final FutureSupport.Completer<T> completer;

    public FutureAdapter(FutureSupport.Completer<T> completer) {
        this.completer = completer;
    }

    @Override
    public final void addListener(Executor executor) {
        FutureSupport.addListener(this.completer, executor);
    }

    @Override
    public final T get() {
        return FutureSupport.get(this.completer);
    }
}
