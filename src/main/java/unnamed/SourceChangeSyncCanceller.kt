/*
 * Suspends until the given job completes, without cancelling it.
 */
package unnamed

import kotlinx.coroutines.Job

private object SourceChangeSyncCanceller {
    suspend fun awaitJob(job: Job) {
        job.join()
    }
}
