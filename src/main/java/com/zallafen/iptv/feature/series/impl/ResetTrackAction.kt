package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState

internal class ResetTrackAction(
    private val model: SeriesPlayerViewModel,
    private val selectedTrackIndex: MutableIntState,
    private val tracksUpdateTrigger: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // Passes -1 to selectSubtitleTrack and sets the selection to 0. The trigger increment signals
        // a change even when the index repeats.
        model.playerController.selectSubtitleTrack(-1)
        selectedTrackIndex.intValue = 0
        tracksUpdateTrigger.intValue += 1
    }
}
