package com.zallafen.iptv.feature.series.impl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Handles taps only, so drags never seek here. Suspends while the pointer input block is active,
 * and each tap goes to SeekTapAction.
 */
suspend fun PointerInputScope.seekPosition(
    model: SeriesPlayerViewModel,
    duration: State<Long>,
    width: MutableFloatState,
    scope: CoroutineScope,
    hideJob: MutableState<Job?>,
    controlsVisible: MutableState<Boolean>,
    isSeeking: MutableState<Boolean>,
    openMenus: MutableIntState,
) {
    detectTapGestures(onTap = SeekTapAction(model, duration, width, scope, hideJob, controlsVisible, isSeeking, openMenus))
}
