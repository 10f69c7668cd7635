package unnamed;

import java.util.concurrent.TimeUnit;

public interface Clock {

    /** The system clock. */
    Clock SYSTEM = new Clock() {
        @Override
        public final long nowNanos() {
            // Wall-clock milliseconds scaled up, so the result is a multiple of 1,000,000 and
            // jumps if the clock is changed.
            return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
        }
    };

    /** Returns the current time in nanoseconds. */
    long nowNanos();
}
