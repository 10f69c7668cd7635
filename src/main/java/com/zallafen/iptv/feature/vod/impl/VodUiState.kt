package com.zallafen.iptv.feature.vod.impl

import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.VodStream

/**
 * What the movies list shows (the view model copies Success when it sorts, so this is the Kotlin
 * form; the decompiled VodUiState.java stays out of the build).
 */
sealed interface VodUiState {
    data class Error(val message: String? = null) : VodUiState

    data object Loading : VodUiState

    data class Success(
        val categories: List<Category>,
        val streams: List<VodStream>,
        val latest: List<VodStream>,
        val selectedCategoryId: String?,
        val searchQuery: String,
        val favoriteIds: Set<Int>,
        val lockedCategoryIds: Set<String>,
        val recentlyWatchedIds: List<Int>,
        val highlightedCategoryId: String?,
        val isSyncingCategory: Boolean,
        val isFullSyncing: Boolean,
        val adultCategoryIds: Set<String>,
    ) : VodUiState
}
