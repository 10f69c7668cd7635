/*
 * Plays one series episode in a PlayerView, with an overlay of controls, a sliding episode panel,
 * an audio/subtitle menu, load-state feedback and a resume dialog. Screen state lives in
 * remembered State holders. These are handed to small action objects and helper coroutines, which
 * read and write them later instead of taking values captured at composition. Every control action
 * goes through relaunchJob, which shows the controls and restarts the single hide timer. The timer
 * is held back while openMenus, recounted from the two menu flags, is above zero. The root Box
 * keeps focus when the controls are hidden, so the first key press only wakes them.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.ui.PlayerView
import com.zallafen.iptv.core.designsystem.component.LoadingIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.LocalAppFontFamily
import unnamed.LocalAppStrings
import unnamed.PlaybackState
import unnamed.PlaybackUnavailableDialog
import unnamed.SeriesPlayerStyles

/** The episode panel reads the player's style holder under this name. */
typealias EpisodePanelStyle = SeriesPlayerStyles

/**
 * The shared background of the track menu and the resume dialog.
 */
private val PanelColor = Color(0xF0140A0B)
/**
 * Text colour of a focused OverlayButton, drawn over its white focused background.
 */
private val FocusedText = Color(0xFF240A0D)

/**
 * The episode player: the video, and over it the controls (title, seek bar, play/pause, episodes,
 * audio, subtitles, aspect), which hide after 5 s without a key. A saved position past 5 s asks
 * whether to resume. Back closes an open panel first, then leaves (the view model saves the
 * position when it is cleared).
 */
