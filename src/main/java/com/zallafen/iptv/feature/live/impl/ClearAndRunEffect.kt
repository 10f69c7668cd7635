/*
 * When the gate's value is false, clears the stored selection key, then calls requestFocus
 * on the requester.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusRequester

private suspend fun CoroutineScope.ClearAndRunEffect(
    gate: MutableState<Boolean>,
    selectionKeyRef: MutableState<String?>,
    editorFocusRequester: FocusRequester,
) {
    if (!gate.value) {
        selectionKeyRef.value = null

        // Any Throwable from requestFocus is caught and discarded.
        runCatching {
            editorFocusRequester.requestFocus()
        }
    }
}
