package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import com.zallafen.iptv.core.model.VodStream
import kotlinx.coroutines.delay
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.focus.FocusRequester

internal suspend fun VodScrollToRandomEffect(streams: List<VodStream>, listState: LazyGridState, onFinished: FocusRequester, selectedIndexState: MutableIntState) {
    // Uses the stream list's count, so the index stays in range while the grid's layout catches up.
    val totalCount = streams.size
    if (totalCount == 0) return
    // Clamps the saved index, e.g. 12 with 10 items scrolls to 9.
    val target = selectedIndexState.intValue.coerceIn(0, totalCount - 1)
    listState.scrollToItem(target)
    // Short pause before requesting focus
    delay(400)
    try { onFinished.requestFocus() } catch (_: Exception) {}
}
