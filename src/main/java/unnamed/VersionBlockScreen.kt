/*
 * Shows a full-screen block for a blocked app version, with an Update button only when downloadUrl
 * is non-blank and an Exit button in every case. Clicking Update launches downloadUpdate, whose
 * progress, completion and error callbacks write remembered state. That state drives the button
 * label and the error line. One FocusRequester is attached to Update when it exists, and otherwise
 * to Exit. It is asked for focus shortly after the first composition. Back presses and Exit both
 * call onExit.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

@Composable
fun VersionBlockScreen(versionName: String, downloadUrl: String?, onExit: () -> Unit) {
    // The context is captured here so the click handler can pass it to downloadUpdate.
    val context = LocalContext.current
    // This scope is tied to the composition, so a running download coroutine is cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()

    // This flag blocks repeat clicks while a download runs. onDownloadComplete stores whatever
    // Boolean it receives, so passing false re-enables the button.
    var isUpdating by remember { mutableStateOf(false) }
    // A value of -1 means no percentage is known yet, so the label shows plain "Downloading" until
    // onProgress reports 0 or more.
    var downloadProgress by remember { mutableStateOf(-1) }
    // An empty string hides the error line.
    var errorMessage by remember { mutableStateOf("") }
    // A null, empty or whitespace-only URL removes the Update button, moves initial focus to Exit,
    // and shows the "No update available" hint.
    val hasUpdate = !downloadUrl.isNullOrBlank()

    // This requester is attached to exactly one button, chosen by hasUpdate, so the delayed
    // request always targets a single node.
    val focusRequester = remember { FocusRequester() }

    // Back press exits
    BackHandler { onExit() }

    // Auto-focus the action button
    LaunchedEffect(Unit) {
        // The 300 ms wait gives the target button time to be composed and attached. Any exception
        // from requestFocus is ignored, so the screen still works without initial focus.
        kotlinx.coroutines.delay(300)
        try { focusRequester.requestFocus() } catch (_: Exception) {}
    }

    // The Exit button's interaction source lives outside the hasUpdate branch, so its focus state
    // exists whether or not Update is shown.
    val interactionSource2 = remember { MutableInteractionSource() }
    val isFocused2 by interactionSource2.collectIsFocusedAsState()
    val contentColor = Color.White

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF180D0E))
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            "\u26D4",
            fontSize = 56.sp
        )

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            "Version Blocked",
            color = contentColor,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            "Your app version $versionName has been blocked.\nPlease update to continue.",
            color = contentColor.copy(alpha = 0.6f),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )

        Spacer(modifier = Modifier.height(32.dp))

        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Update button — only if there's an update available
            if (hasUpdate) {
                // This is remembered inside the if, so it is created only while hasUpdate is true.
                val interactionSource1 = remember { MutableInteractionSource() }
                val isFocused1 by interactionSource1.collectIsFocusedAsState()
                // Label examples: when idle it reads "Update Now"; while updating with progress 42
                // it reads "Downloading 42%"; while updating with -1 it reads "Downloading".
                val buttonText = when {
                    !isUpdating -> "Update Now"
                    downloadProgress >= 0 -> "Downloading $downloadProgress%"
                    else -> "Downloading"
                }
                // A brighter gradient marks the focused state.
                val focusBrush = if (isFocused1) {
                    Brush.horizontalGradient(listOf(Color(0xFF27AE60), Color(0xFF2ECC71)))
                } else {
                    Brush.horizontalGradient(listOf(Color(0xFF1E8449), Color(0xFF27AE60)))
                }
                // clickable and focusable share interactionSource1, so keyboard or remote focus
                // feeds isFocused1. The trailing padding sits inside the clipped background, so
                // the coloured area includes it.
                Text(
                    buttonText,
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(focusBrush)
                        .then(
                            if (isFocused1) Modifier.border(2.dp, contentColor.copy(alpha = 0.6f), RoundedCornerShape(12.dp))
                            else Modifier
                        )
                        .focusRequester(focusRequester)
                        .clickable(interactionSource = interactionSource1, indication = null) {
                            // The guard ignores clicks while isUpdating is true. It also rechecks
                            // downloadUrl, because the lambda cannot rely on hasUpdate for a
                            // non-null type.
                            if (!isUpdating && downloadUrl != null && downloadUrl.isNotBlank()) {
                                isUpdating = true
                                // Progress and error are reset before each attempt, so values from
                                // a previous failed attempt do not linger.
                                downloadProgress = -1
                                errorMessage = ""
                                // The callbacks write Compose state, so each progress or error
                                // report recomposes the button label and error text.
                                scope.launch {
                                    downloadUpdate(context, downloadUrl,
                                        onProgress = { p -> downloadProgress = p },
                                        onDownloadComplete = { isUpdating = it },
                                        onError = { msg -> errorMessage = msg })
                                }
                            }
                        }
                        .focusable(interactionSource = interactionSource1)
                        .padding(horizontal = 32.dp, vertical = 14.dp),
                    color = contentColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // Always show Exit button
            Text(
                "Exit",
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (isFocused2) contentColor else contentColor.copy(alpha = 0.1f))
                    .then(
                        if (isFocused2) Modifier.border(2.dp, contentColor.copy(alpha = 0.6f), RoundedCornerShape(12.dp))
                        else Modifier
                    )
                    .then(if (!hasUpdate) Modifier.focusRequester(focusRequester) else Modifier)
                    .clickable(interactionSource = interactionSource2, indication = null) { onExit() }
                    .focusable(interactionSource = interactionSource2)
                    .padding(horizontal = 32.dp, vertical = 14.dp),
                color = if (isFocused2) Color(0xFF240A0D) else contentColor.copy(alpha = 0.7f),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // The error line appears below the buttons once onError supplies a non-blank message. The
        // next Update click clears it.
        if (errorMessage.isNotBlank()) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                errorMessage,
                color = contentColor.copy(alpha = 0.75f),
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        }

        // This hint appears only when no Update button is shown.
        if (!hasUpdate) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                "No update available at this time.",
                color = contentColor.copy(alpha = 0.3f),
                fontSize = 12.sp
            )
        }
    }
}
