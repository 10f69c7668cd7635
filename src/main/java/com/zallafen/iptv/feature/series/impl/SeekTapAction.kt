package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SeekTapAction(
    private val model: SeriesPlayerViewModel,
    private val duration: State<Long>,
    private val width: MutableFloatState,
    private val scope: CoroutineScope,
    private val hideJob: MutableState<Job?>,
    private val controlsVisible: MutableState<Boolean>,
    private val isSeeking: MutableState<Boolean>,
    private val openMenus: MutableIntState,
) : (Offset) -> Unit {
    /**
     * The fraction x / width is clamped to 0..1 and scaled by duration.value: x = 150, width =
     * 600, value = 120000 gives 30000. No seek happens when the value is 0 or less, but
     * relaunchJob always runs.
     */
    override fun invoke(it: Offset) {
        // Seek to the tapped fraction of the bar width
        val x = it.x; (duration.value).also { pos -> if (pos > 0L) model.seekTo(((x / width.floatValue).coerceIn(0f, 1f) * pos.toFloat()).toLong()) }; relaunchJob(openMenus, hideJob, controlsVisible, isSeeking, scope)
    }
}
