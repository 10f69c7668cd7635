/*
 * Adapts a no-argument tap callback into a TvLongPressState handler, ignoring the state passed in.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.ui.geometry.Offset as TvLongPressState

private class InvokeOnTapLambda(
    private val onTap: () -> Unit,
) : (TvLongPressState) -> Unit {
    override fun invoke(state: TvLongPressState) {
        onTap()
    }
}
