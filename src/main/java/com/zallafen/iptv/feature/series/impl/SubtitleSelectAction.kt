/*
 * Sets the subtitle state to the fixed string "subtitle", then hands the shared controls state to
 * relaunchJob.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SubtitleSelectAction(
    private val subtitleState: MutableState<String>,
    private val scope: CoroutineScope,
    private val hideJob: MutableState<Job?>,
    private val controlsVisible: MutableState<Boolean>,
    private val isSeeking: MutableState<Boolean>,
    private val openMenus: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // Every call writes the same string, so repeat calls leave the value as it was before
        // relaunchJob runs.
        subtitleState.value = "subtitle"; relaunchJob(openMenus, hideJob, controlsVisible, isSeeking, scope)
    }
}
