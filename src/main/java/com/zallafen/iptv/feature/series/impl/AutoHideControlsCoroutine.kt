package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.autoHideControlsCoroutine(
    isSeeking: MutableState<Boolean>,
    openMenus: MutableIntState,
    controlsVisible: MutableState<Boolean>,
) {
    delay(5000L)
    // After 5000 ms, controls hide only if no seek is active and openMenus is zero.
    if (!isSeeking.readFlagValue() && openMenus.intValue == 0) {
        controlsVisible.value = false
    }
}
