package com.zallafen.iptv.feature.vod.impl

import com.zallafen.iptv.core.model.VodInfo

/** What the movie detail screen shows: loading, the movie, or why it could not load. */
sealed interface VodDetailUiState {
    data object Loading : VodDetailUiState

    data class Success(val info: VodInfo) : VodDetailUiState

    open class Error(val message: String = "Loading failed") : VodDetailUiState

    /** The stream is not in the catalogue; the full info fetch may still find it. */
    data object NotFound : Error("Movie not found")
}
