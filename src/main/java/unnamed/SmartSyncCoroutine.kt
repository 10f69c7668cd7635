/*
 * Reads the VOD item count, runs cache validation and refresh concurrently, then updates the empty
 * state and starts a full sync only when the "all" filter is active and the count was zero.
 */
package unnamed

import com.zallafen.iptv.feature.vod.impl.VodViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SmartSyncCoroutine(
    private val viewModel: VodViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val cnt = viewModel.vodRepository.getCount().first()
            // coroutineScope returns only after both launched jobs finish, and each job swallows
            // its own exception, so one failure does not cancel the other.
            coroutineScope {
                launch {
                    try { viewModel.vodRepository.syncLatest() } catch (e: Exception) {}
                }
                launch {
                    try { viewModel.vodRepository.refresh() } catch (e: Exception) {}
                }
            }
            viewModel.updateEmptyState()
            if (viewModel.categoryFilter == "all" && cnt == 0) {
                viewModel.vodRepository.sync()
            }
        } catch (e: Exception) {}
        viewModel.updateEmptyState()
    }
}
