/*
 * Adapts a no-argument tap callback into an Offset handler, ignoring the offset passed in.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.ui.geometry.Offset

private class InvokeOnTapLambda(
    private val onTap: () -> Unit,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onTap()
    }
}
