package unnamed

/** What the dashboard refreshes when it is shown again: the catalogue sync. */
typealias ResumeRefresher = SyncDataUseCase

/** Syncs the categories of the three sections again (SyncDataUseCase.invoke). */
suspend fun SyncDataUseCase.refresh() = invoke()
