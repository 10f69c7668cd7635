/*
 * Adapts a no-argument action into an Offset callback that ignores its argument.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.ui.geometry.Offset

private class LongArgCallbackC(
    private val action: () -> Unit,
) : (Offset) -> Unit {
    override fun invoke(timestamp: Offset) {
        action()
    }
}
