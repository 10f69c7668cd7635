/*
 * Adapts a no-argument action into an Offset callback that discards its argument.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.ui.geometry.Offset

private class LongArgCallbackD(
    private val action: () -> Unit,
) : (Offset) -> Unit {
    override fun invoke(timestamp: Offset) {
        action()
    }
}
