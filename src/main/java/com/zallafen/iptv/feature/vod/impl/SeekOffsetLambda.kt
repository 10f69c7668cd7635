package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableFloatState

// Offset placing an element at the given fraction of the seek bar width, shifted up and left.
internal class SeekOffsetLambda(
    private val dragFraction: MutableFloatState,
    private val width: Float,
) : kotlin.jvm.functions.Function1<androidx.compose.ui.unit.Density, androidx.compose.ui.unit.IntOffset> {
    /**
     * For example, a dragFraction of 0.5 and a width of 800 give an x of 400 - 40 = 360 and a
     * fixed y of -60.
     */
    override operator fun invoke(density: androidx.compose.ui.unit.Density): androidx.compose.ui.unit.IntOffset =
        with(density) {
        androidx.compose.ui.unit.IntOffset(
            (dragFraction.floatValue * width).toInt() - 40,
            -60
        )
        }
}
