/*
 * Flips the shared boolean state each time it is invoked.
 */
package com.zallafen.iptv.feature.auth.impl

import androidx.compose.runtime.MutableState

private class BooleanToggler(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
