/*
 * Turns each tap into a seek: the tap's x offset is divided by dragFraction.floatValue, clamped to
 * 0..1, and used to scale position.value into the target for viewModel.seekTo. Every tap ends with
 * startSeekJob, even when position.value is 0 and no seek happens.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Tap-gesture coroutine for the seek bar: seeks to the tapped position and restarts the seek job.
internal class SeekDragCoroutine(
    private val viewModel: VodPlayerViewModel,
    private val position: State<Long>,
    private val dragFraction: MutableFloatState,
    private val scope: CoroutineScope,
    private val seekJob: MutableState<Job?>,
    private val isDragging: MutableState<Boolean>,
    private val isSeeking: MutableState<Boolean>,
    private val seekTick: MutableIntState,
) {
    suspend operator fun PointerInputScope.invoke() {
    detectTapGestures(onTap = { offset ->
        if (position.value > 0) {
            // Example: x = 150 over 600 gives 0.25, so with position.value 8000 the seek goes to
            // 2000.
            val fraction = (offset.x / dragFraction.floatValue).coerceIn(0f, 1f)
            viewModel.seekTo((fraction * position.value).toLong())
        }
        startSeekJob(seekTick, seekJob, isDragging, isSeeking, scope)
    })
    }
}
