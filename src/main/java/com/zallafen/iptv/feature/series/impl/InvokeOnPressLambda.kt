/*
 * Adapts a no-argument press callback into an Offset handler, ignoring the offset passed
 * in.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.ui.geometry.Offset

private class InvokeOnPressLambda(
    private val onPress: () -> Unit,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onPress()
    }
}
