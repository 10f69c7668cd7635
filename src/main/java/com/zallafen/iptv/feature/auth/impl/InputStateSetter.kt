/*
 * Stores the given string into the shared state exactly as received.
 */
package com.zallafen.iptv.feature.auth.impl

import androidx.compose.runtime.MutableState

private class InputStateSetter(
    private val state: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
