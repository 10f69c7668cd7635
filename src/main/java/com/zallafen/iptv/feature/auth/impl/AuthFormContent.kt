/*
 * Builds the login form from the constraints of the enclosing box: invoke derives one scale factor
 * from the available width, and every spacing, font size and control size is multiplied by it. The
 * caller owns the form's MutableState holders. The form reads them to choose between an
 * activation-code field and a username/password pair, and writes each edit back into them.
 * Caller-supplied focus requesters are attached to the first field, the password field and the
 * button, and the username field's Next action moves focus to the password field. Submission goes
 * through onSubmit, from a Done action or the button. A Loading state disables the inputs, and an
 * Error state adds its message at the bottom.
 */
package com.zallafen.iptv.feature.auth.impl

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.streambuzz.leoplus.R

// Content of the auth screen's BoxWithConstraints: logo, credential fields, method toggle and login button.
private class AuthFormContent(
    private val screenWidth: Float,
    private val compact: Boolean,
    private val fontFamily: FontFamily,
    private val authState: AuthState,
    private val onSubmit: () -> Unit,
    private val focusRequester: FocusRequester,
    private val activationCode: MutableState<String>,
    private val username: MutableState<String>,
    private val passwordFocusRequester: FocusRequester,
    private val password: MutableState<String>,
    private val useActivationCode: MutableState<Boolean>,
    private val buttonFocusRequester: FocusRequester,
    private val logoScale: Float,
) {
    @Composable
    operator fun invoke(receiver: BoxWithConstraintsScope) {
        // Width is read from the receiver's constraints, so the layout follows the space the
        // parent box gives, not the whole screen.
        val maxWidthDp = receiver.maxWidth.value
        // Both conditions must hold. With screenWidth 800, a maxWidth of 300 gives true, but 400
        // gives false because it is not under 320.
        val isLandscape = maxWidthDp < screenWidth - 40 && maxWidthDp < 320
        // The divisor is 230 in the narrow layout and 430 otherwise, and the result is clamped to
        // 0.55..1.0. For example, 400/430 ≈ 0.93, 300/230 ≈ 1.30 becomes 1.0, and a non-narrow
        // 200/430 ≈ 0.47 becomes 0.55.
        val baseScale = (maxWidthDp / if (isLandscape) 230 else 430).coerceIn(0.55f, 1.0f)
        // Compact mode caps the scale at 0.72, so 0.93 becomes 0.72 while 0.6 stays 0.6.
        val s = if (compact) minOf(baseScale, 0.72f) else baseScale
        // align is an extension only available inside BoxWithConstraintsScope, which is why the
        // modifier is built with(receiver).
        Column(
            modifier = with(receiver) { Modifier.align(Alignment.Center) }
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The logo is left out when the available width is too small
            if (!isLandscape) {
                Box(contentAlignment = Alignment.Center) {
                    // The width is 236 × s × logoScale (236dp when both are 1), and the height
                    // follows from the fixed aspect ratio.
                    Image(
                        painter = painterResource(R.drawable.login_logo),
                        contentDescription = "LEO+",
                        modifier = Modifier
                            .width((236 * s * logoScale).dp)
                            .aspectRatio(1.3723404f),
                        contentScale = ContentScale.Fit,
                    )
                }
                Spacer(modifier = Modifier.height((16 * s).dp))
            }

            // Reading useActivationCode.value here makes the heading recompose whenever the toggle
            // flips the method.
            Text(
                text = if (useActivationCode.value) "ACTIVATION CODE" else "USERNAME & PASSWORD",
                color = inactiveColor,
                fontSize = textUnitOf(12 * s),
                fontFamily = fontFamily,
                letterSpacing = textUnitOf(4 * s),
            )

            // The activation-code field gets a larger gap. At s = 0.72 the gap is about 20dp,
            // against about 13dp for the credential pair.
            Spacer(modifier = Modifier.height(((if (useActivationCode.value) 28 else 18) * s).dp))

            // Only Loading disables the controls, so after an Error the user can edit and submit
            // again.
            val controlsEnabled = authState !is com.zallafen.iptv.feature.auth.impl.AuthState.Loading

            // Both branches attach the same focusRequester to their first field, so the caller's
            // focus request reaches whichever input is currently shown.
            if (useActivationCode.value) {
                // The code gets a numeric keyboard and a width capped at 360 × s. Done submits
                // directly, and the value is stored as typed, without trimming.
                BasicTextField(
                    value = activationCode.value,
                    onValueChange = { activationCode.value = it },
                    modifier = Modifier
                        .widthIn(max = (360 * s).dp)
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    enabled = controlsEnabled,
                    textStyle = TextStyle(
                        color = Color.White,
                        fontSize = textUnitOf(26 * s),
                        fontWeight = FontWeight.Bold,
                        fontFamily = fontFamily,
                        letterSpacing = textUnitOf(5 * s),
                        textAlign = TextAlign.Center,
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = { onSubmit() }),
                    singleLine = true,
                    cursorBrush = SolidColor(brightTextColor),
                    decorationBox = { innerTextField ->
                        Box(contentAlignment = Alignment.Center) {
                            // The decoration only centres the inner field and draws no placeholder
                            // or underline, unlike the credential fields.
                            innerTextField()
                        }
                    },
                )
            } else {
                // The username is trimmed on every change, so a pasted " bob " is stored as "bob".
                // Next moves focus to the password field instead of submitting.
                com.zallafen.iptv.feature.auth.impl.NeonUnderlineField(
                    value = username.value,
                    onValueChange = { username.value = it.trim() },
                    label = "Username",
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    onSubmit = { passwordFocusRequester.requestFocus() },
                    enabled = controlsEnabled,
                    fontFamily = fontFamily,
                    scale = s,
                    modifier = Modifier.focusRequester(focusRequester),
                )
                Spacer(modifier = Modifier.height((16 * s).dp))
                // The password is stored untrimmed, and its Done action is the submit path for
                // this method.
                com.zallafen.iptv.feature.auth.impl.NeonUnderlineField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    label = "Password",
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                    onSubmit = onSubmit,
                    enabled = controlsEnabled,
                    fontFamily = fontFamily,
                    scale = s,
                    modifier = Modifier.focusRequester(passwordFocusRequester),
                    isPassword = true,
                )
            }

            Spacer(modifier = Modifier.height((18 * s).dp))

            // Toggling only flips the flag. Values typed under either method stay in their own
            // states and reappear when the user switches back.
            com.zallafen.iptv.feature.auth.impl.neonMethodToggle(
                switchedOn = useActivationCode.value,
                enabled = controlsEnabled,
                fontFamily = fontFamily,
                scale = s,
                onToggle = { useActivationCode.value = !useActivationCode.value },
            )

            Spacer(modifier = Modifier.height((20 * s).dp))

            // One remembered interaction source is shared by clickable and focusable, so focus
            // from either path drives the glow and the border.
            val interactionSource = remember { MutableInteractionSource() }
            val loginFocused by interactionSource.collectIsFocusedAsState()
            // When focused, the button gets an 18dp glow and a 2dp white border. Otherwise it gets
            // a 10dp glow and an invisible border.
            val loginGlow = if (loginFocused) 18.dp else 10.dp
            val loginGradient = Brush.horizontalGradient(
                colors = listOf(brightTextColor, surfaceColor, mutedTextColor),
            )
            // shadow comes before clip so the glow is not cut off, while background and border
            // come after it and follow the pill outline. RoundedCornerShape(50) means 50 percent
            // corners.
            Box(
                modifier = Modifier
                    .widthIn(max = (300 * s).dp)
                    .fillMaxWidth()
                    .height((52 * s).dp)
                    .shadow(
                        elevation = loginGlow,
                        shape = RoundedCornerShape(50),
                        ambientColor = surfaceColor,
                        spotColor = surfaceColor,
                    )
                    .clip(RoundedCornerShape(50))
                    .background(loginGradient)
                    .border(
                        width = if (loginFocused) 2.dp else 0.dp,
                        color = if (loginFocused) Color.White else Color.Transparent,
                        shape = RoundedCornerShape(50),
                    )
                    .focusRequester(buttonFocusRequester)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = controlsEnabled,
                        onClick = { onSubmit() },
                    )
                    .focusable(interactionSource = interactionSource),
                contentAlignment = Alignment.Center,
            ) {
                // The label comes from LocalStrings by key, and its colour is fixed rather than
                // taken from the theme colours used elsewhere.
                Text(
                    text = LocalStrings.current.getString("login_login"),
                    color = Color(0xFF2A0A0E),
                    fontSize = textUnitOf(16 * s),
                    fontWeight = FontWeight.Bold,
                    fontFamily = fontFamily,
                    letterSpacing = textUnitOf(4 * s),
                )
            }
            // Shows the authentication error below the login button.
            if (authState is com.zallafen.iptv.feature.auth.impl.AuthState.Error) {
                Spacer(modifier = Modifier.height((14 * s).dp))
                // The text is the Error state's message as given, centred and slightly
                // translucent.
                Text(
                    text = authState.message,
                    color = Color.White.copy(alpha = 0.85f),
                    fontSize = textUnitOf(11 * s),
                    fontFamily = fontFamily,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
