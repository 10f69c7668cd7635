package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import com.zallafen.iptv.core.model.Series
import kotlinx.coroutines.delay
import androidx.compose.foundation.lazy.grid.LazyGridState

private suspend fun seriesFocusObserver(
    series: List<Series>,
    focusGrid: LazyGridState,
    focusRequester: FocusRequester,
    focusIndex: MutableIntState,
) {
    // Uses the series list's count, so the index stays in range while the grid's layout catches up.
    val effectiveCount = series.size
    // With no items, coerceIn would get an upper bound of -1 and throw.
    if (effectiveCount == 0) return
    // A stale index is clamped, e.g. 10 with 4 items becomes 3.
    val index = focusIndex.intValue.coerceIn(0, effectiveCount - 1)
    focusGrid.scrollToItem(index)
    delay(300)
    try {
        // requestFocus throws if the requester is not attached yet, and that failure is ignored.
        focusRequester.requestFocus()
    } catch (_: Exception) {
    }
}
