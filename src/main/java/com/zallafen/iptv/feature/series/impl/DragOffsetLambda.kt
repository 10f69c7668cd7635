/*
 * Computes an IntOffset from a float state scaled by delta, shifted left 40 and up 60.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class DragOffsetLambda(
    private val offsetState: MutableFloatState,
    private val delta: Float,
) : (Density) -> IntOffset {
    /**
     * Value 0.5 and delta 200 give (100 − 40, −60).
     */
    override fun invoke(density: Density) = IntOffset((offsetState.floatValue * delta).toInt() - 40, -60)
}
