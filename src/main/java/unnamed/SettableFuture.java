/*
 * Future completed from outside: create returns a fresh instance, and set, setException and
 * setFuture expose the base class's completion methods publicly, returning their boolean results
 * unchanged.
 */
package unnamed;

public final class SettableFuture<V> extends FutureBase.AbstractSettableFuture<V> {
   public static <V> SettableFuture<V> create() {
      return new SettableFuture<>();
   }

   @Override
   public final boolean set(V value) {
      return super.set(value);
   }

   @Override
   public final boolean setException(Throwable throwable) {
      return super.setException(throwable);
   }

   @Override
   public final boolean setFuture(ChainableFuture<? extends V> future) {
      return super.setFuture(future);
   }
}
