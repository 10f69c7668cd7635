/*
 * Runs the tap detector with an empty callback, so no state changes.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.foundation.gestures.detectTapGestures as detectTaps
import androidx.compose.ui.input.pointer.PointerInputScope as GestureScope

// Detects taps without reacting to them.
private suspend fun GestureScope.ConsumeTapCoroutine() {
    detectTaps(onTap = { })
}
