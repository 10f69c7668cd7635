/*
 * Adapts a no-argument release callback into a TvLongPressState handler, ignoring the state passed
 * in.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.ui.geometry.Offset as TvLongPressState

private class InvokeOnReleaseLambda(
    private val onRelease: () -> Unit,
) : (TvLongPressState) -> Unit {
    override fun invoke(state: TvLongPressState) {
        onRelease()
    }
}
