package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ToggleFlagAction(
    private val flag: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val hideJob: MutableState<Job?>,
    private val controlsVisible: MutableState<Boolean>,
    private val isSeeking: MutableState<Boolean>,
    private val openMenus: MutableIntState,
) : () -> Unit {
    /**
     * Flips flag, then calls relaunchJob; the flipped flag itself is not passed to relaunchJob,
     * only controlsVisible and isSeeking.
     */
    override fun invoke() {
        flag.value = !flag.value
        relaunchJob(openMenus, hideJob, controlsVisible, isSeeking, scope)
    }
}
