/*
 * Refreshes VOD data in one coroutine scope: after prepare, isCacheValid runs concurrently while
 * either a full sync or a single-category refresh happens, and its result is awaited but
 * discarded. Any exception ends the sync silently.
 */
package unnamed

import com.zallafen.iptv.feature.vod.impl.VodViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Internal sync logic.
 */
internal suspend fun VodViewModel.syncData() {
        coroutineScope {
            try {
                coroutineScope {
                vodRepository.refresh()
                // Started before the branch so the check overlaps the sync or category refresh.
                val latest = async { vodRepository.syncLatest() }
                if (categoryFilter == "all") {
                    val streams = async { vodRepository.sync() }
                    streams.await()
                } else {
                    seenCategoryIds.clear()
                    val catId = categoryId.value
                    // Pseudo-categories are skipped, and a null id refreshes nothing.
                    if (catId != null && catId !in listOf("latest", "favorites", "recently")) {
                        try {
                            vodRepository.refreshCategory(catId)
                            seenCategoryIds.add(catId)
                        } catch (e: CancellationException) {
                            // Rethrown here; the outer handler then ends the sync without awaiting "latest"
                            throw e
                        } catch (e: Exception) {}
                    }
                }
                latest.await()
                }
            } catch (e: Exception) {
            }
        }
    }