@Composable
fun SeriesPlayerScreen(
    seriesId: Int,
    episodeId: Int,
    onBack: () -> Unit,
    viewModel: SeriesPlayerViewModel = hiltViewModel(),
) {
    // Created once and given to both the episode panel and the track selector, so they share one
    // style instance.
    val styles = remember { SeriesPlayerStyles() }
    val fontFamily = LocalAppFontFamily.current
    // Delegated with by because only the Play/Pause label reads it. The flows below stay State
    // objects so helpers can read their current values later.
    val playbackState by viewModel.playbackStateFlow.collectAsStateWithLifecycle()
    val position = viewModel.positionFlow.collectAsStateWithLifecycle()
    val duration = viewModel.durationFlow.collectAsStateWithLifecycle()
    val episodes = viewModel.episodesFlow.collectAsStateWithLifecycle()
    val currentEpisodeId = viewModel.currentEpisodeIdFlow.collectAsStateWithLifecycle()
    val progressMap = viewModel.progressMapFlow.collectAsStateWithLifecycle()
    // Drives the loading indicator and the failure dialog near the end of the root Box.
    val loadState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val qualityLabel by viewModel.qualityLabelFlow.collectAsStateWithLifecycle()
    // Its value sets the PlayerView's resize mode through applyResizeMode.
    val aspect = viewModel.qualityFlow.collectAsStateWithLifecycle()

    val scope = rememberCoroutineScope()
    // rememberSaveable, unlike the other flags, so it outlives activity recreation. Both
    // resume-prompt choices set it to true.
    val playbackInitialized = rememberSaveable { mutableStateOf(false) }
    // The position that ResumePrompt shows and resumes from; filled with resumePrompt by
    // playbackPositionCoroutine.
    val savedPosition = remember { mutableLongStateOf(0L) }
    val resumePrompt = remember { mutableStateOf(false) }
    val controlsVisible = remember { mutableStateOf(true) }
    // While true, the bar and the time text show seekTarget instead of the playback position.
    val isSeeking = remember { mutableStateOf(false) }
    val hideJob = remember { mutableStateOf<Job?>(null) }
    // Counts the open menus; while one is open the controls stay up.
    val openMenus = remember { mutableIntStateOf(0) }
    val seekTarget = remember { mutableLongStateOf(0L) }
    // Starts at 1 rather than 0, so an x / width division made before the bar is first measured
    // stays finite.
    val trackWidth = remember { mutableFloatStateOf(1f) }
    // Recomputed on each composition of the bar column; read by the red fill and the drag label's
    // offset.
    val seekFraction = remember { mutableFloatStateOf(0f) }
    val panelOpen = remember { mutableStateOf(false) }
    val trackMenuOpen = remember { mutableStateOf(false) }
    // Tells the track selector which tab to show; the Audio and Subtitles buttons set it before
    // opening the menu.
    val trackTab = remember { mutableStateOf("") }
    val selectedAudio = remember { mutableIntStateOf(0) }
    val selectedSubtitle = remember { mutableIntStateOf(0) }
    // Passed to the track selector and read inside the menu column, so bumping it recomposes the
    // menu with fresh track lists.
    val tracksChanged = remember { mutableIntStateOf(0) }
    // Non-null only while the aspect name is shown at the top right; aspectLabelJob lets the
    // aspect action manage how long it stays.
    val aspectLabel = remember { mutableStateOf<String?>(null) }
    val aspectLabelJob = remember { mutableStateOf<Job?>(null) }
    // Null until the AndroidView factory runs. The resize effect is keyed on it, so it runs again
    // once the view exists.
    val playerView = remember { mutableStateOf<PlayerView?>(null) }
    val playFocus = remember { FocusRequester() }
    val trackFocus = remember { FocusRequester() }
    val rootFocus = remember { FocusRequester() }

    // Keyed on both ids, so a new episode or series restarts it. seriesId is stored on the view
    // model before the position coroutine runs.
    LaunchedEffect(seriesId, episodeId) {
        viewModel.seriesId = seriesId
        playbackPositionCoroutine(viewModel, episodeId, seriesId, playbackInitialized, savedPosition, resumePrompt)
    }
    // The count is 2 with both menus open, 1 with one and 0 with none. Restarting the timer here
    // means closing the last menu starts a fresh countdown instead of hiding the controls at once.
    LaunchedEffect(panelOpen.value, trackMenuOpen.value) {
        openMenus.intValue = listOf(panelOpen.value, trackMenuOpen.value).count { it }
        relaunchJob(openMenus, hideJob, controlsVisible, isSeeking, scope)
    }
    LaunchedEffect(aspect.value, playerView.value) { applyResizeMode(viewModel, playerView, aspect) }
    // Play takes focus only when no menu is open, so reappearing controls don't pull focus out of
    // the panel or the track menu.
    LaunchedEffect(controlsVisible.value) {
        // With the controls gone the screen itself keeps the focus, so that a key brings them back.
        if (!controlsVisible.value) runCatching { rootFocus.requestFocus() }
        else if (openMenus.intValue == 0) requestFocusDelayed(playFocus)
    }
    // Opening the track menu moves focus into its list; closing it does nothing here.
    LaunchedEffect(trackMenuOpen.value) { if (trackMenuOpen.value) requestFocusDelayed(trackFocus) }

    // The panel is checked first, so with both open the first Back closes only the panel and the
    // second closes the track menu.
    BackHandler {
        when {
            panelOpen.value -> panelOpen.value = false
            trackMenuOpen.value -> trackMenuOpen.value = false
            else -> onBack()
        }
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .onPreviewKeyEvent {
                // Key-up events and Back pass through untouched, so BackHandler still receives
                // Back. Every other key-down restarts the hide timer.
                if (it.type != KeyEventType.KeyDown || it.key == Key.Back) return@onPreviewKeyEvent false
                // The first key on hidden controls only brings them back.
                val hidden = !controlsVisible.value
                ShowControlsTimerAction(openMenus, hideJob, controlsVisible, isSeeking, scope).invoke()
                // Returning true consumes the key when the controls were hidden, so that press
                // doesn't also act on a focused button. With the controls visible it returns false
                // and the key travels on.
                hidden
            }
            .focusRequester(rootFocus)
            .focusable(),
    ) {
        // The view's own controller is off because the overlay below draws the controls. The
        // factory also publishes the view for the resize effect.
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    useController = false
                    player = viewModel.playerController.getPlayer()
                    playerView.value = this
                }
            },
            modifier = Modifier.fillMaxSize(),
            onRelease = PlayerViewReleaser,
        )

        AnimatedVisibility(controlsVisible.value, enter = fadeIn(), exit = fadeOut()) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.7f), Color.Transparent, Color.Transparent, Color.Black.copy(alpha = 0.7f))))
                    .padding(24.dp),
            ) {
                // Looked up by id on each composition; with no match the title falls back to
                // "Episode". Season 2, episode 5 "Pilot" reads "S2 E5 · Pilot".
                val episode = episodes.value.find { it.id == currentEpisodeId.value }
                Column(Modifier.align(Alignment.TopStart).fillMaxWidth().drawBehind(DrawBehindGlowLambda).padding(bottom = 8.dp)) {
                    Text(
                        episode?.let { "S${it.seasonNumber} E${it.episodeNum} · ${it.title}" } ?: "Episode",
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = fontFamily,
                    )
                    // The quality line is left out entirely when the label is empty.
                    if (qualityLabel.isNotEmpty()) {
                        Text(qualityLabel, color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp, fontFamily = fontFamily)
                    }
                }
                aspectLabel.value?.let {
                    Text(it, Modifier.align(Alignment.TopEnd), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }
                Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    val shown = if (isSeeking.value) seekTarget.longValue else position.value
                    // A shown time of 30000 with a duration of 120000 gives 0.25. A duration of 0
                    // or less gives 0, avoiding a division by zero. The clamp keeps a position
                    // past the end at 1.
                    seekFraction.floatValue = if (duration.value > 0) (shown.toFloat() / duration.value).coerceIn(0f, 1f) else 0f
                    // The 24 dp box is a larger touch area than the 4 dp track. Both pointerInput
                    // blocks are keyed on Unit and never restart, which is why they get State
                    // holders rather than values.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(24.dp)
                            .onSizeChanged(OffsetToFloatLambda(trackWidth))
                            .pointerInput(Unit) {
                                seekBarCoroutine(duration, isSeeking, hideJob, trackWidth, seekTarget, viewModel, scope, controlsVisible, openMenus)
                            }
                            .pointerInput(Unit) {
                                seekPosition(viewModel, duration, trackWidth, scope, hideJob, controlsVisible, isSeeking, openMenus)
                            },
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // The full-width track; the fill above it is drawn at seekFraction of the
                        // same width.
                        Box(Modifier.fillMaxWidth().height(4.dp).background(Color.White.copy(alpha = 0.3f)))
                        Box(Modifier.fillMaxWidth(seekFraction.floatValue).height(4.dp).background(Color(0xFFE53935)))
                        // The target time floats above the drag point only while seeking, placed
                        // from the fraction and the measured width.
                        if (isSeeking.value) {
                            Text(
                                formatTime(seekTarget.longValue),
                                Modifier.offset(DragOffsetLambda(seekFraction, trackWidth.floatValue)),
                                color = Color.White,
                                fontSize = 12.sp,
                            )
                        }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Shows, for example, "1:05 / 45:00", using the drag target while seeking.
                        Text("${formatTime(shown)} / ${formatTime(duration.value)}", color = Color.White, fontSize = 13.sp, fontFamily = fontFamily)
                        // Only PlaybackState.Playing shows Pause; every other state, buffering
                        // included, shows Play.
                        OverlayButton(
                            if (playbackState is PlaybackState.Playing) "Pause" else "Play",
                            selected = false,
                            focusRequester = playFocus,
                            onClick = PlayPauseAction(viewModel, scope, hideJob, controlsVisible, isSeeking, openMenus),
                        )
                        // Marked selected while the panel is open; its action flips panelOpen,
                        // which the menu-count effect then picks up.
                        OverlayButton("Episodes", panelOpen.value, onClick = ToggleFlagAction(panelOpen, scope, hideJob, controlsVisible, isSeeking, openMenus))
                        // Audio and Subtitles share one menu: the action picks the tab, then
                        // opening the menu triggers the effects that recount menus and move focus
                        // into the list.
                        OverlayButton("Audio", false) {
                            SelectAudioTabAction(trackTab, scope, hideJob, controlsVisible, isSeeking, openMenus).invoke()
                            trackMenuOpen.value = true
                        }
                        OverlayButton("Subtitles", false) {
                            SubtitleSelectAction(trackTab, scope, hideJob, controlsVisible, isSeeking, openMenus).invoke()
                            trackMenuOpen.value = true
                        }
                        OverlayButton(
                            "Aspect",
                            false,
                            onClick = AspectRatioCycleAction(viewModel, scope, aspectLabel, aspectLabelJob, hideJob, controlsVisible, isSeeking, openMenus),
                        )
                    }
                }
            }
        }

        // Slides in by its own full width from the right edge; DpadRightDismissHandler receives
        // panelOpen so a key can close it.
        AnimatedVisibility(
            panelOpen.value,
            modifier = Modifier.align(Alignment.CenterEnd).onKeyEvent(DpadRightDismissHandler(panelOpen)),
            enter = slideInHorizontally { it },
            exit = slideOutHorizontally { it },
        ) {
            EpisodePanelContent(styles, panelOpen, episodes, currentEpisodeId, progressMap, seriesId, viewModel)
        }

        AnimatedVisibility(trackMenuOpen.value, modifier = Modifier.align(Alignment.CenterEnd)) {
            Column(
                Modifier
                    .width(300.dp)
                    .fillMaxHeight()
                    .background(PanelColor)
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp),
            ) {
                // Read here so that a track choice reads the player's track lists again.
                tracksChanged.intValue
                // Built and invoked on each composition of the column, so it reads the
                // controller's current track lists after tracksChanged changes.
                TrackSelectorContent(
                    styles,
                    viewModel.playerController.audioTracks,
                    viewModel.playerController.textTracks,
                    trackFocus,
                    trackTab,
                    selectedAudio,
                    viewModel,
                    tracksChanged,
                    selectedSubtitle,
                ).invoke()
                OverlayButton("Close", false, onClick = HideSubtitleMenuAction(trackMenuOpen))
            }
        }

        // Loading and Retrying draw an indicator over the video. AllFailed shows a dialog whose
        // action leaves through onBack. Any other state adds nothing.
        when (val state = loadState) {
            SeriesPlayerViewModel.LoadState.Loading -> LoadingIndicator()
            is SeriesPlayerViewModel.LoadState.Retrying -> LoadingIndicator("Retrying ${state.format}")
            SeriesPlayerViewModel.LoadState.AllFailed -> PlaybackUnavailableDialog(
                LocalAppStrings.current.resolve("playback_error"),
                "This episode can't be played right now.",
                onBack,
            )
            else -> {}
        }

        // Both choices clear the prompt and mark playback initialized before starting the episode,
        // from the saved position or from 0.
        if (resumePrompt.value) {
            ResumePrompt(
                positionMs = savedPosition.longValue,
                onResume = {
                    resumePrompt.value = false
                    playbackInitialized.setTrue()
                    viewModel.playEpisode(episodeId, savedPosition.longValue)
                },
                onStartOver = {
                    resumePrompt.value = false
                    playbackInitialized.setTrue()
                    viewModel.playEpisode(episodeId, 0L)
                },
            )
        }
    }
}

