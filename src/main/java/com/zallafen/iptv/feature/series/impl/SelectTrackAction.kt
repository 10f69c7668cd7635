package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import unnamed.PlayerController

private class SelectTrackAction(
    private val model: SeriesPlayerViewModel,
    private val track: PlayerController.Track,
    private val index: Int,
    private val selectedTrackIndex: MutableIntState,
    private val tracksUpdateTrigger: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // Selects the audio track, then stores the raw index without the +1 offset used when selecting.
        model.playerController.selectAudioTrack(track.index)
        selectedTrackIndex.intValue = index
        tracksUpdateTrigger.intValue += 1
    }
}
