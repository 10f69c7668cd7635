package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.lazy.LazyListState as h81

/**
 * Uses the focus index as it is at call time.
 */
private suspend fun seriesScrollEffect(listState: h81, offset: Int, focusIndex: MutableIntState) {
    scrollToFocusedItem(listState, focusIndex.intValue, offset)
}
