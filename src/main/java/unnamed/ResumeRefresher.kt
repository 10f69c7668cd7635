package unnamed

/** What the dashboard refreshes with when it starts or the app comes back; SyncDataUseCase implements it. */
interface ResumeRefresher {
    /** Syncs the categories and the newest items. */
    suspend fun refresh()

    suspend fun syncStreamsInBackground()
}
