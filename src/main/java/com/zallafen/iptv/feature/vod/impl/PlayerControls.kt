/*
 * Kotlin form of the movie player's overlay (the decompiled PlayerControlsContent.kt stays out of
 * the build): the title at the top; at the bottom the scrub badge, the play/pause button, the
 * position, the seek bar and the duration; under them the subtitle, audio and screen-size pills.
 * Every press restarts the auto-hide timer through startSeekJob.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zallafen.iptv.core.model.VodStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.LocalAppFontFamily
import unnamed.OverlayDimens

/** Accent of the seek bar, the thumb and the scrub badge. */
internal val PlayerAccent = Color(0xFFE53935)

/**
 * Holds the state handles the screen passes in and draws the overlay from them in Content; it
 * keeps no state of its own beyond what Content remembers. In VodPlayerRoute, seeking receives the
 * dragging flag, activeMenu receives the held-seek step count seekOffset, dimUnfocused receives
 * controlsFocused, subtitleFocusRequester receives controlsFocus and trackLabel receives
 * mediaKind, so writes made here land in the screen's own state.
 */
class PlayerControlsContent(
    @JvmField val dimens: OverlayDimens,
    @JvmField val stream: State<VodStream?>,
    @JvmField val seeking: MutableState<Boolean>,
    @JvmField val seekPosition: MutableLongState,
    @JvmField val position: State<Long>,
    @JvmField val activeMenu: MutableIntState,
    @JvmField val duration: State<Long>,
    @JvmField val dimUnfocused: MutableState<Boolean>,
    @JvmField val viewModel: VodPlayerViewModel,
    @JvmField val scope: CoroutineScope,
    @JvmField val hideJob: MutableState<Job?>,
    @JvmField val overlayVisible: MutableState<Boolean>,
    @JvmField val playing: MutableState<Boolean>,
    @JvmField val subtitleFocusRequester: FocusRequester,
    @JvmField val trackLabel: MutableState<String>,
    @JvmField val aspectMode: State<String>,
    @JvmField val aspectLabel: MutableState<String?>,
    @JvmField val aspectLabelJob: MutableState<Job?>,
) {
    /** Restarts the auto-hide timer; it is held while a menu step or a drag is going on. */
    private fun keepVisible() = startSeekJob(activeMenu, hideJob, overlayVisible, seeking, scope)

    // Reads seeking, seekPosition, position, duration, playing and the stream while composing, so
    // a change to any of them recomposes the overlay. The title sits at the top left, and the time
    // row and the pill row are anchored to the bottom.
    @Composable
    fun Content(animatedVisibilityScope: AnimatedVisibilityScope) {
        val white = Color.White
        val black = Color.Black
        // Read once from the composition local, so every text in the overlay uses the app font.
        val font = LocalAppFontFamily.current
        // The bottom padding is a fixed 8 dp, while the other three sides use dimens.padding, so
        // the pills sit close to the bottom edge.
        Box(
            Modifier
                .fillMaxSize()
                // Dark at the top and bottom edges, clear in the middle.
                .background(
                    Brush.verticalGradient(
                        0f to black.copy(alpha = 0.7f),
                        0.25f to Color.Transparent,
                        0.75f to Color.Transparent,
                        1f to black.copy(alpha = 0.7f),
                    ),
                )
                .padding(start = dimens.padding, top = dimens.padding, end = dimens.padding, bottom = 8.dp),
        ) {
            // A missing stream shows the placeholder title "Movie".
            Text(
                stream.value?.name ?: "Movie",
                modifier = Modifier.align(Alignment.TopStart),
                color = white,
                fontSize = dimens.titleTextSize,
                fontWeight = FontWeight.Bold,
                fontFamily = font,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // Stacks the scrub badge, the time row and the pill row upward from the bottom
            // padding.
            Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
                // While scrubbing, the label and the bar follow the finger, not the player.
                val shownPosition = if (seeking.value) seekPosition.longValue else position.value
                // Shared by the size callback, the badge offset and both gesture handlers. It
                // starts at 1f, which is nonzero before the first measure, and it is forgotten,
                // back to 1f, whenever the overlay leaves the composition.
                val trackWidth = remember { mutableFloatStateOf(1f) }

                // Seek position badge, shown while scrubbing with no menu step pending.
                if (seeking.value && activeMenu.intValue == 0) {
                    // The share of the duration that the scrub target reaches, clamped to 0..1.
                    // For example, 30,000 ms of 120,000 ms gives 0.25, and a target past the end
                    // gives 1. A zero duration gives 0 instead of dividing by zero.
                    val fraction = if (duration.value > 0L) (seekPosition.longValue.toFloat() / duration.value).coerceIn(0f, 1f) else 0f
                    Box(Modifier.fillMaxWidth()) {
                        // Rebuilt only when fraction changes; the offset block calls it with its
                        // density scope to place the badge along the track.
                        val offset = remember(fraction) { SeekOffsetLambda(trackWidth, fraction) }
                        Text(
                            formatTime(seekPosition.longValue),
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .offset { offset(this) }
                                .clip(RoundedCornerShape(8.dp))
                                .background(black.copy(alpha = 0.8f))
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                            color = PlayerAccent,
                            fontSize = dimens.badgeTextSize,
                            fontWeight = FontWeight.Bold,
                            fontFamily = font,
                        )
                    }
                }

                // Play/pause, position, a seek bar that takes the leftover width, then the
                // duration.
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // One interaction source feeds clickable, focusable and the focus flag, so
                    // focus on this button is exactly what highlighted reads.
                    val interaction = remember { MutableInteractionSource() }
                    val focused by interaction.collectIsFocusedAsState()
                    // With touch input the button stays lit unless dimUnfocused is set and it lacks
                    // focus; with keys it is lit only while focused.
                    val highlighted = if (LocalInputModeManager.current.inputMode == InputMode.Touch) {
                        focused || !dimUnfocused.value
                    } else {
                        focused
                    }
                    // Grows the button to 1.25x over 200 ms when highlighted and shrinks it back
                    // when not. Because indication is null, scale, fill, border and icon tint are
                    // the only cues for focus.
                    val playPauseScale by animateFloatAsState(if (highlighted) 1.25f else 1f, tween(200), label = "ppScale")
                    // A 36 dp circle: solid white with a 2 dp white border when highlighted,
                    // otherwise nearly clear with a faint 1 dp border.
                    Box(
                        Modifier
                            .size(36.dp)
                            .scale(playPauseScale)
                            .clip(CircleShape)
                            .background(if (highlighted) white else white.copy(alpha = 0.08f))
                            .border(if (highlighted) 2.dp else 1.dp, if (highlighted) white else white.copy(alpha = 0.2f), CircleShape)
                            .clickable(interactionSource = interaction, indication = null) {
                                // Restarting the auto-hide after the toggle keeps the overlay up
                                // for a full timer after each press.
                                viewModel.togglePlayPause()
                                keepVisible()
                            }
                            .focusable(interactionSource = interaction),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Shows the action a press will take: Pause while playing is true, Play
                        // otherwise.
                        Icon(
                            if (playing.value) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                            contentDescription = if (playing.value) "Pause" else "Play",
                            modifier = Modifier.size(22.dp),
                            tint = if (highlighted) black else white,
                        )
                    }
                    Spacer(Modifier.width(10.dp))
                    // Uses shownPosition, so the time to the left of the bar tracks the drag.
                    Text(formatTime(shownPosition), color = white, fontSize = dimens.timeTextSize, fontWeight = FontWeight.Bold, fontFamily = font)
                    Spacer(Modifier.width(dimens.timeSpacing))

                    // Seek bar: a drag scrubs and seeks on release, a tap seeks at once.
                    val drag = SeekGestureCoroutine(duration, seeking, hideJob, trackWidth, seekPosition, viewModel, scope, overlayVisible, activeMenu)
                    val tap = SeekDragCoroutine(viewModel, duration, trackWidth, scope, hideJob, overlayVisible, seeking, activeMenu)
                    // Both pointerInput blocks are keyed on duration.value, so both gesture
                    // handlers restart whenever the duration changes.
                    Box(
                        Modifier
                            .weight(1f)
                            .height(40.dp)
                            .onSizeChanged(PositionXUpdater(trackWidth))
                            .pointerInput(duration.value) { with(drag) { invoke() } }
                            .pointerInput(duration.value) { with(tap) { invoke() } },
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // Uses the same clamp as the badge, but on shownPosition. For example, 45
                        // min of a 90 min movie fills half the bar, and a zero duration leaves the
                        // bar empty.
                        val progress = if (duration.value > 0L) (shownPosition.toFloat() / duration.value).coerceIn(0f, 1f) else 0f
                        // The unfilled track: full width, 3 dp high, 25 % white, centred in the 40
                        // dp touch area.
                        Box(
                            Modifier
                                .align(Alignment.Center)
                                .fillMaxWidth()
                                .height(3.dp)
                                .clip(RoundedCornerShape(2.dp))
                                .background(white.copy(alpha = 0.25f)),
                        )
                        // The filled part, drawn over the track from the left edge out to
                        // progress.
                        Box(
                            Modifier
                                .align(Alignment.CenterStart)
                                .fillMaxWidth(progress)
                                .height(3.dp)
                                .clip(RoundedCornerShape(2.dp))
                                .background(PlayerAccent),
                        )
                        // The thumb rides the right edge of a box as wide as the progress.
                        Box(Modifier.fillMaxWidth(progress)) {
                            // The thumb swells to 1.5x while seeking, the screen's drag flag, is
                            // true.
                            val thumbScale by animateFloatAsState(if (seeking.value) 1.5f else 1f, tween(200), label = "thumb")
                            Box(
                                Modifier
                                    .align(Alignment.CenterEnd)
                                    .size(12.dp)
                                    .scale(thumbScale)
                                    .clip(CircleShape)
                                    .background(PlayerAccent),
                            )
                        }
                    }
                    Spacer(Modifier.width(dimens.timeSpacing))
                    // A duration of 0 reads "00:00".
                    Text(formatTime(duration.value), color = white, fontSize = dimens.timeTextSize, fontWeight = FontWeight.Bold, fontFamily = font)
                }
                Spacer(Modifier.height(6.dp))

                // With a single child, SpaceBetween puts the pill row at the start.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    // Every pill is enabled. Each one gets an onFocused action built from the same
                    // five values that startSeekJob takes, plus its own onClick action.
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Only the subtitle pill takes the focus requester, so it is where focus
                        // lands when it moves down into the controls.
                        OverlayPillButton(
                            Icons.Filled.Subtitles,
                            "Subtitle Tracks",
                            subtitleFocusRequester,
                            true,
                            ResetSelectionAction(activeMenu, hideJob, overlayVisible, seeking, scope),
                            SelectSubtitleModeAction(trackLabel, scope, hideJob, overlayVisible, seeking, activeMenu),
                        )
                        // The audio and subtitle actions both receive trackLabel, which is the
                        // screen's mediaKind; the screen shows the track menu whenever that string
                        // is non-empty.
                        OverlayPillButton(
                            Icons.Filled.Audiotrack,
                            "Audio Tracks",
                            null,
                            true,
                            RefreshSelectionAction(activeMenu, hideJob, overlayVisible, seeking, scope),
                            SelectAudioModeAction(trackLabel, scope, hideJob, overlayVisible, seeking, activeMenu),
                        )
                        // The screen-size action receives aspectLabel and aspectLabelJob, the same
                        // pair the screen reads for its centred label when no held seek is
                        // running.
                        OverlayPillButton(
                            Icons.Filled.AspectRatio,
                            "Screen Size",
                            null,
                            true,
                            HideControlsLambda(activeMenu, hideJob, overlayVisible, seeking, scope),
                            AspectRatioCycler(viewModel, scope, aspectLabel, aspectLabelJob, hideJob, overlayVisible, seeking, activeMenu),
                        )
                    }
                }
            }
        }
    }
}
