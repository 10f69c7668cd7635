/*
 * Callback that ignores its Offset argument and passes true to the gate's setBooleanState.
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
