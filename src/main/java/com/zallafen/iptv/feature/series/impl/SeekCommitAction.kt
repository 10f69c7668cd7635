/*
 * Commits a finished seek drag. The model seeks to seekPosition only while isSeeking reads true.
 * Then isSeeking is cleared and openMenus.relaunchJob restarts the hide job with the shared state.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class SeekCommitAction(
    private val model: SeriesPlayerViewModel,
    private val isSeeking: MutableState<Boolean>,
    private val seekPosition: MutableLongState,
    private val scope: CoroutineScope,
    private val hideJob: MutableState<Job?>,
    private val controlsVisible: MutableState<Boolean>,
    private val openMenus: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // A repeated call after isSeeking was cleared skips the seek.
        if (isSeeking.readFlagValue()) {
            model.seekTo(seekPosition.longValue)
        }
        isSeeking.value = false
        openMenus.relaunchJob(hideJob, controlsVisible, isSeeking, scope)
    }
}
