/*
 * Passes the int state's current value, the list state and the index to scrollListState.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.lazy.LazyListState

suspend fun RefreshSeriesCoroutine(listState: LazyListState, lastFocusedEpisodeIndex: Int, lastFocusedEpisodeIndex2: MutableIntState) {
    // Read once, so later changes don't reach this call.
    val intValue = lastFocusedEpisodeIndex2.intValue
    scrollListState(listState, intValue, lastFocusedEpisodeIndex)
}
