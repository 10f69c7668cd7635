/*
 * Stores the input with leading and trailing whitespace removed.
 */
package com.zallafen.iptv.feature.auth.impl

import androidx.compose.runtime.MutableState

private class TrimmedStateSetter(
    private val state: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value.trim()
    }
}
