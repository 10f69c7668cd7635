/*
 * Click handler for one audio track. It marks the track's index as both selected and active, and
 * asks the player controller to switch to that track's language.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import unnamed.PlayerController

internal class SelectAudioTrackAction(
    private val model: SeriesPlayerViewModel,
    private val track: PlayerController.Track,
    private val index: Int,
    private val selectedAudioIndex: MutableIntState,
    private val activeTrackIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        selectedAudioIndex.intValue = index
        model.playerController.selectLanguage(track.language)
        activeTrackIndex.intValue = index
    }
}
