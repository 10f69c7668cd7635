/*
 * Resolves an index from the tick or the fallback, scrolls once, then polls the chip requester;
 * exceptions from either step are swallowed, not propagated.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester

// Guide overlay: scrolls the guide list, then tries up to 8 times, 30 ms apart, to move focus to the chip.
private class GuideOverlayPollLoop(
    private val fallbackIndex: Int,
    private val chipRetryTick: MutableState<Int>,
    private val listState: LazyListState,
    private val targetIndex: Int,
    private val chipRequester: FocusRequester,
) {
    suspend fun invokeSuspend() {
        // A negative tick means no index is set yet; use the fallback instead.
        val index = if (chipRetryTick.value < 0) fallbackIndex else chipRetryTick.value
        // An index of 0 or below maps to 0, and index 5 scrolls to 6.
        val scrollIndex = if (index <= 0) 0 else index + 1
        runCatching { scrollGuideList(listState, scrollIndex, targetIndex) }
        repeat(8) {
            // A throwing call counts as unfocused, and the first call that returns ends the loop,
            // so delays total at most 240 ms.
            val focused = runCatching {
                chipRequester.requestFocus()
                true
            }.getOrDefault(false)
            if (focused) return
            delay(30)
        }
    }
}
