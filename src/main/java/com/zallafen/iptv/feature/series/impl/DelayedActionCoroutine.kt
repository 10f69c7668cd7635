/*
 * Calls zoeukd with the index, waits 200 ms, then calls ulov on the focus requester.
 */
package com.zallafen.iptv.feature.series.impl

import kotlinx.coroutines.delay
import androidx.compose.foundation.lazy.LazyListState as h81
import androidx.compose.ui.focus.FocusRequester as yg0

suspend fun DelayedActionCoroutine(listState: h81, selectedEpisodeIndex: Int, focusRequester: yg0) {
    listState.scrollToItem(selectedEpisodeIndex)
    delay(200L)
    // Exceptions from ulov are swallowed so the coroutine still finishes normally.
    try {
        focusRequester.requestFocus()
    } catch (e: Exception) {
    }
}
