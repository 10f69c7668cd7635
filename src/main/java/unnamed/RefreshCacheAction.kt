/*
 * Marks a cache refresh as running, empties the status text, then starts CacheRefreshTask with
 * both states on a new thread.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class RefreshCacheAction(
    val refreshing: MutableState<Boolean>,
    val status: MutableState<String>
) : Function0<Unit> {
    override operator fun invoke() {
        refreshing.value = true
        status.value = ""
        Thread(CacheRefreshTask(status, refreshing)).start()
    }
}
