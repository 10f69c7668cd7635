package com.zallafen.iptv.feature.series.impl

import com.zallafen.iptv.core.model.Series

/** The series list of a loaded state, as SeriesViewModel's sort modes reorder it. */
internal val SeriesUiState.SuccessState.items: List<Series> get() = series

internal fun SeriesUiState.SuccessState.copy(items: List<Series>) = SeriesUiState.SuccessState(
    categories, items, latest, selectedCategoryId, searchQuery, favoriteIds, lockedCategoryIds,
    recentlyWatchedIds, highlightedCategoryId, isFullSyncing, adultCategoryIds,
)
