/*
 * Hides a list of categories by subtracting them from the stored category set chosen by type, then
 * saves the remainder on the repository's dispatcher.
 */
package unnamed

import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

// Removes every given category of the type from the stored set and saves the rest.
private suspend fun showAllCategories(
    allCategories: List<String>,
    type: String,
    viewModel: SettingsViewModel,
) {
    val allCategoryNames = allCategories.toSet()
    val repo = viewModel.repository
    // Any type other than "live" or "vod", including an unknown one, falls into the series branch.
    when (type) {
        "live" -> {
            // first() takes a single snapshot of the stored set; given names that are not in it
            // are ignored by the subtraction.
            val current = repo.tmdbApiKeyCachedFlow.first()
            val visibleLive = current - allCategoryNames
            withContext(repo.dispatcher) { repo.saveLiveCategories(visibleLive) }
        }
        "vod" -> {
            val current = repo.panelUrlCachedFlow.first()
            val visibleVod = current - allCategoryNames
            withContext(repo.dispatcher) { repo.saveVodCategories(visibleVod) }
        }
        else -> {
            val current = repo.tmdbApiKeyTimestampFlow.first()
            val visibleSeries = current - allCategoryNames
            withContext(repo.dispatcher) { repo.saveSeriesCategories(visibleSeries) }
        }
    }
}
