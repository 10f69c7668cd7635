/*
 * Renders a track picker whose sections depend on mediaKind: "audio" shows only audio, "subtitle"
 * shows only subtitles, and an empty value shows both. Each row click first calls the view model's
 * player controller, then stores the row's list position in the matching selection state, then
 * increments selectionVersion. That gives anything observing the counter one change per pick. The
 * shared focus requester is attached to at most one row.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import unnamed.LocalAppFontFamily
import unnamed.PlayerController
import unnamed.PrimaryTextColor
import unnamed.TrackStyle

/**
 * Every mutable value is owned by the caller and passed in, so selections outlive this object and
 * any code holding the same states sees each change.
 */
class TrackSelectionContent(
    private val style: TrackStyle,
    private val audioTracks: List<PlayerController.Track>,
    private val subtitleTracks: List<PlayerController.Track>,
    private val focusRequester: FocusRequester,
    private val mediaKind: MutableState<String>,
    private val audioSelection: MutableIntState,
    private val viewModel: VodPlayerViewModel,
    private val selectionVersion: MutableIntState,
    private val subtitleSelection: MutableIntState,
) {
    @Composable
    operator fun invoke() {
        // An empty mediaKind means both sections, so this block and the subtitle block both run.
        if (mediaKind.value == "audio" || mediaKind.value.isEmpty()) {
            Text(
                text = "AUDIO",
                color = PrimaryTextColor.copy(alpha = 0.3f),
                fontSize = style.headerFontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = LocalAppFontFamily.current,
                letterSpacing = 1.5.sp,
                modifier = Modifier.padding(bottom = style.rowPadding)
            )
            
            if (audioTracks.isEmpty()) {
                Text(
                    text = "No audio tracks",
                    color = PrimaryTextColor.copy(alpha = 0.3f),
                    fontSize = style.messageFontSize,
                    fontFamily = LocalAppFontFamily.current,
                    modifier = Modifier.padding(vertical = style.rowPadding)
                )
            } else {
                // audioSelection holds the list position, while the controller receives
                // track.index. Names fall back to language, then to a counter: a blank name with
                // language "eng" shows "eng", and a third track with both blank shows "Track 3".
                audioTracks.forEachIndexed { index, track ->
                    val displayName = track.name.takeIf { it.isNotBlank() } 
                        ?: track.language?.takeIf { it.isNotBlank() } 
                        ?: "Track ${index + 1}"
                    
                    // Only the first audio row gets the focus requester. onClick bumps
                    // selectionVersion last, after the new selection is stored.
                    trackRowEntry(
                        label = displayName,
                        isSelected = index == audioSelection.intValue,
                        focusRequester = if (index == 0) focusRequester else null,
                        onClick = {
                            viewModel.player.selectAudioTrack(track.index)
                            audioSelection.intValue = index
                            selectionVersion.intValue = selectionVersion.intValue + 1
                        }
                    )
                }
            }
        }

        // Reached for "subtitle" or an empty mediaKind.
        if (mediaKind.value == "subtitle" || mediaKind.value.isEmpty()) {
            // Inside this block mediaKind is "subtitle" or empty, so the gap is added in both
            // cases.
            if (mediaKind.value != "audio") {
                Spacer(Modifier.height(style.sectionSpacing))
            }
            Text(
                text = "SUBTITLES",
                color = PrimaryTextColor.copy(alpha = 0.3f),
                fontSize = style.headerFontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = LocalAppFontFamily.current,
                letterSpacing = 1.5.sp,
                modifier = Modifier.padding(bottom = style.rowPadding)
            )

            // Subtitle selection 0 stands for "Off"; tracks start at 1.
            val isOffSelected = subtitleSelection.intValue == 0
            // The Off row passes -1 to the controller and stores 0. It takes the focus requester only
            // when mediaKind is "subtitle", which is when no audio row is shown.
            trackRowEntry(
                label = "Off",
                isSelected = isOffSelected,
                focusRequester = if (mediaKind.value == "subtitle" && subtitleTracks.isEmpty() || mediaKind.value == "subtitle") focusRequester else null,
                onClick = {
                    viewModel.player.selectSubtitleTrack(-1)
                    subtitleSelection.intValue = 0
                    selectionVersion.intValue = selectionVersion.intValue + 1
                }
            )

            // The Off row is drawn before this check, so Off stays selectable even with no
            // subtitle tracks.
            if (subtitleTracks.isEmpty()) {
                Text(
                    text = "No subtitle tracks",
                    color = PrimaryTextColor.copy(alpha = 0.3f),
                    fontSize = style.messageFontSize,
                    fontFamily = LocalAppFontFamily.current,
                    modifier = Modifier.padding(vertical = style.rowPadding)
                )
            } else {
                // Selection is offset by one. The second subtitle (index 1) is highlighted when
                // subtitleSelection is 2, and clicking it stores 2. These rows never take the
                // focus requester.
                subtitleTracks.forEachIndexed { index, track ->
                    val displayName = track.name.takeIf { it.isNotBlank() } 
                        ?: track.language?.takeIf { it.isNotBlank() } 
                        ?: "Subtitle ${index + 1}"
                    
                    trackRowEntry(
                        label = displayName,
                        isSelected = (index + 1) == subtitleSelection.intValue,
                        onClick = {
                            viewModel.player.selectSubtitleTrack(track.index)
                            subtitleSelection.intValue = index + 1
                            selectionVersion.intValue = selectionVersion.intValue + 1
                        }
                    )
                }
            }
        }
    }
}
