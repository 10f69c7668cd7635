/*
 * Records, through the view model's user preferences, that the given category is unlocked under
 * the "series" key.
 */
package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesViewModel

/**
 * Marks a series category as unlocked in the user preferences.
 */
class UnlockCategoryCoroutine(
    private val viewModel: SeriesViewModel,
    private val categoryId: String
) {
    suspend fun run() {
        viewModel.userPreferences.setCategoryUnlocked("series", categoryId)
    }
}
