/*
 * Wraps one fixed relaunchJob call as a no-argument function. The state it needs is held in
 * fields: the menu count, hide job, visibility flag, seeking flag and scope.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The state holders are captured once, so each invoke reads their values at call time.
 */
class HideControlsTimerAction(
    private val openMenus: MutableIntState,
    private val hideJob: MutableState<Job?>,
    private val controlsVisible: MutableState<Boolean>,
    private val isSeeking: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : () -> Unit {
    /**
     * Only forwards to relaunchJob; keep the argument order openMenus, hideJob, controlsVisible,
     * isSeeking, scope.
     */
    override fun invoke() {
        relaunchJob(openMenus, hideJob, controlsVisible, isSeeking, scope)
    }
}
