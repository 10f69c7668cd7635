package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class HideControlsTimerAction(
    private val counter: MutableIntState,
    private val jobState: MutableState<Job?>,
    private val flagA: MutableState<Boolean>,
    private val flagB: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : () -> Unit {
    /**
     * Only forwards to relaunchJob; keep the argument order counter, jobState, flagA, flagB,
     * scope.
     */
    override fun invoke() {
        relaunchJob(counter, jobState, flagA, flagB, scope)
    }
}
