/*
 * Runs suspend blocks so that only the newest one stays active. Each run records its own job as
 * current, then cancels the previous run and waits for it to finish. The mutex makes this
 * swap-and-cancel step atomic with respect to other callers.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.Stable
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicReference

@Stable
class SerialRunner {
    val mutex = Mutex()
    val current = AtomicReference<RunState?>(null)

    /**
     * coroutineScope gives each run a Job of its own, and that Job is what the next run cancels.
     */
    suspend fun run(block: suspend () -> Unit) = coroutineScope {
        val mode = MutatePriority.Default
        mutex.withLock {
            // Replace the active run and cancel the one it supersedes.
            val prevState = current.getAndSet(RunState(mode, coroutineContext[Job]!!))
            // The previous run is joined while the lock is held, so a new block starts only after
            // the superseded run has finished unwinding.
            prevState?.job?.cancelAndJoin()
        }
        block()
    }

    class RunState(val mode: MutatePriority, val job: Job)
}
