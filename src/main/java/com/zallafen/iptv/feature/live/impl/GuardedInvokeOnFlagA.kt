/*
 * Wraps an action so that calling the wrapper runs it only while the flag's value is true.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState

private class GuardedInvokeOnFlagA(
    private val action: () -> Unit,
    private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (flag.value) {
            action()
        }
    }
}
