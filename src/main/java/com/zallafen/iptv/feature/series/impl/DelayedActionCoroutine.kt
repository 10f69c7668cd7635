/*
 * Calls scrollToItem with the index, waits 200 ms, then calls requestFocus on the focus requester.
 */
package com.zallafen.iptv.feature.series.impl

import kotlinx.coroutines.delay
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester

suspend fun DelayedActionCoroutine(listState: LazyListState, selectedEpisodeIndex: Int, focusRequester: FocusRequester) {
    listState.scrollToItem(selectedEpisodeIndex)
    delay(200L)
    // Exceptions from requestFocus are swallowed so the coroutine still finishes normally.
    try {
        focusRequester.requestFocus()
    } catch (e: Exception) {
    }
}
