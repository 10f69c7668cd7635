/*
 * The movie player screen: the video, the overlay with its auto-hide, D-pad seeking, the audio and
 * subtitle menu, the aspect label, and the resume prompt that asks whether to go on from the saved
 * position or start over. vodPlayerRoute is what the nav graph's "vod/play/{vodId}" entry shows.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.ui.PlayerView
import com.zallafen.iptv.core.designsystem.component.LoadingIndicator
import androidx.compose.material3.Icon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.LocalAppFontFamily
import unnamed.LocalAppStrings
import unnamed.OverlayDimens
import unnamed.PlaybackState
import unnamed.TrackStyle
import unnamed.VodPlayerAutoHideCoroutine

/** The nav graph's entry for "vod/play/{vodId}". */
@Composable
fun vodPlayerRoute(vodId: Int, onBack: () -> Unit, modifier: Modifier = Modifier) {
    // hiltViewModel() supplies the VodPlayerViewModel scoped to the current navigation entry.
    VodPlayerRoute(vodId, onBack, modifier, hiltViewModel())
}

/**
 * Owns all overlay, seek and menu state as remembered state and hands subsets of it to
 * PlayerControlsContent, VodKeyEventHandler and the seek helpers below, which all write the same
 * objects. Playback starts only once startAt is set, either at once or from the resume prompt.
 */
