/*
 * Adapts a no-argument action into an fy1 callback that ignores its argument.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.ui.geometry.Offset as fy1

private class LongArgCallbackA(
    private val action: () -> Unit,
) : (fy1) -> Unit {
    override fun invoke(unused: fy1) {
        action()
    }
}
