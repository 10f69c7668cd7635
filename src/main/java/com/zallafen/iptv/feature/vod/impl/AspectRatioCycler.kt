/*
 * Builds a handler that moves the player to the next of four display modes, shows a matching label
 * for 1.5 seconds and then calls startSeekJob with the shared overlay state.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("FunctionName")
internal fun AspectRatioCycler(
    model: VodPlayerViewModel,
    scope: kotlinx.coroutines.CoroutineScope,
    ratioLabel: MutableState<String?>,
    hideJob: MutableState<Job?>,
    pendingJob: MutableState<Job?>,
    overlayShown: MutableState<Boolean>,
    controlsVisible: MutableState<Boolean>,
    seekOffset: MutableIntState,
): () -> Unit {
    return {
        val modes = listOf("fill", "fit", "16:9", "4:3")
        // A mode not in the list gives index -1, so (-1 + 1) % 4 selects "fill"; from "4:3" (index
        // 3) the index wraps to 0, which is also "fill".
        val idx = modes.indexOf(model.displayMode.value)
        val next = modes[(idx + 1) % modes.size]
        model.setDisplayMode(next)
        ratioLabel.value = when (next) {
            "16:9" -> "16:9"
            "4:3" -> "4:3"
            "fit" -> "FIT"
            else -> "FILL"
        }
        // Cancelling the earlier timer stops it from clearing a newer label before that label's
        // own 1.5 seconds have passed.
        hideJob.value?.cancel()
        hideJob.value = scope.launch {
            delay(1_500)
            ratioLabel.value = null
        }
        startSeekJob(seekOffset, pendingJob, overlayShown, controlsVisible, scope)
    }
}
