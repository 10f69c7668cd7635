package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ToggleFlagAction(
    private val flag: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val jobState: MutableState<Job?>,
    private val flagA: MutableState<Boolean>,
    private val flagB: MutableState<Boolean>,
    private val counter: MutableIntState,
) : () -> Unit {
    /**
     * Flips flag, then calls relaunchJob; the flipped flag itself is not passed to relaunchJob,
     * only flagA and flagB.
     */
    override fun invoke() {
        flag.value = !flag.value
        relaunchJob(counter, jobState, flagA, flagB, scope)
    }
}
