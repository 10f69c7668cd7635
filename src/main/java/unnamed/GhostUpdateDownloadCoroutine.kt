/*
 * Downloads a file from a URL while publishing byte counts and speed into Compose states, then
 * clears the job and downloading flag and stores the resulting path. The states are only touched
 * after the download if the scope is still active.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive

suspend fun GhostUpdateDownloadCoroutine(
    scope: CoroutineScope,
    context: Context,
    url: String,
    startTime: Long,
    downloadedBytesState: MutableState<Long>,
    totalBytesState: MutableState<Long>,
    speedState: MutableState<Long>,
    jobState: MutableState<Job?>,
    isDownloadingState: MutableState<Boolean>,
    downloadedPathState: MutableState<String?>
) {

    val onProgress = { current: Long, total: Long ->
        downloadedBytesState.value = current
        totalBytesState.value = total
        val elapsedMs = SystemClock.elapsedRealtime() - startTime
        if (elapsedMs > 0) {
            // Average bytes per second since startTime: 5,000,000 bytes after 2,000 ms gives
            // 2,500,000; elapsed time of zero is skipped to avoid dividing by zero.
            speedState.value = (current * 1000L) / elapsedMs
        }
    }

    val path = UrlConnector.download(context, url, onProgress)
    val isActive = scope.isActive
    if (!isActive) return

    jobState.value = null
    isDownloadingState.value = false
    // A null path leaves any previously stored path in place.
    if (path != null) {
        downloadedPathState.value = path
    }
}
