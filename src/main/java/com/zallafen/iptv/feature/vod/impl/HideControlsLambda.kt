/*
 * Wraps startSeekJob as a no-argument function object: the five states and the scope captured at
 * construction are passed unchanged on every invocation, so callers share the same seek state.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Callback that restarts the seek job.
internal class HideControlsLambda(
    private val seekTick: MutableIntState,
    private val seekJob: MutableState<Job?>,
    private val isDragging: MutableState<Boolean>,
    private val isSeeking: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override operator fun invoke() {
        startSeekJob(seekTick, seekJob, isDragging, isSeeking, scope)
    }
}
