/*
 * Cycles the player's aspect mode through fill, fit, 16:9 and 4:3 on each call. It writes the new
 * mode to the view model and a short-lived label state, then hands the shared controls state to
 * relaunchJob.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AspectRatioCycleAction(
    private val model: SeriesPlayerViewModel,
    private val scope: CoroutineScope,
    private val aspectState: MutableState<String?>,
    private val aspectLabelJob: MutableState<Job?>,
    private val hideJob: MutableState<Job?>,
    private val controlsVisible: MutableState<Boolean>,
    private val isSeeking: MutableState<Boolean>,
    private val openMenus: MutableIntState,
) : () -> Unit {
    /**
     * An unknown or null current mode gives indexOf -1, so (−1 + 1) % 4 picks "fill". "4:3" at
     * index 3 wraps the same way: 4 % 4 = 0. The old label job is cancelled first, so it can't
     * clear a newer label early, and each new label stays up for the full 2000 ms.
     */
    override fun invoke() {
        // Switch to the next aspect mode and show its label
        val currentAspect = model.aspectRatioFlow.value; val aspects = listOf("fill","fit","16:9","4:3"); val currentIndex = aspects.indexOf(currentAspect); val nextAspect = aspects[(currentIndex + 1) % aspects.size]; model.aspectRatioFlow.value = nextAspect; model.playerController.selectLanguage(nextAspect); aspectState.value = when { nextAspect == "fill" -> "FILL"; nextAspect == "fit" -> "FIT"; nextAspect == "16:9" -> "16:9"; nextAspect == "4:3" -> "4:3"; else -> "FILL" }; aspectLabelJob.value?.cancel(); aspectLabelJob.value = scope.launch { kotlinx.coroutines.delay(2000); aspectState.value = null }; relaunchJob(openMenus, hideJob, controlsVisible, isSeeking, scope)
    }
}
