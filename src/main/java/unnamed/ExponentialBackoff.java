/*
 * A backoff policy whose delays grow by a factor up to a cap, with random jitter. Factory builds
 * one that starts at 1 s, grows by 1.6 up to 2 min and applies 20% jitter, with all values in
 * nanoseconds.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public final class ExponentialBackoff implements BackoffPolicy
{
    public double multiplier;
    public long currentDelay;
    public Random random;
    public long maxDelay;
    public double jitter;
    
    @Override
    public final long nextDelay() {
        // Returns the delay from before growth plus a uniform offset in [-jitter*current,
        // +jitter*current). With the factory values, the first call gives 0.8 to 1.2 s and stores
        // 1.6 s, and the second gives 1.28 to 1.92 s.
        final long current = this.currentDelay;
        final double n = current;
        this.currentDelay = Math.min((long)(this.multiplier * n), this.maxDelay);
        final double jitter = this.jitter;
        final double n2 = -jitter * n;
        final double n3 = jitter * n;
        Preconditions.checkArgument(n3 >= n2);
        return current + (long)(this.random.nextDouble() * (n3 - n2) + n2);
    }
    
    public static final class Factory implements BackoffPolicy.Provider
    {
        @Override
        public final ExponentialBackoff create() {
            final ExponentialBackoff exponentialBackoff = new ExponentialBackoff();
            exponentialBackoff.random = new Random();
            final long convert = TimeUnit.SECONDS.toNanos(1L);
            exponentialBackoff.maxDelay = TimeUnit.MINUTES.toNanos(2L);
            exponentialBackoff.multiplier = 1.6;
            exponentialBackoff.jitter = 0.2;
            exponentialBackoff.currentDelay = convert;
            return exponentialBackoff;
        }
    }
}
