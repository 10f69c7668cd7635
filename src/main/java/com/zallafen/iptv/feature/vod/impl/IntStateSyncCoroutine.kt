/*
 * Calls scrollToItem with state, scrollState's current int value and item, in that order.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import unnamed.h81

private suspend fun IntStateSyncCoroutine(
  state: h81,
  item: Int,
  scrollState: MutableIntState,
) {
  scrollToItem(state, scrollState.intValue, item)
}
