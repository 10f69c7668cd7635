/*
 * Moves the selected index to the category chosen in the series UI state, falling back to 0 only
 * when nothing is selected.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import com.zallafen.iptv.core.model.Category

private suspend fun SyncSelectedIndexEffect(
    items: List<Category>,
    uiState: SeriesUiState,
    selectedIndex: MutableIntState,
) {
    // The cast throws unless uiState is Content.
    val index = items
        .indexOfFirst { it.id == (uiState as SeriesUiState.SuccessState).selectedCategoryId }

    when {
        index >= 0 -> {
            selectedIndex.intValue = index
        }

        // An unmatched id keeps any existing index.
        selectedIndex.intValue < 0 -> {
            selectedIndex.intValue = 0
        }
    }
}
