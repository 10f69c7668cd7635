/*
 * Turns each horizontal drag delta into a change of seekPosition. The delta is scaled by duration
 * over track width, then clamped to 0..duration.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputChange

internal class SeekDragDeltaHandler(
    private val trackWidth: MutableFloatState,
    private val duration: State<Long>,
    private val seekPosition: MutableLongState,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // Example: 50 px on a 1000 px track with duration 600000 gives 30000 ms. toLong truncates
        // fractional milliseconds.
        val progressChange = (dragAmount / trackWidth.floatValue) * duration.readLongState()
        // If duration is zero or less, seekPosition stays unchanged.
        if (duration.readLongState() > 0L) {
            val newPos =
                (seekPosition.longValue + progressChange.toLong()).coerceIn(0L, duration.readLongState())
            seekPosition.longValue = newPos
        }
    }
}
