/*
 * Callback that ignores its Offset argument and sets the gate's value to true.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

private class SetFlagTrueAction(
    private val gate: MutableState<Boolean>,
) : (Offset) -> Unit {
    override fun invoke(suppliedSeed: Offset) {
        gate.value = true
    }
}
