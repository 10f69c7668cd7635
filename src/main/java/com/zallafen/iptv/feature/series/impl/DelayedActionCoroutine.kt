/*
 * Calls zoeukd with the index, waits 200 ms, then calls ulov on the focus requester.
 */
package com.zallafen.iptv.feature.series.impl

import kotlinx.coroutines.delay
import unnamed.h81
import unnamed.yg0

suspend fun DelayedActionCoroutine(listState: h81, selectedEpisodeIndex: Int, focusRequester: yg0) {
    h81.zoeukd(listState, selectedEpisodeIndex)
    delay(200L)
    // Exceptions from ulov are swallowed so the coroutine still finishes normally.
    try {
        focusRequester.ulov()
    } catch (e: Exception) {
    }
}
