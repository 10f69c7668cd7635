/*
 * Two Compose dialogs, one to enter a parental PIN and one to change it, both drawn with
 * PinPadPanel. Digits build up in a remembered input string, and a LaunchedEffect keyed on that
 * string checks it once it reaches the required length. A wrong entry sets an error, clears the
 * input and bumps attempts, which PinPadPanel receives as its shake key. A closed flag makes the
 * dismiss and success callbacks fire at most once, and back presses go through BackHandler rather
 * than the dialog's own dismissal.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.delay

/**
 * Confirmation screen shown after a successful save; it closes itself after 1800 ms or when its
 * button is pressed.
 */
@Composable
private fun PinSavedPanel(fontFamily: FontFamily, onDismiss: () -> Unit) {
    val strings = LocalAppStrings.current
    val okFocus = remember { FocusRequester() }
    // the button may not be attached yet, so focusing is retried for a while
    LaunchedEffect(Unit) {
        // Up to 20 tries spaced 50 ms apart, so roughly one second of retries; if every try
        // throws, the exception is swallowed and the button simply stays unfocused.
        repeat(20) {
            try {
                okFocus.requestFocus()
                return@LaunchedEffect
            } catch (e: Exception) {
                delay(50)
            }
        }
    }
    // Both this timer and the button call onDismiss, so the caller passes a once-only dismiss to
    // keep the second call harmless.
    LaunchedEffect(Unit) {
        delay(1800)
        onDismiss()
    }

    Box(
        modifier = Modifier.fillMaxSize().background(PinPanelBrush).padding(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PinBadge(pinSavedIcon, 64.dp, true)
            Spacer(Modifier.height(18.dp))
            Text(
                text = strings.resolve("pin_changed"),
                color = Color.White,
                fontSize = 23.sp,
                fontWeight = FontWeight.W700,
                fontFamily = fontFamily,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = strings.resolve("pin_changed_hint"),
                color = Color.White.copy(alpha = 0.62f),
                fontSize = 13.sp,
                fontFamily = fontFamily,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(22.dp))
            PinTextButton(strings.resolve("pin_done"), fontFamily, onDismiss, Modifier.focusRequester(okFocus), true)
        }
    }
}

