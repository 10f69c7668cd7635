package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesViewModel

private suspend fun lockCategory(
    viewModel: SeriesViewModel,
    category: String
) {
    // Always locks under the fixed "series" type.
    viewModel.userPreferences.lockCategory("series", category)
}
