package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.LiveStream

/** LiveViewModel's raw screen inputs; the guide's filtered lists are UiState.Success. */
sealed interface LiveUiState {
    data object Loading : LiveUiState

    data class Success(
        val categories: List<Category>,
        val hiddenCategoryIds: Set<String>,
        val favoriteIds: Set<*>,
        val categoryOrder: List<String>,
        val channels: List<LiveStream>,
        val selectedCategoryId: String?,
        val searchQuery: String,
        val sortOrder: String,
        val viewMode: String,
        val overrides: Any?,
        val filterMode: String,
        val adultMode: Boolean
    ) : LiveUiState
}

/** The channel pane's state while it has no channels to list. */
enum class ChannelListStatus { Loading, Failed, Empty }
