/*
 * Selects a subtitle track by its player index and stores index + 1, since 0 is the no-subtitle
 * slot. For example, list index 2 is stored as 3.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import unnamed.PlayerController

internal class SelectTrackAndAdvanceAction(
    private val model: SeriesPlayerViewModel,
    private val track: PlayerController.Track,
    private val index: Int,
    private val selectedTrackIndex: MutableIntState,
    private val tracksUpdateTrigger: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        model.playerController.selectSubtitleTrack(track.index)
        selectedTrackIndex.intValue = index + 1
        tracksUpdateTrigger.intValue += 1
    }
}
