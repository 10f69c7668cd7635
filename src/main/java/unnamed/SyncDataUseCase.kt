package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SyncDataUseCase @Inject constructor(
    private val liveRepository: LiveStreamRepository,
    private val vodRepository: VodRepository,
    private val seriesRepository: SeriesRepository,
    private val userPreferences: UserPreferences
) : ResumeRefresher {
    override suspend fun refresh() = invoke()

    /**
     * Synchronizes stream-dependent source data in the background.
     * Skips the work when the last sync finished after this call started,
     * otherwise runs it in a job and waits for that job to end.
     */
    override suspend fun syncStreamsInBackground() {
        withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            // The generation is read before waiting on either lock, so a change during the wait
            // makes the job get cancelled instead of started.
            val gen = syncGeneration.get()
            // The lock is released at once. This only blocks until a running invoke() finishes,
            // and it does not keep the full sync out while the background work runs.
            syncMutex.withLock {
                // Waits for a running full sync to finish
            }
            backgroundMutex.withLock {
                // A failed read counts as 0, which always lets the sync run.
                val lastSync = kotlin.runCatching { userPreferences.getLastFullSyncAt() }.getOrDefault(0L)
                // A sync that finished after this call began already covers it.
                if (lastSync >= startTime) {
                    return@withContext
                }
                
                // LAZY lets streamsJob be set before any work runs. The job is a child of the
                // withContext scope, so that scope also waits for it to end.
                val localJob = launch(start = CoroutineStart.LAZY) {
                    runStreamsSync()
                }
                
                streamsJob = localJob
                
                try {
                    if (syncGeneration.get() != gen) {
                        localJob.cancel()
                    } else {
                        localJob.start()
                    }
                    localJob.join()
                } catch (e: Throwable) {
                    withContext(NonCancellable) {
                        localJob.join()
                    }
                    // Only clear the field if no other call has replaced it.
                    if (streamsJob === localJob) {
                        streamsJob = null
                    }
                    throw e
                }
                
                withContext(NonCancellable) {
                    localJob.join()
                }
                if (streamsJob === localJob) {
                    streamsJob = null
                }
            }
        }
    }
    
    private suspend fun runStreamsSync() {
        var synced = false
        try {
            liveRepository.clearCache()
            synced = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Keep going with the other repositories
        }
        try {
            seriesRepository.syncSeries()
            synced = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Keep going with the other repositories
        }
        try {
            vodRepository.sync()
            synced = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Keep going with the other repositories
        }

        // The sync time is only stored when at least one repository succeeded
        if (synced) {
            val updatedAt = System.currentTimeMillis()
            // A failed write is ignored. The next background call then finds an older time and
            // syncs again.
            kotlin.runCatching { userPreferences.setLastSyncTime(updatedAt) }
        }
    }
    
    suspend operator fun invoke() {
        syncMutex.withLock {
            retryWithDelay { vodRepository.syncLatest() }
            retryWithDelay { seriesRepository.syncLatest() }
            
            kotlin.runCatching { liveRepository.refresh() }
            kotlin.runCatching { vodRepository.refresh() }
            kotlin.runCatching { seriesRepository.syncCategories() }
        }
    }

    /**
     * Makes up to 3 attempts with a 1 s wait between them and none after the last, so at most 2 s
     * of waiting. A false result or an exception counts as a failed attempt.
     */
    private suspend fun retryWithDelay(action: suspend () -> Boolean) {
        for (i in 0..2) {
            val success = kotlin.runCatching { action() }.getOrDefault(false)
            if (success) return
            if (i < 2) delay(1000L)
        }
    }

    /**
     * Syncs the selected categories (all of them when [categoriesToSync] is null) one after
     * another and invokes [listener] before and after each step.
     * Returns the complete [SyncResult].
     * 
     * Live channels, movies and series are only synced when the mode is `all`.
     */
    suspend fun syncSequential(
        listener: suspend (category: SyncCategory?, result: SyncResult) -> Unit,
        categoriesToSync: Set<SyncCategory>? = null
    ): SyncResult {
        var result = SyncResult()
        val mode = userPreferences.contentLoadingModeFlow.first()

        // Categories
        if (categoriesToSync == null || categoriesToSync.contains(SyncCategory.CATEGORIES)) {
            retryWithDelay { vodRepository.syncLatest() }
            retryWithDelay { seriesRepository.syncLatest() }

            kotlin.runCatching { liveRepository.refresh() }
            kotlin.runCatching { vodRepository.refresh() }
            kotlin.runCatching { seriesRepository.syncCategories() }
            listener(SyncCategory.CATEGORIES, result)
        }

        // Only the "all" mode syncs the streams themselves.
        if (mode != "all") {
            return result
        }

        // 1. Sync Live
        if (categoriesToSync == null || categoriesToSync.contains(SyncCategory.LIVE)) {
            // Each step reports twice, first with the result so far and then with its own count or
            // error added.
            listener(SyncCategory.LIVE, result) // Notify that this step started
            try {
                liveRepository.clearCache()
                val count = liveRepository.getCount().first()
                result = result.copy(liveCount = count, liveError = null)
            } catch (e: Exception) {
                // A failure leaves the other steps' counts and errors as they were.
                result = result.copy(liveError = e.message ?: "Failed to sync live channels")
            }
            listener(SyncCategory.LIVE, result)
        }
        
        // 2. Sync Movies
        if (categoriesToSync == null || categoriesToSync.contains(SyncCategory.MOVIES)) {
            listener(SyncCategory.MOVIES, result) // Notify that this step started
            try {
                vodRepository.sync()
                val count = vodRepository.getCount().first()
                result = result.copy(moviesCount = count, moviesError = null)
            } catch (e: Exception) {
                result = result.copy(moviesError = e.message ?: "Failed to sync movies")
            }
            listener(SyncCategory.MOVIES, result)
        }
        
        // 3. Sync Series
        if (categoriesToSync == null || categoriesToSync.contains(SyncCategory.SERIES)) {
            listener(SyncCategory.SERIES, result) // Notify that this step started
            try {
                seriesRepository.syncSeries()
                val count = seriesRepository.getCount().first()
                result = result.copy(seriesCount = count, seriesError = null)
            } catch (e: Exception) {
                result = result.copy(seriesError = e.message ?: "Failed to sync series")
            }
            listener(SyncCategory.SERIES, result)
        }
        
        return result
    }

    companion object {
        /**
         * These live in the companion object, so the locks and state are shared by every instance.
         */
        private val syncMutex = Mutex()
        private val backgroundMutex = Mutex()
        internal val syncGeneration = AtomicInteger(0)
        @Volatile
        internal var streamsJob: Job? = null
    }
}