/** "Resume playback?" with where the episode was left, Resume and Start over. */
@Composable
private fun ResumePrompt(positionMs: Long, onResume: () -> Unit, onStartOver: () -> Unit) {
    val strings = LocalAppStrings.current
    val resumeFocus = remember { FocusRequester() }
    // Resume gets focus first, so a single OK press resumes.
    LaunchedEffect(Unit) { requestFocusDelayed(resumeFocus) }
    // Dismissing the dialog, for example by Back or a tap outside, counts as Start over.
    Dialog(onDismissRequest = onStartOver) {
        Column(
            Modifier.clip(RoundedCornerShape(12.dp)).background(PanelColor).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(strings.resumePlaybackPrompt(), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // The left-off text followed by the saved position, formatted like the player's clock.
            Text("${strings.leftOffAtText()} ${formatTime(positionMs)}", color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                OverlayButton(strings.resumeText(), selected = false, focusRequester = resumeFocus, onClick = onResume)
                OverlayButton(strings.startOverText(), selected = false, onClick = onStartOver)
            }
        }
    }
}

/** A text button of the player's overlays; [selected] marks the current choice. */
@Composable
fun OverlayButton(
    text: String,
    selected: Boolean,
    focusRequester: FocusRequester? = null,
    onClick: () -> Unit,
) {
    // The same interaction source feeds clickable and focusable, so focus changes drive the
    // colours below.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    Text(
        text,
        modifier = Modifier
            .padding(vertical = 2.dp)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .clip(RoundedCornerShape(8.dp))
            .background(
                when {
                    // Focus wins over selection: a focused button is white with dark text even
                    // when selected.
                    focused -> Color.White
                    selected -> Color.White.copy(alpha = 0.25f)
                    else -> Color.White.copy(alpha = 0.08f)
                },
            )
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .focusable(interactionSource = interaction)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        color = if (focused) FocusedText else Color.White,
        fontSize = 13.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        fontFamily = LocalAppFontFamily.current,
    )
}

