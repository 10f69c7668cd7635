/*
 * Refreshes series data for a SeriesViewModel: categories are synced first, then latest is fetched
 * in parallel with either all series or the single selected category. Any non-cancellation failure
 * is swallowed, so callers never see errors, while cancellation is always rethrown.
 */
package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

private suspend fun CoroutineScope.syncData(vm: SeriesViewModel) {
        val repository = vm.repository
        try {
            // Inside coroutineScope, a failing child cancels its siblings and the error reaches
            // the outer catch.
            coroutineScope {
            repository.syncCategories()
            // Latest runs in parallel and is awaited at the end.
            val latestDeferred = async { repository.fetchLatest() }
            if (vm.activeCategoryId == "all") {
                val seriesDeferred = async { repository.fetchSeries() }
                seriesDeferred.await()
            } else {
                // Cleared before fetching, so the set records only what this sync fetched; a
                // skipped or failed fetch leaves it empty.
                vm._fetchedCategoryIds.clear()
                val selected = vm._selectedCategoryId.value

                // Built-in categories are not fetched per category.
                val baseCategories = listOf("latest", "favorites", "recently")
                // A null selection or a built-in id such as "favorites" skips the per-category
                // fetch.
                if (selected != null && !baseCategories.contains(selected)) {
                    try {
                        repository.fetchSeriesByCategory(selected)
                        vm._fetchedCategoryIds.add(selected)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }
            // Awaiting here rethrows any failure from the latest fetch into this scope.
            latestDeferred.await()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // ignore
        }
    }
