package com.zallafen.iptv.feature.series.impl

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal suspend fun PointerInputScope.seekBarCoroutine(
    duration: State<Long>,
    isSeeking: MutableState<Boolean>,
    hideJob: MutableState<Job?>,
    trackWidth: MutableFloatState,
    seekPosition: MutableLongState,
    model: SeriesPlayerViewModel,
    scope: CoroutineScope,
    controlsVisible: MutableState<Boolean>,
    openMenus: MutableIntState,
) {
    // A drag that ends commits the seek position through SeekCommitAction. A cancelled drag only
    // clears isSeeking and relaunches the hide job, so the player never receives the dragged
    // position.
    detectHorizontalDragGestures(
        onDragStart = SeekDragStartHandler(duration, isSeeking, hideJob, trackWidth, seekPosition),
        onDragEnd = SeekCommitAction(model, isSeeking, seekPosition, scope, hideJob, controlsVisible, openMenus),
        onDragCancel = {
            isSeeking.value = false
            openMenus.relaunchJob(hideJob, controlsVisible, isSeeking, scope)
        },
        onHorizontalDrag = SeekDragDeltaHandler(trackWidth, duration, seekPosition),
    )
}
