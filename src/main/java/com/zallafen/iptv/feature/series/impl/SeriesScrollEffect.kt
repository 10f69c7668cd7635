/*
 * Scrolls the list to the focused index, which is read once when called, and passes along the
 * given offset.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.lazy.LazyListState

private suspend fun seriesScrollEffect(listState: LazyListState, offset: Int, focusIndex: MutableIntState) {
    scrollToFocusedItem(listState, focusIndex.intValue, offset)
}
