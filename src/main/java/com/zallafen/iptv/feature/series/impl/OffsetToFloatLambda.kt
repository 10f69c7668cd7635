/*
 * Stores an IntSize's width into a float state and drops the height.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntSize

class OffsetToFloatLambda(
    private val target: MutableFloatState,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        // Width 600 becomes 600f.
        target.floatValue = size.width.toFloat()
    }
}
