/*
 * Passes the list state, the focused index's current value and the scroll offset to scrollListState.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.lazy.LazyListState

suspend fun RefreshSeriesCoroutine(listState: LazyListState, scrollOffset: Int, focusedIndex: MutableIntState) {
    // Read once, so later changes don't reach this call.
    val intValue = focusedIndex.intValue
    scrollListState(listState, intValue, scrollOffset)
}
