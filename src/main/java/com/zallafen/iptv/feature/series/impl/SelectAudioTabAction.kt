/*
 * Click action that sets the tab state to the string "audio". It then relaunches the hide job
 * through openMenus.relaunchJob, passing the shared visibility, seeking and scope state.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class SelectAudioTabAction(
    private val tab: MutableState<String>,
    private val scope: CoroutineScope,
    private val hideJob: MutableState<Job?>,
    private val controlsVisible: MutableState<Boolean>,
    private val isSeeking: MutableState<Boolean>,
    private val openMenus: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        tab.value = "audio"
        openMenus.relaunchJob(hideJob, controlsVisible, isSeeking, scope)
    }
}
