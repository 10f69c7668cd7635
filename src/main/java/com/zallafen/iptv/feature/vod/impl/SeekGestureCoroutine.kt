/*
 * Drives seeking from a horizontal drag. onDragStart sets an absolute target from the touch point.
 * Each drag event then adds a scaled delta to seekPosition, and release commits the target through
 * viewModel.seekTo. isDragging is shared state: it gates the commit and is cleared on both end and
 * cancel, after which startSeekJob runs.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Horizontal drag-gesture coroutine for the seek bar: tracks the dragged position and seeks to it on release.
internal class SeekGestureCoroutine(
    private val position: State<Long>,
    private val isDragging: MutableState<Boolean>,
    private val seekJob: MutableState<Job?>,
    private val dragFraction: MutableFloatState,
    private val seekPosition: MutableLongState,
    private val viewModel: VodPlayerViewModel,
    private val scope: CoroutineScope,
    private val isSeeking: MutableState<Boolean>,
    private val seekTick: MutableIntState,
) {
    suspend operator fun PointerInputScope.invoke() {
        detectHorizontalDragGestures(
            onDragStart = { offset ->
                if (position.value > 0) {
                    isDragging.value = true
                    // Any pending seekJob is cancelled for the length of the drag, and
                    // startSeekJob is called again on end or cancel.
                    seekJob.value?.cancel()
                    val fraction = (offset.x / dragFraction.floatValue).coerceIn(0f, 1f)
                    seekPosition.longValue = (fraction * position.value).toLong()
                }
            },
            onHorizontalDrag = { _, dragAmount ->
                val fraction = dragAmount / dragFraction.floatValue
                val delta = (fraction * position.value).toLong()
                if (position.value > 0) {
                    // Relative update with clamping: with dragFraction.floatValue 800 and
                    // position.value 8000, a 100 px drag adds 1000, so 7500 becomes 8000.
                    seekPosition.longValue = (seekPosition.longValue + delta).coerceIn(0, position.value)
                }
            },
            onDragEnd = {
                if (isDragging.value) {
                    // isDragging is set only by a drag that started while position.value > 0, so
                    // otherwise no seek is made.
                    viewModel.seekTo(seekPosition.longValue)
                }
                isDragging.value = false
                startSeekJob(seekTick, seekJob, isSeeking, isDragging, scope)
            },
            onDragCancel = {
                isDragging.value = false
                startSeekJob(seekTick, seekJob, isSeeking, isDragging, scope)
            },
        )
    }
}
