package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SeekDragLambda(
    private val model: SeriesPlayerViewModel,
    private val position: State<Long>,
    private val width: MutableFloatState,
    private val scope: CoroutineScope,
    private val jobState: MutableState<Job?>,
    private val flagIvio: MutableState<Boolean>,
    private val flagEwvkmd: MutableState<Boolean>,
    private val counter: MutableIntState,
) : (Offset) -> Unit {
    /**
     * The fraction x / width is clamped to 0..1 and scaled by position.value: x = 150, width =
     * 600, value = 120000 gives 30000. No seek happens when the value is 0 or less, but
     * relaunchJob always runs.
     */
    override fun invoke(it: Offset) {
        // Seek to the tapped fraction of the bar width
        val x = it.x; (position.value).also { pos -> if (pos > 0L) model.seekTo(((x / width.floatValue).coerceIn(0f, 1f) * pos.toFloat()).toLong()) }; relaunchJob(counter, jobState, flagIvio, flagEwvkmd, scope)
    }
}
