/*
 * Toggles a series' favorite flag on the dispatcher that userPreferences exposes.
 */
package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesDetailViewModel
import kotlinx.coroutines.withContext

internal suspend fun SeriesDetailViewModel.toggleFavoriteCoroutine(seriesId: Int) {
    withContext(userPreferences.dispatcher) {
        userPreferences.toggleFavoriteSeries(seriesId)
    }
}
