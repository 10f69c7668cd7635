/*
 * Function object for a stop action: it calls viewModel.stopPlayback first and then startSeekJob
 * with the captured seek state and scope, so every invocation runs both steps in that order.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Calls stopPlayback on the view model, then restarts the seek job.
internal class StopPlaybackLambda(
    private val viewModel: VodPlayerViewModel,
    private val scope: CoroutineScope,
    private val seekJob: MutableState<Job?>,
    private val isDragging: MutableState<Boolean>,
    private val isSeeking: MutableState<Boolean>,
    private val seekTick: MutableIntState,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override operator fun invoke() {
        viewModel.stopPlayback()
        startSeekJob(seekTick, seekJob, isDragging, isSeeking, scope)
    }
}
