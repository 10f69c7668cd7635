/*
 * Renders the body of the series player's track picker. It has an audio section and a subtitle
 * section, and each is a labelled list of OverlayButtons, with a placeholder line when that list
 * is empty. selectedType picks the sections: "audio" shows only audio, "subtitle" shows only
 * subtitles, and an empty string shows both. Clicks go to action objects that write the shared
 * MutableIntState selections and notify the model. The selection states are read here on each
 * composition, so the highlighted button follows whatever those actions store. The single
 * focusRequester goes on exactly one button, which lets the caller move focus into the panel.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.sp
import unnamed.Lavender
import unnamed.LocalAppFontFamily
import unnamed.PlayerController
import unnamed.SeriesPlayerStyles

/**
 * All inputs arrive through the constructor, so invoke() can be called as a composable.
 * subtitleTracks reuses the AudioTrack type.
 */
internal class TrackSelectorContent(
    private val styles: SeriesPlayerStyles,
    private val audioTracks: List<PlayerController.Track>,
    private val subtitleTracks: List<PlayerController.Track>,
    private val focusRequester: FocusRequester,
    private val selectedType: MutableState<String>,
    private val selectedAudioIndex: MutableIntState,
    private val model: SeriesPlayerViewModel,
    private val activeTrackIndex: MutableIntState,
    private val selectedSubtitleIndex: MutableIntState
) {
    @Composable
    operator fun invoke() {
        // The audio section appears when the type is "audio" or unset, where unset means an empty
        // string.
        if (selectedType.value == "audio" || selectedType.value.isEmpty()) {
            Text(
                text = "AUDIO",
                modifier = Modifier.padding(bottom = styles.spacing),
                color = Lavender.copy(alpha = 0.3f),
                fontSize = styles.labelFontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = LocalAppFontFamily.current,
                letterSpacing = 1.5.sp
            )
            if (audioTracks.isEmpty()) {
                Text(
                    text = "No audio tracks",
                    modifier = Modifier.padding(vertical = styles.spacing),
                    color = Lavender.copy(alpha = 0.3f),
                    fontSize = styles.emptyTextColor,
                    fontFamily = LocalAppFontFamily.current
                )
            } else {
                audioTracks.forEachIndexed { i, track ->
                    val name = track.name.ifBlank { track.language.ifBlank { "Track ${i + 1}" } }
                    OverlayButton(
                        text = name,
                        selected = i == selectedAudioIndex.intValue,
                        focusRequester = if (i == 0) focusRequester else null,
                        onClick = SelectAudioTrackAction(model, track, i, selectedAudioIndex, activeTrackIndex)
                    )
                }
            }
        }

        if (selectedType.value == "subtitle" || selectedType.value.isEmpty()) {
            if (selectedType.value != "audio") Spacer(Modifier.height(styles.dividerSpacing))
            Text(
                text = "SUBTITLES",
                modifier = Modifier.padding(bottom = styles.spacing),
                color = Lavender.copy(alpha = 0.3f),
                fontSize = styles.labelFontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = LocalAppFontFamily.current,
                letterSpacing = 1.5.sp
            )
            
            // Subtitle selection index 0 means Off, so this button is highlighted when the state
            // holds 0.
            OverlayButton(
                text = "Off",
                selected = selectedSubtitleIndex.intValue == 0,
                focusRequester = if ((selectedType.value.isEmpty() && audioTracks.isEmpty()) || selectedType.value == "subtitle") focusRequester else null,
                onClick = ResetTrackAction(model, selectedSubtitleIndex, activeTrackIndex)
            )
            
            if (subtitleTracks.isEmpty()) {
                Text(
                    text = "No subtitle tracks",
                    modifier = Modifier.padding(vertical = styles.spacing),
                    color = Lavender.copy(alpha = 0.3f),
                    fontSize = styles.emptyTextColor,
                    fontFamily = LocalAppFontFamily.current
                )
            } else {
                subtitleTracks.forEachIndexed { i, track ->
                    val name = track.name.ifBlank { track.language.ifBlank { "Subtitle ${i + 1}" } }
                    OverlayButton(
                        text = name,
                        selected = i + 1 == selectedSubtitleIndex.intValue,
                        onClick = SelectTrackAndAdvanceAction(
                            model,
                            track,
                            i,
                            selectedSubtitleIndex,
                            activeTrackIndex
                        )
                    )
                }
            }
        }
    }
}
