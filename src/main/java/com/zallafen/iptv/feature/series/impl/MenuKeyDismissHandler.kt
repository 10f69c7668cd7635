/*
 * Key handler for a menu. The first press of centre or Enter hides it, and D-pad up is consumed so
 * focus does not move upward. Every other key returns false and propagates.
 */
package com.zallafen.iptv.feature.series.impl

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

internal class MenuKeyDismissHandler(
    private val visible: MutableState<Boolean>
) : (ComposeKeyEvent) -> Boolean {
    override fun invoke(keyEvent: ComposeKeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        val handled = when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                    visible.value = false
                }
                // Centre and Enter are consumed on down, up and repeats, even though only the
                // first down hides the menu.
                true
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                true
            }
            else -> false
        }
        return handled
    }
}
