/*
 * Builds the sign-in screen. AuthRoute collects four flows from AuthViewModel and passes them to
 * AuthScreen, calling onAuthSuccess once the state becomes AuthState.Success. AuthScreen holds the
 * typed code, username, password and the code-versus-credentials mode in saveable state, and
 * prefills one of them from initialInput. The Login button and the keyboard both route to
 * onActivate or onLogin, depending on the mode. NeonMethodToggle flips the mode,
 * NeonUnderlineField draws each input, and LoginLanguageButton reports a chosen language code;
 * while loading, an opaque layer covers the form and the inputs are disabled.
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
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.streambuzz.leoplus.R
import com.zallafen.iptv.core.designsystem.component.LoadingIndicator
import unnamed.LocalAppFontFamily
import unnamed.LocalAppStrings
import unnamed.LocalTvMode
import unnamed.fixedSp
import unnamed.scaledSp

/**
 * Shared palette: accentColor fills the checked toggle box and tints the focused toggle,
 * accentLightColor draws the cursor, underline, checked border and error text, accentDarkColor
 * fills the Login button, and inactiveColor marks the unchecked toggle.
 */
private val accentColor = Color(0xFFD9A42B)
private val accentLightColor = Color(0xFFF5D37A)
private val accentDarkColor = Color(0xFF9C6A12)
private val inactiveColor = Color(0xFFB8A27E)

/**
 * Ordered pairs of language code and display name. The order is the order of the dropdown rows,
 * and index 0 is the fallback focus target when the selected code is not listed.
 */
private val languageOptions = listOf(
    "en" to "English",
    "ar" to "\u0627\u0644\u0639\u0631\u0628\u064a\u0629",
    "bn" to "\u09ac\u09be\u0982\u09b2\u09be",
    "de" to "Deutsch",
    "es" to "Espa\u00f1ol",
    "fr" to "Fran\u00e7ais",
    "hi" to "\u0939\u093f\u0928\u094d\u0926\u0940",
    "pt" to "Portugu\u00eas",
    "ru" to "\u0420\u0443\u0441\u0441\u043a\u0438\u0439",
    "tr" to "T\u00fcrk\u00e7e",
)

/**
 * Flag text per language code, keyed by the same codes as languageOptions; a code without an entry
 * simply shows no flag.
 */
private val languageFlags = mapOf(
    "en" to "\ud83c\uddfa\ud83c\uddf8",
    "ar" to "\ud83c\uddf8\ud83c\udde6",
    "bn" to "\ud83c\udde7\ud83c\udde9",
    "de" to "\ud83c\udde9\ud83c\uddea",
    "es" to "\ud83c\uddea\ud83c\uddf8",
    "fr" to "\ud83c\uddeb\ud83c\uddf7",
    "hi" to "\ud83c\uddee\ud83c\uddf3",
    "pt" to "\ud83c\udde7\ud83c\uddf7",
    "ru" to "\ud83c\uddf7\ud83c\uddfa",
    "tr" to "\ud83c\uddf9\ud83c\uddf7",
)

/**
 * Binds the view model, injected by Hilt by default, to AuthScreen; collectAsStateWithLifecycle
 * stops collecting while the lifecycle is below STARTED.
 */
@Composable
fun AuthRoute(onAuthSuccess: () -> Unit, model: AuthViewModel = hiltViewModel()) {
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val deviceId by model.deviceId.collectAsStateWithLifecycle()
    val initialInput by model.initialInput.collectAsStateWithLifecycle()
    val language by model.language.collectAsStateWithLifecycle()

    // Keyed on uiState, so the callback runs each time the state changes to a new Success value
    // rather than on every recomposition; an equal Success value emitted again would not restart
    // the effect.
    LaunchedEffect(uiState) {
        if (uiState is AuthState.Success) {
            onAuthSuccess()
        }
    }

    AuthScreen(
        uiState = uiState,
        deviceId = deviceId,
        initialInput = initialInput,
        onActivate = model::authenticate,
        onLogin = model::authenticateCredentials,
        selectedLanguage = language,
        onLanguageChange = model::setLanguage
    )
}

/**
 * Holds no view model; everything arrives as parameters, and the defaults let it render with only
 * uiState, deviceId and onActivate supplied.
 */
