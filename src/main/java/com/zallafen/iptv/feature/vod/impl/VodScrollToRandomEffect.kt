package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import com.zallafen.iptv.core.model.VodStream
import kotlinx.coroutines.delay
import unnamed.FocusGrid
import unnamed.yg0

private suspend fun VodScrollToRandomEffect(streams: List<VodStream>, listState: FocusGrid, onFinished: yg0, selectedIndexState: MutableIntState) {
    // Takes the larger count, so the index stays in range before the grid's layout catches up.
    val totalCount = maxOf(streams.size, listState.layoutInfo().totalItemCount)
    if (totalCount == 0) return
    // Clamps the saved index, e.g. 12 with 10 items scrolls to 9.
    val target = selectedIndexState.intValue.coerceIn(0, totalCount - 1)
    listState.scrollToIndex(target)
    // Short pause before requesting focus
    delay(400)
    try { onFinished.ulov() } catch (_: Exception) {}
}
