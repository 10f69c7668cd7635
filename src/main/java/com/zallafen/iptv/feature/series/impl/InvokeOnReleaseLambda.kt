/*
 * Adapts a no-argument release callback into an Offset handler, ignoring the offset passed
 * in.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.ui.geometry.Offset

private class InvokeOnReleaseLambda(
    private val onRelease: () -> Unit,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onRelease()
    }
}
