/*
 * Looks up profile photos for a comma-separated cast list through the TMDB person search and
 * publishes a name-to-URL map on the view model. The searches run concurrently in the given scope
 * and are all awaited before anything is published.
 */
package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** Inlined body of [SeriesDetailViewModel.fetchCastPhotos]. */
class FetchCastPhotosJob(
    private val viewModel: SeriesDetailViewModel,
    private val scope: CoroutineScope,
    private val castNames: String,
) {
    suspend fun run() {
        try {
            val apiKey = viewModel.firebaseConfig.getApiKey()
            // For example, "Ann, Bob , ,Cy" gives Ann, Bob and Cy; at most the first eight names
            // are searched.
            val names = castNames.split(",").map { it.trim() }.filter { it.isNotEmpty() }.take(8)
            val photos = names.map { name ->
                scope.async {
                    try {
                        val response = viewModel.tmdbApi.searchPerson(apiKey, name)
                        response.results.firstOrNull()?.profilePath?.let { path ->
                            name to "${OutsideHosts.tmdbImages()}/t/p/w185$path"
                        }
                    } catch (e: Exception) { null }
                }
            }.awaitAll().filterNotNull().toMap()
            // If a name appears twice, toMap keeps its last entry; an outer failure leaves the old
            // value untouched.
            viewModel.externalIds.value = photos
        } catch (e: Exception) { }
    }
}
