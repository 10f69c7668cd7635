/*
 * Sets the shared query state to "subtitle", then calls startSeekJob with the selection index, job
 * holder, both flags and scope it was built with.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The states belong to the caller. When the audio, reset and refresh actions are built from the
 * same ones, they all act on one job holder and one pair of flags.
 */
class SelectSubtitleModeAction(
    private val query: MutableState<String>,
    private val scope: CoroutineScope,
    private val jobState: MutableState<Job?>,
    private val activeFlag: MutableState<Boolean>,
    private val pendingFlag: MutableState<Boolean>,
    private val selectionIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // The mode is written before startSeekJob is called.
        query.value = "subtitle"
        startSeekJob(selectionIndex, jobState, activeFlag, pendingFlag, scope)
    }
}
