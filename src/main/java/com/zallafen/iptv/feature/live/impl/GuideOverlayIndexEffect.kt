/*
 * Reads the tick once per run and passes it unchanged, even when negative, to scrollGuideList with
 * the fixed target index.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState

// Guide overlay: scrolls the guide list to the index held in the state.
private class GuideOverlayIndexEffect(
    private val listState: LazyListState,
    private val targetIndex: Int,
    private val chipRetryTick: MutableState<Int>,
) {
    suspend fun invokeSuspend() {
        val scrollIndex = chipRetryTick.value
        scrollGuideList(listState, scrollIndex, targetIndex)
    }
}
