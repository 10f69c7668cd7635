/*
 * Runs the tap detector with an empty callback, so no state changes.
 */
package com.zallafen.iptv.feature.series.impl

import unnamed.GestureScope
import unnamed.detectTaps

// Detects taps without reacting to them.
private suspend fun GestureScope.ConsumeTapCoroutine() {
    detectTaps(onTap = { })
}
