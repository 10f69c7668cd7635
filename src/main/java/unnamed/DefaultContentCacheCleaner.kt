package unnamed

import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Production implementation of [ContentCacheCleaner] that stops any running
 * sync, deletes stored streams, EPG entries and categories, clears the VOD and
 * Series in-memory caches and clears the user preferences. Each step runs on its
 * own, so a failing step does not stop the ones after it.
 */
class DefaultContentCacheCleaner @Inject constructor(
    private val categoryDao: CategoryDao,
    private val liveStreamDao: LiveStreamDao,
    private val vodStreamDao: VodStreamDao,
    private val seriesDao: SeriesDao,
    private val epgDao: EpgEntryDao,
    private val vodRepository: VodRepository,
    private val seriesRepository: SeriesRepository,
    private val userPreferences: UserPreferences
) : ContentCacheCleaner {
    override suspend fun clearAll() {
        runCatching {
            // Invalidate the current sync and wait up to 10 seconds for a running one to stop
            SyncDataUseCase.syncGeneration.incrementAndGet()
            val job = SyncDataUseCase.streamsJob
            if (job != null) {
                job.cancel()
                // If the sync ignores cancellation, the deletes below go ahead after 10 seconds
                // anyway.
                withTimeoutOrNull(10000L) { job.join() }
            }
        }.onFailure { if (it is CancellationException) throw it }
        // Every step is wrapped separately, so a failure is dropped and the next step still runs.
        runCatching { liveStreamDao.deleteAll() }
        runCatching { vodStreamDao.deleteAll() }
        runCatching { seriesDao.deleteAll() }
        runCatching { epgDao.deleteAll() }
        // Only categories of these three types are deleted; rows of any other type stay.
        runCatching { categoryDao.deleteByType("LIVE") }
        runCatching { categoryDao.deleteByType("VOD") }
        runCatching { categoryDao.deleteByType("SERIES") }
        // In-memory caches are cleared only after the stored rows are gone.
        runCatching { vodRepository.clearCache() }
        runCatching { seriesRepository.clearCache() }
        runCatching { userPreferences.clearPreferences() }
    }
}