@Composable
fun VodPlayerRoute(vodId: Int, onBack: () -> Unit, modifier: Modifier, viewModel: VodPlayerViewModel) {
    // This scope is tied to the composition, so the hide, seek and label jobs launched in it are
    // cancelled when the screen leaves.
    val scope = rememberCoroutineScope()
    val strings = LocalAppStrings.current
    // These four are kept as State objects rather than delegated values, because helpers read
    // .value later, outside this composition pass, and must see the current value. Collection runs
    // only while the lifecycle is at least STARTED.
    val stream = viewModel.currentStream.collectAsStateWithLifecycle()
    val position = viewModel.position.collectAsStateWithLifecycle()
    val duration = viewModel.duration.collectAsStateWithLifecycle()
    val aspectMode = viewModel.displayMode.collectAsStateWithLifecycle()
    val status by viewModel.uiState.collectAsStateWithLifecycle()
    val playbackInfo by viewModel.playbackInfo.collectAsStateWithLifecycle()
    val externalLaunched by viewModel.isExternalLaunched.collectAsStateWithLifecycle()
    val resolution by viewModel.resolutionLabel.collectAsStateWithLifecycle()

    // The overlay starts visible, but it stays hidden behind the resume prompt until a choice is
    // made.
    val overlayShown = remember { mutableStateOf(true) }
    // Passed to the controls as seeking; while it is true, the bar and the time label follow
    // seekPosition.
    val dragging = remember { mutableStateOf(false) }
    val seekPosition = remember { mutableLongStateOf(0L) }
    // Signed count of steps in the current held D-pad seek; for example, three ticks left give -3.
    // A non-zero value switches the centre label to seekLabel, and as the controls' activeMenu it
    // hides the scrub badge.
    val seekOffset = remember { mutableIntStateOf(0) }
    // The pending auto-hide; startSeekJob cancels it before launching the next one.
    val hideJob = remember { mutableStateOf<Job?>(null) }
    val playing = remember { mutableStateOf(false) }
    val controlsFocused = remember { mutableStateOf(false) }
    // "audio" or "subtitle" while the track menu is open, "" when it is closed.
    val mediaKind = remember { mutableStateOf("") }
    // Text for the screen-size pill's last change, shown centred while no held seek is running.
    // This value and its job both go to AspectRatioCycler.
    val aspectLabel = remember { mutableStateOf<String?>(null) }
    val aspectLabelJob = remember { mutableStateOf<Job?>(null) }
    // The ticker for a held seek, started by beginSeekAccumulation and cancelled by commitSeek.
    val seekJob = remember { mutableStateOf<Job?>(null) }
    // A bare 1 s delay launched by seekBy; while it is active, the next press chains from
    // seekBaseMs instead of from the player's position.
    val seekBaseJob = remember { mutableStateOf<Job?>(null) }
    // The target of a held seek, which is the position commitSeek seeks to.
    val seekStartMs = remember { mutableLongStateOf(0L) }
    // The last target of seekBy, and also the base that a held seek counts from.
    val seekBaseMs = remember { mutableLongStateOf(0L) }
    // The signed held-seek offset in ms, equal to seekOffset × seekStep × 1000.
    val seekAccumMs = remember { mutableLongStateOf(0L) }
    val seekStep = remember { mutableIntStateOf(10) }
    val seekLabel = remember { mutableStateOf<String?>(null) }
    // selectionVersion is watched by the effect below, which closes the menu whenever the value
    // rises above 0.
    val audioSelection = remember { mutableIntStateOf(0) }
    val subtitleSelection = remember { mutableIntStateOf(0) }
    val selectionVersion = remember { mutableIntStateOf(0) }
    // Set by the AndroidView factory so that syncResizeMode can reach the view.
    val playerView = remember { mutableStateOf<PlayerView?>(null) }
    // Focus targets for the root box, the subtitle pill and the track menu.
    val rootFocus = remember { FocusRequester() }
    val controlsFocus = remember { FocusRequester() }
    val menuFocus = remember { FocusRequester() }
    // The saved position waiting for the Resume / Start over answer, then where playback starts.
    val resumeAt = remember { mutableStateOf<Long?>(null) }
    // Stays null until the start point is known; setting it is what starts playback.
    val startAt = remember { mutableStateOf<Long?>(null) }

    LaunchedEffect(vodId) {
        // A saved position above 0, such as 600,000 ms, raises the prompt showing "10:00"; a value
        // of 0 or less starts playback at once from 0.
        val saved = viewModel.loadSavedPosition(vodId)
        if (saved > 0L) resumeAt.value = saved else startAt.value = 0L
    }
    // Keyed on startAt, so playVod runs once for each new value and not for null. Writing the same
    // value again starts nothing, which is why Retry calls playVod itself.
    LaunchedEffect(startAt.value) { startAt.value?.let { viewModel.playVod(vodId, it) } }
    // Only the Playing state counts as playing; every other state shows the Play icon.
    LaunchedEffect(playbackInfo) { playing.value = playbackInfo is PlaybackState.Playing }
    // Started once for the screen's lifetime, with the drag flag, the step count and the overlay
    // flag.
    LaunchedEffect(Unit) { VodPlayerAutoHideCoroutine(dragging, seekOffset, overlayShown) }
    LaunchedEffect(mediaKind.value) {
        // requestFocus throws while the requester is not attached yet, and runCatching swallows
        // that. An open menu takes focus and a closed one returns it to the root box, which also
        // happens on the first run.
        if (mediaKind.value.isNotEmpty()) runCatching { menuFocus.requestFocus() }
        else runCatching { rootFocus.requestFocus() }
    }
    // A pick in the track menu closes it.
    LaunchedEffect(selectionVersion.intValue) {
        // The > 0 guard stops the first composition, where the version is 0, from closing a menu.
        if (selectionVersion.intValue > 0) mediaKind.value = ""
    }

    BackHandler {
        // Back first closes an open track menu; only when no menu is open does it stop playback
        // and leave.
        if (mediaKind.value.isNotEmpty()) {
            mediaKind.value = ""
        } else {
            viewModel.stopPlayback()
            onBack()
        }
    }

    // The key handler sits above the focusable in the modifier chain, so keys reach it while this
    // box or anything inside it has focus.
    Box(
        modifier
            .fillMaxSize()
            .background(Color.Black)
            .focusRequester(rootFocus)
            .onKeyEvent(
                VodKeyEventHandler(
                    controlsFocus, rootFocus, viewModel, mediaKind, controlsFocused, seekOffset, seekJob, dragging,
                    seekStartMs, scope, hideJob, overlayShown, seekStep, position, seekBaseMs, duration, seekBaseJob,
                    seekAccumMs, seekLabel,
                ),
            )
            .focusable()
            // A tap shows or hides the overlay; keys go to the handler above, not to a click.
            .pointerInput(Unit) {
                // Toggles the overlay and restarts the auto-hide timer whether the overlay was
                // shown or hidden.
                detectTapGestures {
                    overlayShown.value = !overlayShown.value
                    startSeekJob(seekOffset, hideJob, overlayShown, dragging, scope)
                }
            },
    ) {
        // Hosts the Media3 PlayerView; update calls syncResizeMode with the view holder and the
        // aspect mode state.
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    // The built-in controller is switched off, because this screen draws its own
                    // overlay.
                    useController = false
                    player = viewModel.player.player
                    playerView.value = this
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { syncResizeMode(viewModel, playerView, aspectMode) },
            onRelease = PlayerViewDetacher(),
        )

        when (val s = status) {
            // The resolution label replaces the loading text once it is non-blank.
            VodPlayerViewModel.UiStatus.Loading -> LoadingIndicator(resolution.ifBlank { "Loading..." }, Modifier.align(Alignment.Center))
            is VodPlayerViewModel.UiStatus.Retrying -> LoadingIndicator("Retrying ${s.format}", Modifier.align(Alignment.Center))
            // Shown after every format has failed: the error text and a retry button.
            VodPlayerViewModel.UiStatus.AllFailed -> Column(
                Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(strings.resolve("playback_error"), color = Color.White, fontSize = 18.sp, fontFamily = LocalAppFontFamily.current)
                PromptButton(strings.resolve("retry")) {
                    // Retry resumes from the player's position if it is past 0, else from startAt,
                    // else from 0. For example, a failure at 0 after resuming at 600,000 ms
                    // retries from 600,000 ms.
                    viewModel.playVod(vodId, position.value.takeIf { it > 0L } ?: startAt.value ?: 0L)
                }
            }
            else -> Unit
        }
        if (externalLaunched) {
            Text("Playing in the external player", Modifier.align(Alignment.Center), color = Color.White, fontSize = 16.sp)
        }

        // The controls stay hidden while the resume prompt is up, even when overlayShown is true.
        AnimatedVisibility(overlayShown.value && resumeAt.value == null, enter = fadeIn(), exit = fadeOut()) {
            // Rebuilt on each recomposition. It holds only the handles, while its remembered
            // values live in Content's composition slots.
            val controls = PlayerControlsContent(
                OverlayDimens(24.dp, 20.sp, 12.sp, 12.sp, 10.dp), stream, dragging, seekPosition, position, seekOffset,
                duration, controlsFocused, viewModel, scope, hideJob, overlayShown, playing, controlsFocus, mediaKind,
                aspectMode, aspectLabel, aspectLabelJob,
            )
            controls.Content(this)
        }

        // A held D-pad seek shows its target; the aspect pill shows the new mode for 1.5 s.
        val centerLabel = if (seekOffset.intValue != 0) seekLabel.value else aspectLabel.value
        if (centerLabel != null) {
            Text(
                centerLabel,
                Modifier
                    .align(Alignment.Center)
                    .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(10.dp))
                    .padding(horizontal = 18.dp, vertical = 10.dp),
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        // A 280 dp side panel on the right, which scrolls when the track lists are long.
        if (mediaKind.value.isNotEmpty()) {
            Column(
                Modifier
                    .align(Alignment.CenterEnd)
                    .width(280.dp)
                    .fillMaxHeight()
                    .background(Color.Black.copy(alpha = 0.85f))
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp),
            ) {
                // Built from both track lists, the menu focus requester, the open kind, both
                // selections and the version counter, then invoked to draw.
                TrackSelectionContent(
                    TrackStyle(11.sp, 13.sp, 6.dp, 14.dp),
                    viewModel.player.audioTracks,
                    viewModel.player.textTracks,
                    menuFocus,
                    mediaKind,
                    audioSelection,
                    viewModel,
                    selectionVersion,
                    subtitleSelection,
                ).invoke()
            }
        }

        // Shown while a saved position waits for an answer. Both buttons clear resumeAt, which
        // brings the overlay back, and set startAt, which starts playback.
        resumeAt.value?.let { saved ->
            Column(
                Modifier
                    .align(Alignment.Center)
                    .background(Color(0xFF161313), RoundedCornerShape(14.dp))
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(strings.resumePlaybackPrompt(), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Text("${strings.leftOffAtText()} ${formatTime(saved)}", color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    val resumeFocus = remember { FocusRequester() }
                    // Resume takes focus first when the prompt appears.
                    LaunchedEffect(Unit) { runCatching { resumeFocus.requestFocus() } }
                    PromptButton(strings.resumeText(), Modifier.focusRequester(resumeFocus)) {
                        resumeAt.value = null
                        startAt.value = saved
                    }
                    PromptButton(strings.startOverText()) {
                        resumeAt.value = null
                        startAt.value = 0L
                    }
                }
            }
        }
    }
}

