/*
 * Waits 1200 milliseconds, then clears the given string state to empty.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun ResetStringStateAfterDelay(state: MutableState<String>) {
  delay(1200)
  state.value = ""
}
