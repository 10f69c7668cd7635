/*
 * Key handler that closes the panel on the first press of D-pad right and consumes that press.
 * Other keys, key-ups and auto-repeats return false and pass on.
 */
package com.zallafen.iptv.feature.series.impl

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

internal class DpadRightDismissHandler(
    private val visible: MutableState<Boolean>
) : (ComposeKeyEvent) -> Boolean {
    override fun invoke(keyEvent: ComposeKeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        // Checking repeatCount == 0 means only the initial press counts, so holding the key does
        // not act again.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            visible.value = false
            return true
        }
        return false
    }
}
