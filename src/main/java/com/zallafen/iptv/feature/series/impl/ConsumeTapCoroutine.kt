/*
 * Runs the tap detector with an empty callback, so no state changes.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Detects taps without reacting to them.
private suspend fun PointerInputScope.ConsumeTapCoroutine() {
    detectTapGestures(onTap = { })
}
