/*
 * Callback that ignores its fy1 argument and passes true to the gate's setBooleanState.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset as fy1

private class SetFlagTrueAction(
    private val gate: MutableState<Boolean>,
) : (fy1) -> Unit {
    override fun invoke(suppliedSeed: fy1) {
        gate.value = true
    }
}
