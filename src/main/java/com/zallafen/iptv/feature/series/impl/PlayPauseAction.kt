/*
 * Toggles playback on the view model's player controller, then hands the shared controls state to
 * relaunchJob.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.PlaybackState

class PlayPauseAction(
    private val model: SeriesPlayerViewModel,
    private val scope: CoroutineScope,
    private val hideJob: MutableState<Job?>,
    private val controlsVisible: MutableState<Boolean>,
    private val isSeeking: MutableState<Boolean>,
    private val openMenus: MutableIntState,
) : () -> Unit {
    /**
     * Only PlaybackState.Playing leads to pause, and every other state calls play. relaunchJob
     * runs after either branch.
     */
    override fun invoke() {
        (model.playerController.playbackState.value).also { if (it is PlaybackState.Playing) model.playerController.pause() else model.playerController.play() }; relaunchJob(openMenus, hideJob, controlsVisible, isSeeking, scope)
    }
}
