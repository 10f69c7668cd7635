/*
 * Locks the given category under the "series" key in userPreferences.
 */
package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesViewModel

suspend fun lockCategory(
    viewModel: SeriesViewModel,
    category: String
) {
    viewModel.userPreferences.lockCategory("series", category)
}
