/*
 * Calls startSeekJob with the caller's selection index, job holder, flags and scope, leaving any
 * query state untouched. The body matches RefreshSelectionAction.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Constructor order differs from the mode actions, with selectionIndex first and scope last.
 */
class ResetSelectionAction(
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
