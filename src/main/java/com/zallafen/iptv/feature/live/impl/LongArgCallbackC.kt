/*
 * Adapts a no-argument action into an fy1 callback that ignores its argument.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.ui.geometry.Offset as fy1

private class LongArgCallbackC(
    private val action: () -> Unit,
) : (fy1) -> Unit {
    override fun invoke(timestamp: fy1) {
        action()
    }
}