@Composable
fun AuthScreen(
    uiState: AuthState,
    deviceId: String,
    initialInput: String = "",
    onActivate: (String) -> Unit,
    onLogin: (String, String) -> Unit = { _, _ -> },
    selectedLanguage: String = "en",
    onLanguageChange: (String) -> Unit = {}
) {
    val strings = LocalAppStrings.current
    // rememberSaveable keeps the typed input and the mode across configuration changes and
    // saved-state restoration, so a rotation does not clear a half-entered code.
    var activeCode by rememberSaveable { mutableStateOf("") }
    var isCodeMode by rememberSaveable { mutableStateOf(true) }
    var username by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }

    // One requester is shared by the code field and the username field; only one of them is in
    // composition at a time, so it always targets the first field of the visible mode.
    val focusRequester = remember { FocusRequester() }
    val passwordFocusRequester = remember { FocusRequester() }
    val submitFocusRequester = remember { FocusRequester() }

    val fontFamily = LocalAppFontFamily.current

    // Prefill: digits go to the activation code, anything else is treated as a username
    LaunchedEffect(initialInput) {
        if (initialInput.isBlank()) return@LaunchedEffect
        if (initialInput.all { it.isDigit() }) {
            // Existing input wins: a later initialInput never overwrites typed text. For example,
            // "123456" fills the code only while activeCode is blank, and "john" fills username
            // and switches to credentials mode only while username is blank.
            if (activeCode.isBlank()) {
                activeCode = initialInput
            }
        } else {
            if (username.isBlank()) {
                username = initialInput
                isCodeMode = false
            }
        }
    }

    // Runs on first composition and on every mode switch, moving focus into the newly shown first
    // field; runCatching absorbs the exception requestFocus throws if the requester is not
    // attached yet.
    LaunchedEffect(isCodeMode) {
        runCatching { focusRequester.requestFocus() }
    }

    // Single submit path shared by the button and the keyboard. It reads the mode and values at
    // call time and does no validation, so blank input is passed straight to the callbacks.
    val onSubmit: () -> Unit = {
        if (isCodeMode) onActivate(activeCode) else {onLogin(
            username,
            password)}
    }

    // The credentials form has more fields, so it is drawn smaller
    val scale = if (isCodeMode) 1f else 0.72f

    // The outer maxWidth caps the form width below. Layers are drawn in this order: background
    // image, gradient tint, device label, language button, loading cover, then the form.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F0708))
    ) {
        val tvMode = LocalTvMode.current
        val screenWidth = maxWidth

        // The image is cropped to fill the screen, then the next Box lays a vertical gradient over
        // it that darkens more toward the bottom.
        Image(
            painter = painterResource(R.drawable.login_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(Color(0x33120507), Color(0x99160608))))
        )

        // While the device id is blank, a placeholder looked up from the string table is shown
        // instead; either value is lowercased before display.
        val deviceLabel = if (deviceId.isBlank()) LocalAppStrings.current.lookup("login_generating") else deviceId
        Text(
            text = deviceLabel.lowercase(),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            color = Color.White.copy(alpha = 0.5f),
            fontSize = fixedSp(11),
            fontFamily = fontFamily
        )

        // The picker is removed from composition during loading, so its expanded state is lost and
        // starts collapsed when it returns.
        if (uiState !is AuthState.Loading) {
            LoginLanguageButton(
                selectedLanguage = selectedLanguage,
                onSelect = onLanguageChange,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
            )
        }

        // zIndex 10 lifts this opaque cover above the form, which is composed later and would
        // otherwise draw on top. The form stays composed underneath with its inputs disabled.
        if (uiState is AuthState.Loading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF0F0708))
                    .zIndex(10f),
                contentAlignment = Alignment.Center
            ) {
                LoadingIndicator()
            }
        }

        // imePadding shrinks this inner box by the on-screen keyboard height, so the centered form
        // moves up instead of being covered.
        BoxWithConstraints(modifier = Modifier.fillMaxSize().imePadding()) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .widthIn(max = screenWidth)
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Read once per recomposition and used to disable the toggle, the fields and the
                // button together.
                val isLoading = uiState is AuthState.Loading

                NeonMethodToggle(
                    selected = isCodeMode,
                    enabled = !isLoading,
                    fontFamily = fontFamily,
                    scale = scale,
                    onClick = { isCodeMode = !isCodeMode }
                )

                // Spacing follows scale: 16dp in code mode and 11.52dp in credentials mode.
                Spacer(modifier = Modifier.height((16 * scale).dp))

                if (isCodeMode) {
                    // In TV mode, Done moves focus to the Login button instead of submitting, so
                    // the remote user confirms there; in other modes, Done submits directly.
                    NeonUnderlineField(
                        value = activeCode,
                        onValueChange = { activeCode = it },
                        label = "",
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                        onDone = { if (tvMode) submitFocusRequester.requestFocus() else onSubmit() },
                        enabled = !isLoading,
                        fontFamily = fontFamily,
                        scale = scale,
                        modifier = Modifier.focusRequester(focusRequester)
                    )
                } else {
                    // Next on the username field moves focus to the password field;
                    // NeonUnderlineField maps both the Next and Done keyboard actions to this same
                    // onDone.
                    NeonUnderlineField(
                        value = username,
                        onValueChange = { username = it },
                        label = "Username",
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next,
                        onDone = { passwordFocusRequester.requestFocus() },
                        enabled = !isLoading,
                        fontFamily = fontFamily,
                        scale = scale,
                        modifier = Modifier.focusRequester(focusRequester)
                    )

                    NeonUnderlineField(
                        value = password,
                        onValueChange = { password = it },
                        label = "Password",
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done,
                        onDone = { if (tvMode) submitFocusRequester.requestFocus() else onSubmit() },
                        enabled = !isLoading,
                        fontFamily = fontFamily,
                        scale = scale,
                        modifier = Modifier.focusRequester(passwordFocusRequester),
                        isPassword = true
                    )
                }

                // A smart cast lets message be read directly; the text stays visible until uiState
                // leaves Error.
                if (uiState is AuthState.Error) {
                    Text(
                        uiState.message,
                        modifier = Modifier.padding(top = 8.dp),
                        color = accentLightColor,
                        fontFamily = fontFamily,
                        textAlign = TextAlign.Center
                    )
                }

                // Carries submitFocusRequester so TV Done actions can land on it, and is disabled
                // during loading like the fields.
                Button(
                    onClick = onSubmit,
                    enabled = !isLoading,
                    colors = ButtonDefaults.buttonColors(containerColor = accentDarkColor),
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .focusRequester(submitFocusRequester)
                ) {
                    Text("Login", color = Color.White, fontFamily = fontFamily)
                }
            }
        }
    }
}