/** 65_000 ms gives "1:05", 3_725_000 ms gives "1:02:05". */
internal fun formatTime(ms: Long): String {
    // Negative input is clamped to 0, and the division drops milliseconds: 59_999 ms gives 59 s,
    // shown as "0:59".
    val total = (ms / 1000).coerceAtLeast(0)
    val h = total / 3600
    val m = total % 3600 / 60
    val s = total % 60
    // Hours are not zero-padded and appear only from 3600 s on; below that, minutes are unpadded
    // and seconds take two digits.
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}

/**
 * Shows the controls again and restarts their hide timer: after 5 s they hide, unless a seek is
 * under way or a menu is open ([openMenus] above 0).
 */
fun relaunchJob(
    openMenus: MutableIntState,
    hideJob: MutableState<Job?>,
    controlsVisible: MutableState<Boolean>,
    isSeeking: MutableState<Boolean>,
    scope: CoroutineScope,
) {
    // Visibility is set first, and the previous timer is cancelled, so only the newest hide job
    // can hide the controls.
    controlsVisible.value = true
    hideJob.value?.cancel()
    hideJob.value = scope.launch { autoHideControlsCoroutine(isSeeking, openMenus, controlsVisible) }
}

/**
 * The extension compiles to the same JVM signature as the top-level relaunchJob, with the receiver
 * as the first parameter, so it needs its own JVM name.
 */
