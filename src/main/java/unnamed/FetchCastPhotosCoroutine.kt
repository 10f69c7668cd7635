/*
 * Looks up actor photos through the view model's person-search service and publishes image URLs to
 * its flows. The primary name is looked up first, then up to six cast names are searched
 * concurrently within the calling scope. Each lookup fails quietly, and if fetching the API key
 * throws, nothing is published.
 */
package unnamed

import com.zallafen.iptv.feature.vod.impl.VodDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.fetchCastPhotos(viewModel: VodDetailViewModel, primaryName: String, castNames: String) {
    try {
        val apiKey = viewModel.firebaseConfigManager.getApiKey()

        if (primaryName.isNotBlank()) {
            try {
                // Only the first comma-separated name is searched, so "A, B" searches A. The
                // profile path of its first result becomes a w185 image URL.
                val firstActor = primaryName.split(",").first().trim()
                val searchResult = viewModel.tmdbApiService.searchPerson(apiKey, firstActor)
                val profilePath = searchResult.results.firstOrNull()?.profilePath
                if (profilePath != null) {
                    viewModel.primaryPhotoUrlFlow.value = "${OutsideHosts.tmdbImages()}/t/p/w185$profilePath"
                }
            } catch (e: Exception) {}
        }

        // Blank entries are removed before the cap of six, so "A,,B" yields A and B.
        val names = castNames.split(",").map { it.trim() }
            .filter { it.isNotBlank() }
            .take(6)

        val deferred = names.map { name ->
            async {
                try {
                    val result = viewModel.tmdbApiService.searchPerson(apiKey, name)
                    val profilePath = result.results.firstOrNull()?.profilePath
                    if (profilePath != null) {
                        name to "${OutsideHosts.tmdbImages()}/t/p/w185$profilePath"
                    } else null
                } catch (e: Exception) { null }
            }
        }
        // Failed lookups and lookups with no photo give null and are dropped. A duplicate name
        // keeps its later URL, and the whole map replaces the flow's value.
        val results = deferred.awaitAll()
        viewModel.castPhotosFlow.value = results.filterNotNull().toMap()
    } catch (e: Exception) {}
}