/**
 * Pill-shaped toggle drawing a check box and a label; a click runs onClick, which the caller uses
 * to flip between code and credentials mode. Focus is read from the same interactionSource passed
 * to clickable and focusable, so D-pad focus shows a white border and a tinted background. All
 * sizes are multiplied by scale.
 */
@Composable
private fun NeonMethodToggle(selected: Boolean, enabled: Boolean, fontFamily: FontFamily, scale: Float, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val shape = RoundedCornerShape(50)
    Row(
        modifier = Modifier
            .clip(shape)
            .background(if (isFocused) accentColor.copy(alpha = 0.18f) else Color.Transparent)
            .border(if (isFocused) 2.dp else 0.dp, if (isFocused) Color.White else Color.Transparent, shape)
            .clickable(interactionSource = interactionSource, indication = null, enabled = enabled) { onClick() }
            .focusable(interactionSource = interactionSource)
            .padding(horizontal = (14 * scale).dp, vertical = (6 * scale).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When checked, the box is filled with accentColor and shows a check mark; when unchecked,
        // it stays transparent with an inactiveColor border.
        val boxShape = RoundedCornerShape((5 * scale).dp)
        Box(
            modifier = Modifier
                .size((18 * scale).dp)
                .clip(boxShape)
                .background(if (selected) accentColor else Color.Transparent)
                .border((1.5f * scale).dp, if (selected) accentLightColor else inactiveColor, boxShape),
            contentAlignment = Alignment.Center
        ) {
            if (selected) {
                Text(
                    "\u2713",
                    color = Color.White,
                    fontSize = scaledSp(12 * scale),
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Spacer(modifier = Modifier.width((10 * scale).dp))
        // The label is white when the toggle is checked or focused, and inactiveColor only when
        // both are false.
        Text(
            LocalAppStrings.current.lookup("login_active_code"),
            color = if (!selected && !isFocused) inactiveColor else Color.White,
            fontSize = scaledSp(13 * scale),
            fontFamily = fontFamily,
            letterSpacing = scaledSp(1 * scale)
        )
    }
}

/**
 * Dropdown whose list is drawn above the trigger row inside a 150dp right-aligned column; tapping
 * a row reports its code and collapses the list. expanded uses plain remember, so it resets on a
 * configuration change.
 */
@Composable
private fun LoginLanguageButton(selectedLanguage: String, onSelect: (String) -> Unit, modifier: Modifier = Modifier) {
    var expanded by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // When the list opens, focus moves to the row holding focusRequester, so a remote user starts
    // on the current language; runCatching covers the case where that row is not attached yet.
    LaunchedEffect(expanded) {
        if (expanded) {
            runCatching { focusRequester.requestFocus() }
        }
    }

    Column(
        modifier = modifier.width(150.dp),
        horizontalAlignment = Alignment.End
    ) {
        if (expanded) {
            val listShape = RoundedCornerShape(12.dp)
            // Height is capped at 260dp, and the list scrolls beyond that.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(listShape)
                    .background(Color(0xE6181011))
                    .border(1.dp, Color.White.copy(alpha = 0.14f), listShape)
                    .heightIn(max = 260.dp)
                    .verticalScroll(rememberScrollState())
                    .padding(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                languageOptions.forEachIndexed { index, (code, name) ->
                    val interactionSource = remember { MutableInteractionSource() }
                    val isFocused by interactionSource.collectIsFocusedAsState()
                    val itemShape = RoundedCornerShape(8.dp)
                    // Focus lands on the selected language, or on the first entry if none matches
                    val focusTarget =
                        if (code == selectedLanguage || (index == 0 && languageOptions.none { it.first == selectedLanguage })) {
                            // Exactly one row gets the requester. For example, selectedLanguage
                            // "de" attaches it to the Deutsch row, while an unlisted code such as
                            // "it" attaches it to row 0.
                            Modifier.focusRequester(focusRequester)
                        } else {
                            Modifier
                        }
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(itemShape)
                            .background(if (isFocused) Color.White.copy(alpha = 0.12f) else Color.Transparent)
                            .border(if (isFocused) 2.dp else 0.dp, if (isFocused) Color.White else Color.Transparent, itemShape)
                            .then(focusTarget)
                            .clickable(interactionSource = interactionSource, indication = null) {
                                // The selection is reported before the list collapses; the check
                                // mark and the trigger text change only when the caller passes a
                                // new selectedLanguage back.
                                onSelect(code)
                                expanded = false
                            }
                            .focusable(interactionSource = interactionSource)
                            .padding(vertical = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Row text is built from an optional check mark, then an optional flag
                        // followed by two spaces, then the name.
                        val check = if (code == selectedLanguage) "\u2713 " else ""
                        val flag = languageFlags[code]?.let { "$it  " } ?: ""
                        Text(
                            "$check$flag$name",
                            color = Color.White,
                            fontSize = 14.sp,
                            fontFamily = LocalAppFontFamily.current
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
        }

        val interactionSource = remember { MutableInteractionSource() }
        val isFocused by interactionSource.collectIsFocusedAsState()
        val shape = RoundedCornerShape(12.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(Color.White.copy(alpha = 0.1f))
                .border(if (isFocused) 2.dp else 0.dp, if (isFocused) Color.White else Color.Transparent, shape)
                .clickable(interactionSource = interactionSource, indication = null) { expanded = !expanded }
                .focusable(interactionSource = interactionSource)
                .padding(start = 12.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An unlisted selectedLanguage falls back to the "en" flag and the name "English", so
            // the trigger never shows an empty label.
            val knownLanguage = if (languageOptions.any { it.first == selectedLanguage }) selectedLanguage else null
            val flag = languageFlags[knownLanguage ?: "en"]?.let { "$it  " } ?: ""
            val name = languageOptions.firstOrNull { it.first == selectedLanguage }?.second ?: "English"
            Text(
                flag + name,
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = LocalAppFontFamily.current,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The arrow glyph flips with the expanded state.
            Text(
                if (expanded) "\u25b4" else "\u25be",
                modifier = Modifier.padding(start = 4.dp),
                color = Color(0xFF9CA3AF),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Centered single-line text field with a placeholder and an underline drawn in its decoration box.
 * Both the Done and Next keyboard actions invoke onDone, so the caller's imeAction choice only
 * changes the key shown. requiredWidth fixes the width at 360dp times scale (259.2dp in
 * credentials mode), ignoring the parent's constraints, and the fillMaxWidth after it fills that
 * same fixed width.
 */
@Composable
private fun NeonUnderlineField(value: String, onValueChange: (String) -> Unit, label: String, keyboardType: KeyboardType, imeAction: ImeAction, onDone: () -> Unit, enabled: Boolean, fontFamily: FontFamily, scale: Float, modifier: Modifier = Modifier, isPassword: Boolean = false) {

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .requiredWidth((360 * scale).dp)
            .fillMaxWidth(),
        enabled = enabled,
        textStyle = TextStyle(
            color = Color.White,
            fontSize = scaledSp(19 * scale),
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily,
            letterSpacing = scaledSp(1 * scale),
            textAlign = TextAlign.Center
        ),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = KeyboardActions(
            onDone = { onDone() },
            onNext = { onDone() }
        ),
        singleLine = true,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        cursorBrush = SolidColor(accentLightColor),
        decorationBox = { innerTextField ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = (8 * scale).dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The label acts as a placeholder, shown only while value is empty; it shares
                    // this Box with the inner field, so the two overlap at the center.
                    if (value.isEmpty()) {
                        Text(
                            label,
                            color = Color.White.copy(alpha = 0.3f),
                            fontSize = scaledSp(16 * scale),
                            fontFamily = fontFamily,
                            letterSpacing = scaledSp(2 * scale)
                        )
                    }
                    innerTextField()
                }
                // Underline thickness scales too: 2dp in code mode and 1.44dp in credentials mode.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((2 * scale).dp)
                        .background(accentLightColor.copy(alpha = 0.65f))
                )
            }
        }
    )
}
