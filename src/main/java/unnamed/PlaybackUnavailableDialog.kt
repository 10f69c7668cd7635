/*
 * Shows a full-screen modal dialog with a title, a message and a single OK button that closes it.
 * A delayed, retried focus request puts focus on the OK button when the dialog opens. One
 * interaction source feeds both clicks and focus on that button, so its colors and border change
 * whenever it holds focus. The OK button and the back press both call onDismiss, while taps
 * outside the card are ignored.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import kotlinx.coroutines.delay

@Composable
fun PlaybackUnavailableDialog(
    title: String,
    message: String,
    onDismiss: () -> Unit
) {
    // Attached to the OK button's modifier, so a successful requestFocus call below moves focus
    // onto that button.
    val focusRequester = remember { FocusRequester() }
    // Shared by clickable and focusable on the OK button, so isFocused reports that button's focus
    // state and drives its fill, border and text color.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Keyed on Unit, so it runs once when the dialog enters composition. Each attempt waits 80 ms
    // before trying, so eight failed attempts take about 640 ms of delay. If every call throws,
    // the loop ends without focus, and the button can still be clicked.
    LaunchedEffect(Unit) {
        var attempts = 0 // The dialog may not accept focus right away, so retry a few times
        while (attempts < 8) {
            delay(80)
            try {
                focusRequester.requestFocus()
                // Stops at the first requestFocus call that does not throw.
                break
            } catch (_: Exception) {
                attempts++
            }
        }
    }

    // With dismissOnClickOutside off, only the back press and the OK button reach onDismiss.
    // Turning off usePlatformDefaultWidth lets the Box below fill the window for the dimmed
    // backdrop.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        val dialogShape = RoundedCornerShape(24.dp)
        val buttonShape = RoundedCornerShape(12.dp)
        val background = Color(0xFF231416)
        val accent = Color.White
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.8f)),
            contentAlignment = Alignment.Center
        ) {
            // Order matters here. The outer 24 dp padding keeps a margin from the screen edge.
            // Clip, background and border share dialogShape, so the fill and outline follow the
            // same rounded corners. The last padding insets the text inside that outline.
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .width(440.dp)
                    .clip(dialogShape)
                    .background(background)
                    .border(1.dp, accent.copy(alpha = 0.08f), dialogShape)
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // All three texts use the font family from LocalAppFontFamily, so they share one
                // typeface.
                Text(
                    text = title,
                    color = accent,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = LocalAppFontFamily.current
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = message,
                    color = accent.copy(alpha = 0.7f),
                    fontSize = 14.sp,
                    fontFamily = LocalAppFontFamily.current,
                    lineHeight = 20.sp
                )
                Spacer(modifier = Modifier.height(24.dp))

                // The button is a Text with click and focus modifiers. indication is null, so
                // there is no ripple, and the focus styling is its only feedback. When focused it
                // has a white fill, a 2 dp white border and dark text. When not focused it has a
                // 7% white fill, a 1 dp border at 15% white and white text.
                Text(
                    text = "OK",
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .clip(buttonShape)
                        .background(if (isFocused) accent else accent.copy(alpha = 0.07f))
                        .border(
                            if (isFocused) 2.dp else 1.dp,
                            if (isFocused) accent else accent.copy(alpha = 0.15f),
                            buttonShape
                        )
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) { onDismiss() }
                        .focusable(interactionSource = interactionSource)
                        .padding(horizontal = 12.dp, vertical = 14.dp),
                    color = if (isFocused) Color(0xFF240A0D) else accent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = LocalAppFontFamily.current,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
