/*
 * Waits five seconds, then hides the overlay only if controls are hidden and no seek offset
 * remains; cancelling during the delay skips the check.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun hideOverlayAfterDelay(
    controlsVisible: MutableState<Boolean>,
    seekOffset: MutableIntState,
    overlayShown: MutableState<Boolean>,
) {
    delay(5_000)
    if (!controlsVisible.readBooleanState() && seekOffset.intValue == 0)
        overlayShown.value = false
}
