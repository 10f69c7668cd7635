package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.PlaybackState

class PlayPauseAction(
    private val model: SeriesPlayerViewModel,
    private val scope: CoroutineScope,
    private val jobState: MutableState<Job?>,
    private val flagA: MutableState<Boolean>,
    private val flagB: MutableState<Boolean>,
    private val counter: MutableIntState,
) : () -> Unit {
    /**
     * Reads the playback state once, picks pause or play from it, then calls relaunchJob whichever
     * branch ran.
     */
    override fun invoke() {
        (model.playerController.playbackState.value).also { if (it is PlaybackState.Playing) model.playerController.pause() else model.playerController.play() }; relaunchJob(counter, jobState, flagA, flagB, scope)
    }
}
