/*
 * Future base that forwards listener registration to another future held by its nested Forwarder
 * subclass.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class AbstractForwardingFuture<V> extends DelegatingFuture<V> implements CallbackFuture<V> {

    public static abstract class Forwarder<V> extends AbstractForwardingFuture<V> {
        /**
         * Filled in by the constructor from the FutureSource it receives; delegate() returns this
         * same object.
         */
        public final CallbackFuture<V> future;
        public Forwarder(FutureSource source) {
            this.future = source;
        }
        @Override
        public final Object delegate() {
            return this.future;
        }
    }

    /**
     * Casts this to Forwarder, so every instance must be a Forwarder; the listener and executor go
     * unchanged to the wrapped future.
     */
    @Override // unnamed.CallbackFuture
    public final void addListener(Runnable runnable, Executor executor) {
        ((Forwarder) this).future.addListener(runnable, executor);
    }
}