/**
 * A text button that turns white with black text while focused; indication is off, so that colour
 * change is its only focus cue.
 */
@Composable
private fun PromptButton(label: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    Text(
        label,
        modifier
            .background(if (focused) Color.White else Color.White.copy(alpha = 0.12f), RoundedCornerShape(10.dp))
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .focusable(interactionSource = interaction)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        color = if (focused) Color.Black else Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
    )
}

/** A pill of the overlay: an icon and its label; onFocused runs when it gains focus. */
@Composable
fun OverlayPillButton(
    icon: ImageVector,
    label: String,
    focusRequester: FocusRequester?,
    enabled: Boolean,
    onFocused: () -> Unit,
    onClick: () -> Unit,
) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // Keyed on focused, so onFocused runs each time focus arrives and not when it leaves.
    LaunchedEffect(focused) { if (focused) onFocused() }
    Row(
        Modifier
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .background(if (focused) Color.White else Color.White.copy(alpha = 0.1f), RoundedCornerShape(50))
            .border(1.dp, Color.White.copy(alpha = if (focused) 1f else 0.2f), RoundedCornerShape(50))
            .clickable(interactionSource = interaction, indication = null, enabled = enabled, onClick = onClick)
            .focusable(enabled, interaction)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Black on the white focused pill; otherwise white, dimmed to 40 % when the pill is
        // disabled.
        val tint = if (focused) Color.Black else Color.White.copy(alpha = if (enabled) 1f else 0.4f)
        Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(16.dp))
        Text(label, color = tint, fontSize = 12.sp, fontFamily = LocalAppFontFamily.current)
    }
}

