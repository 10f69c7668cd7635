/*
 * A suspending gesture handler that runs tap detection and writes false into the shared expanded
 * state it receives.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.detectTapGestures as detectTaps
import androidx.compose.ui.input.pointer.PointerInputScope as GestureScope

// Closes on every tap detected in this scope.
private suspend fun GestureScope.CloseOnTapCoroutine(
    expanded: MutableState<Boolean>,
) {
    detectTaps(onTap = {
        expanded.value = false
    })
}
