package unnamed

/** The steps of SyncDataUseCase.syncSequential. */
enum class SyncCategory { CATEGORIES, LIVE, MOVIES, SERIES }

/** Item counts after a sequential sync, and the error of each step that failed. */
data class SyncResult(
    val liveCount: Int = 0,
    val moviesCount: Int = 0,
    val seriesCount: Int = 0,
    val liveError: String? = null,
    val moviesError: String? = null,
    val seriesError: String? = null
)
