/*
 * Waits 400 ms, then asks focusRequester for focus, and discards any exception the request throws.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.ui.focus.FocusRequester

internal suspend fun requestFocusDelayed(focusRequester: FocusRequester) {
    kotlinx.coroutines.delay(400)
    try {
        focusRequester.requestFocus()
    } catch (e: Exception) {
    }
}
