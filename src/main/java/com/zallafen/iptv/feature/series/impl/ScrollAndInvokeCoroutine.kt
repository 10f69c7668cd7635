/*
 * Scrolls the list to index, waits 400 ms, then requests focus. Exceptions in either step are
 * discarded, so focus is still requested after a failed scroll.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun scrollAndInvoke(
    listState: LazyListState,
    index: Int,
    focusRequester: FocusRequester
) {
    try {
        listState.scrollToItem(index)
    } catch (e: Exception) {
    }
    
    delay(400)
    
    try {
        focusRequester.requestFocus()
    } catch (e: Exception) {
    }
}