@JvmName("relaunchJobOf")
fun MutableIntState.relaunchJob(
    hideJob: MutableState<Job?>,
    controlsVisible: MutableState<Boolean>,
    isSeeking: MutableState<Boolean>,
    scope: CoroutineScope,
) = relaunchJob(this, hideJob, controlsVisible, isSeeking, scope)

/** For the decompiled Java handlers, which set a flag through this call. */
fun setBoolState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Same effect as setBoolState, written as an extension on the state.
 */
fun MutableState<Boolean>.setFlag(value: Boolean) {
    this.value = value
}

/**
 * Used by both resume-prompt choices to mark playback initialized.
 */
fun MutableState<Boolean>.setTrue() {
    value = true
}

fun State<Boolean>.readFlagValue(): Boolean = value

fun State<Long>.readLongState(): Long = value

/** Scrolls a list so that [index] is the first row shown, [offset] pixels in. */
suspend fun scrollToFocusedItem(listState: LazyListState, index: Int, offset: Int) =
    listState.scrollToItem(index.coerceAtLeast(0), offset)

/**
 * Delegates unchanged; a negative index becomes 0 in scrollToFocusedItem.
 */
suspend fun scrollListState(listState: LazyListState, index: Int, offset: Int) =
    scrollToFocusedItem(listState, index, offset)