/** One row of the track menu; the selected row shows a check. */
@Composable
internal fun trackRowEntry(label: String, isSelected: Boolean, focusRequester: FocusRequester? = null, onClick: () -> Unit) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // Unselected rows get three spaces in place of the check, so their labels keep roughly the
    // same indent.
    Text(
        (if (isSelected) "✓ " else "   ") + label,
        Modifier
            .fillMaxWidth()
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .background(if (focused) Color.White else Color.Transparent, RoundedCornerShape(8.dp))
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .focusable(interactionSource = interaction)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        color = if (focused) Color.Black else if (isSelected) PlayerAccent else Color.White,
        fontSize = 14.sp,
        fontFamily = LocalAppFontFamily.current,
    )
}

/** "1:02:03" from 3,723,000 ms; "02:03" under an hour. */
internal fun formatTime(ms: Long): String {
    // Negative input counts as 0, and integer division drops the milliseconds, so 59,999 ms shows
    // "00:59".
    val total = (ms.coerceAtLeast(0L)) / 1000
    val h = total / 3600
    val m = (total % 3600) / 60
    val s = total % 60
    // Minutes stay under 60 here; an hour or more switches to the three-part form with unpadded
    // hours.
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(m, s)
}

internal fun readBooleanState(state: State<Boolean>): Boolean = state.value

@JvmName("readBooleanStateOf")
internal fun State<Boolean>.readBooleanState(): Boolean = value

internal fun State<Boolean>.readFlag(): Boolean = value

/**
 * Restarts the overlay's auto-hide: after 5 s it hides, unless a seek step is pending or the bar
 * is being dragged.
 */
internal fun startSeekJob(
    seekOffset: MutableIntState,
    hideJob: MutableState<Job?>,
    overlayShown: MutableState<Boolean>,
    dragging: MutableState<Boolean>,
    scope: CoroutineScope,
) {
    // Cancelling first means only the newest timer can hide the overlay.
    hideJob.value?.cancel()
    hideJob.value = scope.launch { hideOverlayAfterDelay(dragging, seekOffset, overlayShown) }
}

/**
 * One D-pad press: seeks seekStep seconds in the direction, from the last press's target while
 * presses follow each other within a second, else from the player's position.
 */
