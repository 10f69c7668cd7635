/*
 * Starts a seek drag, but only when duration is positive. It sets isSeeking, cancels any pending
 * hide job and moves seekPosition to the touched point. If duration is zero or less, the touch
 * changes nothing.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.Job

internal class SeekDragStartHandler(
    private val duration: State<Long>,
    private val isSeeking: MutableState<Boolean>,
    private val hideJob: MutableState<Job?>,
    private val trackWidth: MutableFloatState,
    private val seekPosition: MutableLongState,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        val offsetX = offset.x
        if (duration.readLongState() > 0L) {
            isSeeking.value = true
            hideJob.value?.cancel()
            // Map the touch position on the track to a playback position.
            val fraction = (offsetX / trackWidth.floatValue).coerceIn(0f, 1f)
            // Example: x 250 on a 1000 px track with duration 600000 gives fraction 0.25, so
            // 150000 ms. A touch left of the track clamps to 0.
            seekPosition.longValue = (fraction * duration.value).toLong()
        }
    }
}
