/*
 * When the pending flag is set, waits 120 ms, calls requestFocus, swallows any exception, and then clears
 * the flag.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester

private suspend fun DelayedDismissEffect(
    focusRequester: FocusRequester,
    isPending: MutableState<Boolean>,
) {
    if (!isPending.value) return
    delay(120)

    try {
        focusRequester.requestFocus()
    } catch (e: Exception) {
    }

    isPending.value = false
}