internal fun seekBy(
    model: VodPlayerViewModel,
    scope: CoroutineScope,
    seekStep: MutableIntState,
    positionMs: State<Long>,
    seekBaseMs: MutableLongState,
    durationMs: State<Long>,
    hideJob: MutableState<Job?>,
    overlayShown: MutableState<Boolean>,
    dragging: MutableState<Boolean>,
    seekOffset: MutableIntState,
    baseJob: MutableState<Job?>,
    direction: Int,
) {
    // For example, from 60,000 ms with a step of 10, a right press targets 70,000. A second press
    // within 1 s targets 80,000 from seekBaseMs, not from the player's position.
    val from = if (baseJob.value?.isActive == true) seekBaseMs.longValue else positionMs.value
    // With no duration yet, there is no upper clamp.
    val end = if (durationMs.value > 0L) durationMs.value else Long.MAX_VALUE
    // A left press at 5,000 ms clamps to 0, and a press past the end clamps to the duration.
    val target = (from + direction * seekStep.intValue * 1000L).coerceIn(0L, end)
    seekBaseMs.longValue = target
    model.seekTo(target)
    // Replacing the delay job restarts the 1 s chaining window on every press.
    baseJob.value?.cancel()
    baseJob.value = scope.launch { delay(1000) }
    overlayShown.value = true
    startSeekJob(seekOffset, hideJob, overlayShown, dragging, scope)
}

/**
 * A held D-pad key: every 250 ms the pending offset grows by one step and the target shows in
 * the middle of the screen; commitSeek seeks to it when the key is let go.
 */
internal fun beginSeekAccumulation(
    model: VodPlayerViewModel,
    scope: CoroutineScope,
    seekOffset: MutableIntState,
    seekAccumMs: MutableLongState,
    seekLabel: MutableState<String?>,
    overlayShown: MutableState<Boolean>,
    hideJob: MutableState<Job?>,
    baseJob: MutableState<Job?>,
    seekBaseMs: MutableLongState,
    seekStartMs: MutableLongState,
    seekStep: MutableIntState,
    dragging: MutableState<Boolean>,
    seekJob: MutableState<Job?>,
    direction: Int,
) {
    // Stopping the hide timer keeps the overlay up while the key is held, and stopping the base
    // job ends seekBy's chaining window.
    seekJob.value?.cancel()
    hideJob.value?.cancel()
    baseJob.value?.cancel()
    overlayShown.value = true
    seekJob.value = scope.launch {
        // The first step lands at once, then one more follows every 250 ms until commitSeek
        // cancels the job.
        while (isActive) {
            seekOffset.intValue += direction
            seekAccumMs.longValue = seekOffset.intValue * seekStep.intValue * 1000L
            // Counts from seekBaseMs, not the live position, and clamps only at 0. For example,
            // with a base of 120,000 ms and a step of 10, two ticks left give -20,000, a target of
            // 100,000 and the label "-00:20  (01:40)".
            seekStartMs.longValue = (seekBaseMs.longValue + seekAccumMs.longValue).coerceAtLeast(0L)
            val sign = if (seekAccumMs.longValue < 0) "-" else "+"
            seekLabel.value = "$sign${formatTime(kotlin.math.abs(seekAccumMs.longValue))}  (${formatTime(seekStartMs.longValue)})"
            delay(250)
        }
    }
}

/** Ends a held seek: seeks to its target, clears the offset and restarts the auto-hide. */
internal fun commitSeek(
    model: VodPlayerViewModel,
    seekOffset: MutableIntState,
    seekJob: MutableState<Job?>,
    dragging: MutableState<Boolean>,
    seekStartMs: MutableLongState,
    scope: CoroutineScope,
    hideJob: MutableState<Job?>,
    overlayShown: MutableState<Boolean>,
) {
    // Stops the ticker before seeking, so no further tick can move the target after the key is
    // released.
    seekJob.value?.cancel()
    seekJob.value = null
    // A release with no tick counted seeks nowhere. Zeroing the offset removes the centre seek
    // label and lets the scrub badge show again.
    if (seekOffset.intValue != 0) {
        model.seekTo(seekStartMs.longValue)
        seekOffset.intValue = 0
    }
    overlayShown.value = true
    startSeekJob(seekOffset, hideJob, overlayShown, dragging, scope)
}
