package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SubtitleSelectAction(
    private val subtitleState: MutableState<String>,
    private val scope: CoroutineScope,
    private val jobState: MutableState<Job?>,
    private val flagA: MutableState<Boolean>,
    private val flagB: MutableState<Boolean>,
    private val counter: MutableIntState,
) : () -> Unit {
    /**
     * Always writes the fixed string "subtitle", whatever was selected before, then calls
     * relaunchJob with the same arguments.
     */
    override fun invoke() {
        subtitleState.value = "subtitle"; relaunchJob(counter, jobState, flagA, flagB, scope)
    }
}
