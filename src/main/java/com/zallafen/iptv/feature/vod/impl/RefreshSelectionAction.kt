/*
 * Calls startSeekJob with the selection index, job holder, active and pending flags, and scope it
 * was built with. It does the same work as ResetSelectionAction and never changes a query.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Parameters arrive in the same order as ResetSelectionAction, with scope last.
 */
class RefreshSelectionAction(
    private val selectionIndex: MutableIntState,
    private val jobState: MutableState<Job?>,
    private val activeFlag: MutableState<Boolean>,
    private val pendingFlag: MutableState<Boolean>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        startSeekJob(selectionIndex, jobState, activeFlag, pendingFlag, scope)
    }
}
