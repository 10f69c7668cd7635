/*
 * Restores the saved playback position once, when an episode starts. It returns at once if
 * playbackInitialized is already true; otherwise it loads the saved position into
 * currentPositionMs.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.playbackPositionCoroutine(
    model: SeriesPlayerViewModel,
    episodeId: Int,
    seriesId: Int,
    playbackInitialized: MutableState<Boolean>,
    currentPositionMs: MutableLongState,
    controlsVisible: MutableState<Boolean>,
) {
    if (playbackInitialized.value) return
    val savedPos = model.loadSavedPosition(episodeId, seriesId)
    currentPositionMs.longValue = savedPos
    // Above 5000 ms, setFlag(true) is called on controlsVisible and playback is not started. At
    // 5000 or less, for example 3000, playback is marked initialized and starts at 0.
    if (currentPositionMs.longValue > 5000L) {
        controlsVisible.setFlag(true)
    } else {
        playbackInitialized.setTrue()
        model.playEpisode(episodeId, 0L)
    }
}
