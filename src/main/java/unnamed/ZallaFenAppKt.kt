/*
 * Builds the app's root screen: a navigation host with a no-internet popup, a loading splash and a
 * blocking update screen stacked above it by zIndex. Compose state flags decide which layers
 * appear. Login and connectivity come from collected flows, and effects set showUpdate,
 * showLoading and apkUrl. At start a stored update requirement is restored; after login the
 * version is polled, and a required update persists the flag, reads a download URL from JSON and
 * stops playback. The back button pops navigation until the stack is empty, then opens an exit
 * dialog whose Yes button ends the task.
 */
package unnamed

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.navigation.compose.rememberNavController
import com.streambuzz.leoplus.R
import com.zallafen.iptv.core.designsystem.component.LoadingIndicator
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * Only sessionManager and networkMonitor are required. With userPreferences null every version
 * check is skipped, and with settings null the post-login poll and URL fetch are skipped. With
 * playerController null nothing stops playback, so the screen still renders from the two flows
 * alone.
 */
@Composable
fun ZallaFenApp(
    sessionManager: SessionManager,
    networkMonitor: NetworkMonitor,
    settings: FirebaseRefresher? = null,
    userPreferences: UserPreferences? = null,
    playerController: PlayerController? = null
) {
    val navController = rememberNavController()
    // The initial values mean the first frames treat the user as logged out and online, so the
    // no-internet popup does not appear before real connectivity is known.
    val loggedIn = sessionManager.loggedIn.collectAsState(initial = false)
    val online = networkMonitor.isOnline.collectAsState(initial = true)
    var showUpdate by remember { mutableStateOf(false) }
    var showLoading by remember { mutableStateOf(true) }
    // Stays null until a fetched JSON has a non-blank apk_url; VersionBlockScreen receives
    // whatever is here, including null.
    var apkUrl by remember { mutableStateOf<String?>(null) }

    // Only animated in the splash effect, where its 350 ms animation delays the start of the 2.5 s
    // deadline.
    val progress = remember { Animatable(0f) }

    // show a stored update requirement, or clear a stale flag
    LaunchedEffect(Unit) {
        // A true result for the current version shows the update screen at once, before any
        // network check. The early return keeps the stale-flag branch below from running.
        if (userPreferences != null && userPreferences.isVersionBlocked("1.1.0")) {
            showUpdate = true
            // Without settings the download link cannot be fetched, so the screen shows with
            // apkUrl null.
            if (settings == null) return@LaunchedEffect
            try {
                settings.fetchApkUrl()?.let { json ->
                    val url = JSONObject(json).optString("apk_url", "")
                    if (url.isNotBlank()) apkUrl = url
                }
            } catch (e: Exception) {
            }
            return@LaunchedEffect
        }
        // Reached only when the versioned check is false; if the argument-free check still reports
        // a block, the stored flag does not match this version and is cleared.
        if (userPreferences != null && userPreferences.isVersionBlocked()) {
            userPreferences.setUpdateRequired(false, null)
        }
    }

    // Keyed on the login value, so logging in starts the poll and logging out cancels a running
    // one; each new login restarts it from zero attempts.
    LaunchedEffect(loggedIn.value) {
        if (loggedIn.value && settings != null && userPreferences != null) {
            // Timing: the first check runs 60 s after login, and each UNKNOWN result waits another
            // 60 s. attempts is 0, 1, 2 and 3 at the checks made at 60, 120, 180 and 240 s, so the
            // fourth check ends the loop whatever it returns.
            delay(60_000)
            var attempts = 0

            while (true) {
                val state = settings.checkVersion("1.1.0") // your current version
                if (state != FirebaseRefresher.Status.UNKNOWN || attempts >= 3) {
                    // first status: an update is required, second: the installed version is current
                    when (state.ordinal) {
                        0 -> {
                            // Persisting the flag with the version lets the startup effect restore
                            // the block on the next launch without waiting for this poll.
                            userPreferences.setUpdateRequired(true, "1.1.0")
                            showUpdate = true
                            try {
                                settings.fetchApkUrl()?.let { json ->
                                    val url = JSONObject(json).optString("apk_url", "")
                                    if (url.isNotBlank()) apkUrl = url
                                }
                            } catch (e: Exception) {
                            }
                        }
                        1 -> {
                            userPreferences.setUpdateRequired(false, null)
                            // Also hides a screen that the startup effect may have raised from a
                            // stored flag.
                            showUpdate = false
                        }
                    }
                    break
                }
                delay(60_000)
                attempts++
            }
        }
    }


    // stop playback while the update screen is shown
    if (showUpdate && playerController != null) {
        // Composed only while showUpdate is true, so collection is cancelled when the screen goes
        // away. While it runs, every later loading, buffering, playing or paused state is stopped
        // again, not only the first.
        LaunchedEffect(playerController) {
            playerController.playbackState.collect { state ->
                if (state is PlaybackState.Loading || state is PlaybackState.Buffering ||
                    state is PlaybackState.Playing || state is PlaybackState.Paused
                ) {
                    playerController.stop()
                }
            }
        }
    }

    // keep the splash up until logged in or 2.5 s have passed
    LaunchedEffect(Unit) {
        progress.animateTo(1f, tween(350, easing = FastOutSlowInEasing))
        val deadline = System.currentTimeMillis() + 2500
        // If login is already true after the animation, the loop exits on its first test and a 250
        // ms pause follows, about 600 ms in total. Otherwise the splash lasts about 350 + 2500 ms,
        // plus at most one more 80 ms step.
        while (!loggedIn.value && System.currentTimeMillis() < deadline) {
            delay(80)
        }
        if (loggedIn.value) {
            delay(250)
        }
        showLoading = false
    }

    // Back button logic
    val activity = LocalContext.current as? Activity
    var showExitDialog by remember { mutableStateOf(false) }

    // Always enabled, so it replaces the default back behaviour. With an earlier back-stack entry
    // it pops; only at the root does it open the exit dialog instead of leaving the app.
    BackHandler(enabled = true) {
        val prev = navController.previousBackStackEntry
        if (prev != null) navController.popBackStack() else showExitDialog = true
    }

    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Box(modifier = Modifier.fillMaxSize())
        {
            // Left out of composition while the update screen shows, so no destination behind it
            // keeps running. The lambda passed in navigates to the auth route with popUpTo(0)
            // inclusive.
            if (!showUpdate) {
                AppNavGraph(navController, "auth", {
                    navController.navigate("auth") { popUpTo(0) { inclusive = true } }
                })
            }
            // zIndex 100 keeps the popup above the nav graph but below the splash (200) and the
            // update screen (300). Retry uses tryEmit, which does not suspend and so can be called
            // from a plain click lambda.
            NoInternetPopupKt.NoInternetPopup(!online.value, { networkMonitor.retryEvents.tryEmit(Unit) }, Modifier.zIndex(100f), currentComposer, 0, 0)

            if (showUpdate) {
                // Composed before the splash box yet drawn above it, since zIndex 300 beats 200;
                // its only way out is a callback that finishes the task.
                Box(modifier = Modifier.fillMaxSize().zIndex(300f)) {
                    VersionBlockScreen("1.1.0", apkUrl) { activity?.finishAffinity() }
                }
            }

            if (showLoading) {
                // Layers from back to front: a solid backdrop, the cropped background image, a
                // translucent vertical gradient, then the centred logo and loading indicator.
                Box(
                    modifier = Modifier.fillMaxSize().zIndex(200f).background(Color(0xFF140608)),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.login_bg),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    Box(
                        modifier = Modifier.fillMaxSize()
                            .background(Brush.verticalGradient(listOf(Color(0x33120507), Color(0x99160608))))
                    )
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        AppLogoKt.AppLogo(Modifier, 209f, true, currentComposer, 0, 5)
                        Spacer(modifier = Modifier.height(40.dp))
                        LoadingIndicator(text = "Loading...")
                    }
                }
            }

            if (showExitDialog) {
                // Back cannot dismiss the dialog, but outside clicks can. usePlatformDefaultWidth
                // false lets the backdrop box below fill the whole window, so its tap handler
                // covers the screen.
                Dialog(
                    onDismissRequest = { showExitDialog = false },
                    properties = DialogProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = true,
                        usePlatformDefaultWidth = false
                    )
                ) {
                    // Back while the dialog is open exits instead of closing it, so two presses at
                    // the root leave the app.
                    BackHandler(enabled = true) { activity?.finishAffinity() }
                    val focusRequester = remember { FocusRequester() }
                    // Gives the Yes button initial focus so key navigation starts there;
                    // requestFocus can throw if the requester is not yet attached, and the empty
                    // catch absorbs that.
                    LaunchedEffect(Unit) {
                        try {
                            focusRequester.requestFocus()
                        } catch (e: Exception) {
                        }
                    }
                    // Any tap on the dimmed area closes the dialog, matching the outside-click
                    // setting.
                    Box(
                        modifier = Modifier.fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.7f))
                            .pointerInput(Unit) { detectTapGestures(onTap = { showExitDialog = false }) },
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            modifier = Modifier.width(520.dp)
                                .clip(RoundedCornerShape(24.dp))
                                .background(Color(0xD0541C23))
                                .border(1.dp, Color.White.copy(alpha = 0.15f), RoundedCornerShape(24.dp))
                                // swallow taps so they don't reach the dismissing backdrop
                                .pointerInput(Unit) { detectTapGestures(onTap = { }) }
                                .padding(32.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                "Are you sure you want to exit?",
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = LocalAppFontFamily.current
                            )
                            Spacer(modifier = Modifier.height(28.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                val yesInteraction = remember { MutableInteractionSource() }
                                val yesFocused by yesInteraction.collectIsFocusedAsState()
                                // One interaction source feeds both clickable and focusable, so
                                // yesFocused tracks key focus. indication null removes the ripple,
                                // leaving the fill, border and text colour change as the only
                                // feedback.
                                Box(
                                    modifier = Modifier.width(120.dp).height(44.dp)
                                        .clip(RoundedCornerShape(12.dp))
                                        .then(
                                            if (yesFocused) {
                                                Modifier.background(
                                                    Brush.horizontalGradient(listOf(Color(0xFFFFFFFF), Color(0xFFFFFFFF)))
                                                )
                                            } else {
                                                Modifier.background(Color(0xFFFFFFFF).copy(alpha = 0.25f))
                                            }
                                        )
                                        .border(
                                            if (yesFocused) 2.dp else 1.dp,
                                            if (yesFocused) Color.White else Color.White.copy(alpha = 0.1f),
                                            RoundedCornerShape(12.dp)
                                        )
                                        .clickable(interactionSource = yesInteraction, indication = null) {
                                            // finishAffinity closes this activity and those below
                                            // it in the task that share its affinity.
                                            activity?.finishAffinity()
                                        }
                                        .focusRequester(focusRequester)
                                        .focusable(interactionSource = yesInteraction),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        "Yes",
                                        color = if (yesFocused) Color(0xFF240A0D) else Color.White,
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = LocalAppFontFamily.current
                                    )
                                }
                                Spacer(modifier = Modifier.width(16.dp))
                                val noInteraction = remember { MutableInteractionSource() }
                                val noFocused by noInteraction.collectIsFocusedAsState()
                                // Mirrors Yes but has no focus requester and a fainter unfocused
                                // fill; selecting it only hides the dialog.
                                Box(
                                    modifier = Modifier.width(120.dp).height(44.dp)
                                        .clip(RoundedCornerShape(12.dp))
                                        .then(
                                            if (noFocused) {
                                                Modifier.background(
                                                    Brush.horizontalGradient(listOf(Color(0xFFFFFFFF), Color(0xFFFFFFFF)))
                                                )
                                            } else {
                                                Modifier.background(Color.White.copy(alpha = 0.08f))
                                            }
                                        )
                                        .border(
                                            if (noFocused) 2.dp else 1.dp,
                                            if (noFocused) Color.White else Color.White.copy(alpha = 0.15f),
                                            RoundedCornerShape(12.dp)
                                        )
                                        .clickable(interactionSource = noInteraction, indication = null) {
                                            showExitDialog = false
                                        }
                                        .focusable(interactionSource = noInteraction),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        "No",
                                        color = if (noFocused) Color(0xFF240A0D) else Color.White.copy(alpha = 0.8f),
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = LocalAppFontFamily.current
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
