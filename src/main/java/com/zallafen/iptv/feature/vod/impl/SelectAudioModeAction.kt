/*
 * Sets the shared query state to "audio", then calls startSeekJob with the selection index, job
 * holder, active and pending flags, and scope it holds.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Same constructor order as SelectSubtitleModeAction; only the query value written differs.
 */
class SelectAudioModeAction(
    private val query: MutableState<String>,
    private val scope: CoroutineScope,
    private val jobState: MutableState<Job?>,
    private val activeFlag: MutableState<Boolean>,
    private val pendingFlag: MutableState<Boolean>,
    private val selectionIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // The mode is in place before startSeekJob is called.
        query.value = "audio"
        startSeekJob(selectionIndex, jobState, activeFlag, pendingFlag, scope)
    }
}
