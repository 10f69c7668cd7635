/*
 * Compose UI for full-screen live playback. LivePlayerRoute gets the Hilt view model and hands it
 * to LivePlayerScreen. That screen starts playback for streamId, reads the stream, playback state,
 * EPG setting and aspect ratio from the view model, and routes up/down keys to zap.
 * LivePlayerSurface hosts a media3 PlayerView bound to the view model's PlayerController. The
 * guide's preview pane reuses the same surface.
 */
package com.zallafen.iptv.feature.live.impl

import android.view.KeyEvent as AndroidKeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.zallafen.iptv.core.designsystem.component.LoadingIndicator
import kotlinx.coroutines.delay
import unnamed.EpgStripComposables
import unnamed.LivePlayerStopObserver
import unnamed.LocalAppStrings
import unnamed.PlaybackState
import unnamed.PlaybackUnavailableDialog
import unnamed.PlayerController

/** The full-screen live player destination for one stream. */
@Composable
fun LivePlayerRoute(streamId: Int, onBack: () -> Unit, modifier: Modifier = Modifier) {
    // hiltViewModel scopes the view model to the nearest ViewModelStoreOwner, so its player and
    // stream state outlive recompositions.
    val viewModel: LivePlayerViewModel = hiltViewModel()
    LivePlayerScreen(viewModel, streamId, onBack, modifier)
}

/**
 * The channel full screen. The channel header (EPG strip and HUD card) shows for 5 s after a zap or
 * a click; up/down (or channel up/down) zap; the player stops when the app goes to the background.
 */
@Composable
fun LivePlayerScreen(viewModel: LivePlayerViewModel, streamId: Int, onBack: () -> Unit, modifier: Modifier = Modifier) {
    // Each flow is collected as Compose state, so any change recomposes the screen.
    val stream by viewModel.stream.collectAsState()
    val state by viewModel.playbackState.collectAsState()
    val showEpg by viewModel.showEpg.collectAsState()
    val aspectRatio by viewModel.aspectRatio.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val focus = remember { FocusRequester() }
    var hudVisible by remember { mutableStateOf(true) }
    var errorDismissed by remember { mutableStateOf(false) }
    // Keyed on streamId: a new id from navigation restarts playback. Zaps call play directly and
    // leave this key unchanged.
    LaunchedEffect(streamId) { viewModel.play(streamId) }
    // Focus is requested once so that D-pad keys reach onKeyEvent. runCatching absorbs the
    // exception thrown when the requester is not attached yet.
    LaunchedEffect(Unit) { runCatching { focus.requestFocus() } }
    // The effect restarts on every stream change and every time the HUD is shown, so a zap resets
    // the 5 s countdown. While the HUD is hidden there is nothing to count.
    LaunchedEffect(stream, hudVisible) {
        if (hudVisible) {
            delay(5000)
            hudVisible = false
        }
    }
    // The observer is added per lifecycle owner and removed on dispose, so it stays registered
    // only while the screen is composed.
    DisposableEffect(lifecycleOwner) {
        val observer = LivePlayerStopObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    BackHandler(onBack = onBack)
    Box(
        modifier.fillMaxSize().background(Color.Black).testTag("live_player")
            .focusRequester(focus)
            .onKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                // Up zaps backwards (-1) and down zaps forwards (1). Any other key returns false,
                // so Back and the remaining keys pass on to other handlers.
                when (event.nativeKeyEvent.keyCode) {
                    AndroidKeyEvent.KEYCODE_DPAD_UP, AndroidKeyEvent.KEYCODE_CHANNEL_UP -> viewModel.zap(-1)
                    AndroidKeyEvent.KEYCODE_DPAD_DOWN, AndroidKeyEvent.KEYCODE_CHANNEL_DOWN -> viewModel.zap(1)
                    else -> return@onKeyEvent false
                }
                // Every zap shows the HUD again, and the timer above hides it 5 s later.
                hudVisible = true
                true
            }
            .clickable { hudVisible = !hudVisible }
            .focusable(),
    ) {
        // The video sits underneath; the spinner and the overlays below are drawn over it in
        // order.
        LivePlayerSurface(viewModel.player, Modifier.fillMaxSize(), aspectRatio)
        // The spinner shows only for the three not-yet-playing states. Error and every other state
        // show none.
        if (state is PlaybackState.Preparing || state is PlaybackState.Loading || state is PlaybackState.Buffering) {
            LoadingIndicator(modifier = Modifier.align(Alignment.Center))
        }
        val current = stream
        // The HUD needs the EPG setting to be on and a stream to be loaded. A failed lookup leaves
        // the stream null, which hides it.
        if (hudVisible && showEpg && current != null) {
            EpgStripComposables.EpgStrip(current.name, Modifier.align(Alignment.TopStart), currentComposer, 0, 0)
            Column(Modifier.align(Alignment.BottomStart).padding(24.dp).widthIn(max = 420.dp)) {
                EpgStripComposables.CardEpgHud(current.name, current.id.toString(), current.streamIcon, Modifier, currentComposer, 0, 8)
            }
        }
        // errorDismissed is not reset here. Dismissing also calls onBack, so the screen is left
        // rather than shown again.
        if (state is PlaybackState.Error && !errorDismissed) {
            PlaybackUnavailableDialog(
                LocalAppStrings.current.resolve("playback_error"),
                "This channel can't be played right now. Try again later or pick another channel.",
                onDismiss = { errorDismissed = true; onBack() },
            )
        }
    }
}

/** The player's video, scaled by the live aspect ratio setting ("fill", "fit", "16:9" or "4:3"). */
@Composable
fun LivePlayerSurface(player: PlayerController, modifier: Modifier = Modifier, aspectRatio: String = "fit") {
    // Collected only so that update runs again whenever the playback state changes.
    val state by player.playbackState.collectAsState()
    // The mapping is: "fit" keeps the whole picture, "16:9" fixes the width, "4:3" fixes the
    // height, and "fill" or any unknown value fills the view. onRelease detaches the player from
    // the discarded view.
    AndroidView(
        factory = { PlayerView(it).apply { useController = false } },
        modifier = modifier,
        onRelease = { it.player = null },
        update = { view ->
            // Read so a player made at the first stream is attached once its state moves.
            state.hashCode()
            view.player = player.player
            view.resizeMode = when (aspectRatio) {
                "fit" -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                "16:9" -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                "4:3" -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                else -> AspectRatioFrameLayout.RESIZE_MODE_FILL
            }
        },
    )
}