// step 0 = current pin, 1 = new pin, 2 = confirm new pin
@Composable
fun ChangePinDialog(
    pinLength: Int,
    verifyCurrent: (String) -> Boolean,
    onSave: (String, String, (Boolean) -> Unit) -> Unit,
    onDismiss: () -> Unit,
) {
    // Back press and outside clicks are turned off here so that dismissal only happens through
    // BackHandler and the cancel action.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        val strings = LocalAppStrings.current
        val fontFamily = LocalAppFontFamily.current
        // Index into titleKeys, hintKeys and the PinSteps labels, so it must stay within 0..2.
        var step by remember { mutableIntStateOf(0) }
        var input by remember { mutableStateOf("") }
        // Receives the verified current PIN at step 0 and is passed as onSave's first argument.
        var newPin by remember { mutableStateOf("") }
        // Holds the PIN typed at step 1, which step 2 must match.
        var confirmPin by remember { mutableStateOf("") }
        var error by remember { mutableStateOf<String?>(null) }
        var attempts by remember { mutableIntStateOf(0) }
        // True while an onSave callback is pending; it blocks digit, delete and clear input and
        // stops the effect from re-checking.
        var verifying by remember { mutableStateOf(false) }
        var saved by remember { mutableStateOf(false) }
        var closed by remember { mutableStateOf(false) }
        fun dismissOnce() { if (!closed) { closed = true; onDismiss() } }
        // Incrementing attempts changes the shake key even when the same error message is shown
        // again.
        fun fail(msg: String, backToStep: Int) {
            error = msg; attempts += 1; input = ""; step = backToStep
        }
        BackHandler(true) { dismissOnce() }

        // Step 0 clamps pinLength to 4..8 (3 becomes 4, 10 becomes 8, 6 stays 6); the two new-PIN
        // steps always take exactly 4 digits.
        val maxLen = if (step == 0) pinLength.coerceIn(4, 8) else 4

        // Restarts whenever input or step changes, so an edit made within the 120 ms pause cancels
        // the pending check.
        LaunchedEffect(input, step) {
            if (verifying || input.length < maxLen) return@LaunchedEffect
            delay(120)
            when (step) {
                // On success the input is cleared and the error removed before moving to step 1;
                // on failure the user retries step 0.
                0 -> if (verifyCurrent(input)) { newPin = input; input = ""; error = null; step = 1 }
                     else fail(strings.resolve("pin_current_wrong"), 0)
                1 -> { confirmPin = input; input = ""; error = null; step = 2 }
                else -> {
                    // On a mismatch the step-1 entry is discarded and the flow returns to step 1,
                    // while the verified current PIN stays in newPin.
                    if (input != confirmPin) {
                        confirmPin = ""
                        fail(strings.resolve("pin_mismatch"), 1)
                    } else {
                        verifying = true
                        // If the save fails, both stored PINs are cleared and the flow restarts at
                        // step 0, because the current PIN has to be verified again.
                        onSave(newPin, confirmPin) { ok ->
                            verifying = false
                            if (ok) saved = true else {
                                newPin = ""; confirmPin = ""
                                fail(strings.resolve("pin_current_wrong"), 0)
                            }
                        }
                    }
                }
            }
        }

        // Returning early replaces the keypad with the confirmation panel for the rest of this
        // dialog's life.
        if (saved) { PinSavedPanel(fontFamily, ::dismissOnce); return@Dialog }

        val titleKeys = listOf("pin_current_title", "pin_new_title", "pin_confirm_title")
        val hintKeys = listOf("pin_current_hint", "pin_new_hint", "pin_confirm_hint")

        // onDigit clears the error when the first digit of a fresh entry is typed, so the message
        // stays visible until the user starts again.
        PinPadPanel(
            title = strings.lookup(titleKeys[step]),
            hint = strings.lookup(hintKeys[step]),
            subtitle = null,
            length = maxLen,
            filled = input.length,
            error = error,
            shakeKey = attempts,
            onDigit = { if (!verifying && input.length < maxLen) { if (input.isEmpty()) error = null; input += it } },
            onDelete = { if (!verifying) input = input.dropLast(1) },
            onClear = { if (!verifying) input = "" },
            onCancel = ::dismissOnce,
            content = {
                val s = listOf(
                    strings.resolve("pin_step_current"),
                    strings.resolve("pin_step_new"),
                    strings.resolve("pin_step_confirm"),
                )
                PinSteps(s, step)
            },
        )
    }
}

/**
 * Asks for the parental PIN before content is opened and calls onPinCorrect once a full-length
 * entry passes verifyPin.
 */
@Composable
fun ParentalPinDialog(
    categoryName: String,
    onPinCorrect: () -> Unit,
    onDismiss: () -> Unit,
    verifyPin: (String) -> Boolean,
    pinLength: Int = 4,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        val strings = LocalAppStrings.current
        // Entry length is pinLength clamped to 4..8, and it defaults to 4.
        val maxLen = pinLength.coerceIn(4, 8)
        var input by remember { mutableStateOf("") }
        var error by remember { mutableStateOf<String?>(null) }
        var attempts by remember { mutableIntStateOf(0) }
        var closed by remember { mutableStateOf(false) }
        fun dismissOnce() { if (!closed) { closed = true; onDismiss() } }
        BackHandler(true) { dismissOnce() }

        // Runs only once the input reaches maxLen; the 120 ms delay lets the last filled dot show
        // before the check.
        LaunchedEffect(input) {
            if (input.length < maxLen) return@LaunchedEffect
            delay(120)
            // Setting closed on success means a later back press or cancel won't also call
            // onDismiss, and a repeated check can't call onPinCorrect twice.
            if (verifyPin(input)) { if (!closed) { closed = true; onPinCorrect() } }
            else { error = strings.resolve("wrong_pin"); attempts += 1; input = "" }
        }

        // The category name is shown as a subtitle unless it is blank or exactly an em dash.
        PinPadPanel(
            title = strings.resolve("parental_control"),
            hint = strings.resolve("enter_pin"),
            subtitle = if (!categoryName.isBlank() && categoryName != "\u2014") categoryName else null,
            length = maxLen,
            filled = input.length,
            error = error,
            shakeKey = attempts,
            onDigit = { if (input.length < maxLen) { if (input.isEmpty()) error = null; input += it } },
            onDelete = { input = input.dropLast(1) },
            onClear = { input = "" },
            onCancel = ::dismissOnce,
        )
    }
}
