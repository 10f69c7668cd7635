/*
 * Clears a boolean flag, then hands the shared controls state to relaunchJob.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ClearFlagAction(
    private val openMenus: MutableIntState,
    private val flag: MutableState<Boolean>,
    private val hideJob: MutableState<Job?>,
    private val controlsVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // The flag is set false before the call, and the same flag goes in as relaunchJob's fourth
        // argument, already cleared.
        flag.value = false; relaunchJob(openMenus, hideJob, controlsVisible, flag, scope)
    }
}
