/*
 * When expanded is false, clears the selection to -1 and scrolls the grid back to item 0.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.grid.LazyGridState

private suspend fun ResetIndexAndScrollEffect(
    focusGrid: LazyGridState,
    expanded: MutableState<Boolean>,
    selectedIndex: MutableIntState,
) {
    // While expanded, nothing is changed.
    if (!expanded.value) {
        selectedIndex.intValue = -1
        focusGrid.scrollToItem(0)
    }
}
