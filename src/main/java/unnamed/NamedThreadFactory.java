/*
 * A ThreadFactory wrapper that lets a delegate create each thread, then optionally renames it from
 * a format and counter and optionally sets its daemon flag.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory
{
    public final ThreadFactory delegate;
    public final String nameFormat;
    public final Boolean daemon;
    public final AtomicLong threadCount;
    
    public NamedThreadFactory(final ThreadFactory threadFactory, final String nameFormat, final AtomicLong threadCount, final Boolean daemon) {
        this.delegate = threadFactory;
        this.nameFormat = nameFormat;
        this.threadCount = threadCount;
        this.daemon = daemon;
    }
    
    @Override
    public Thread newThread(final Runnable runnable) {
        final Thread newThread = this.delegate.newThread(runnable);
        Objects.requireNonNull(newThread);
        final String nameFormat = this.nameFormat;
        // With a format like "worker-%d" and a counter at 0, successive threads are named
        // worker-0, worker-1 and so on. A counter shared between factories keeps their numbers
        // distinct. When the format is null, the delegate's name stays and the counter may be
        // null.
        if (nameFormat != null) {
            final AtomicLong threadCount = this.threadCount;
            Objects.requireNonNull(threadCount);
            newThread.setName(String.format(Locale.ROOT, nameFormat, threadCount.getAndIncrement()));
        }
        final Boolean daemon = this.daemon;
        if (daemon != null) {
            newThread.setDaemon(daemon);
        }
        return newThread;
    }
}
