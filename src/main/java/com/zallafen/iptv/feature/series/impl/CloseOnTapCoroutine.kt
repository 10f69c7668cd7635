/*
 * A suspending gesture handler that runs tap detection and writes false into the shared expanded
 * state it receives.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Closes on every tap detected in this scope.
private suspend fun PointerInputScope.CloseOnTapCoroutine(
    expanded: MutableState<Boolean>,
) {
    detectTapGestures(onTap = {
        expanded.value = false
    })
}
