/*
 * Adapts a no-argument press callback into a TvLongPressState handler, ignoring the state passed
 * in.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.ui.geometry.Offset as TvLongPressState

private class InvokeOnPressLambda(
    private val onPress: () -> Unit,
) : (TvLongPressState) -> Unit {
    override fun invoke(state: TvLongPressState) {
        onPress()
    }
}
