/*
 * Suspending effect that reads the selected index and passes it, with the header count, to
 * scrollToIndex on the list state.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState

private suspend fun CoroutineScope.IndexScrollEffect(
    listState: LazyListState,
    headerCount: Int,
    selectedIndexRef: MutableState<Int>,
) {
    val selectedIndex = selectedIndexRef.readIntState()
    scrollToIndex(listState, selectedIndex, headerCount)
}
