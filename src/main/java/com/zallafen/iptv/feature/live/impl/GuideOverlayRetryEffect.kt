/*
 * Reads the retry tick from shared state once per run and passes a derived index, with the fixed
 * target, to scrollGuideList.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState

// Guide overlay: scrolls the guide list to the item after the current tick, or to the top when the tick is 0.
private class GuideOverlayRetryEffect(
    private val listState: LazyListState,
    private val targetIndex: Int,
    private val chipRetryTick: MutableState<Int>,
) {
    suspend fun invokeSuspend() {
        val tick = chipRetryTick.value
        // Tick 3 gives index 4, while tick 0 and tick -1 both give 0.
        val scrollIndex = if (tick == 0) 0 else tick + 1
        scrollGuideList(listState, scrollIndex, targetIndex)
    }
}
