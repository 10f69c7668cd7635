/*
 * Suspends for 400 milliseconds, then asks the given focus requester for focus, swallowing any
 * exception it throws.
 */
package com.zallafen.iptv.feature.vod.impl

import kotlinx.coroutines.delay

import androidx.compose.ui.focus.FocusRequester

class DelayedAction(private val focusRequester: FocusRequester) {
    suspend fun execute() {
        delay(400)
        // A failed focus request is ignored.
        try {
            focusRequester.requestFocus()
        } catch (e: Exception) {}
    }
}
