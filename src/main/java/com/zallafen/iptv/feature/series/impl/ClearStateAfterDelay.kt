/*
 * Waits 1200 ms, then resets the given Compose string state to an empty string.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun clearStateAfterDelay(state: MutableState<String>) {
    delay(1200L)
    state.value = ""
}
