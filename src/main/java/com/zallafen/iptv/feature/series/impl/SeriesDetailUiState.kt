package com.zallafen.iptv.feature.series.impl

import com.zallafen.iptv.core.model.SeriesInfo

/** What the series detail screen shows: loading, the loaded info, or an error message. */
sealed interface SeriesDetailUiState {
    data object Loading : SeriesDetailUiState

    data class Loaded(val info: SeriesInfo) : SeriesDetailUiState

    data class Error(val message: String = "Unable to load this series right now.") : SeriesDetailUiState
}
