/*
 * Callback that sends one Unit to the captured channel only the first time any instance runs, and
 * ignores its cause argument.
 */
package unnamed;

import kotlinx.coroutines.channels.Channel;

public final class ChannelSendOnce extends LambdaBase implements Function1 {
   public final Channel<Unit> $channel;

   public ChannelSendOnce(Channel<Unit> channel) {
      super(1);
      this.$channel = channel;
   }

   @Override
   public final Object invoke(Object cause) {
      // The flag is static and shared across instances, so later calls from any instance send
      // nothing.
      if (OnceFlag.triggered.compareAndSet(false, true)) {
         this.$channel.trySend_JP2dKIU(Unit.INSTANCE);
      }

      return Unit.INSTANCE;
   }
}
