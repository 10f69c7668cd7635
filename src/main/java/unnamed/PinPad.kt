/*
 * Builds the Compose screen for entering a PIN: a row of step chips, an info column with title,
 * optional hint and subtitle, masked digit slots and an error line, a 4x3 on-screen keypad, and a
 * cancel button. PinPadPanel is the entry point. It owns no PIN state; it draws `filled` out of
 * `length` slots and reports every digit, delete, clear and cancel through callbacks. The caller
 * then passes back new `filled`, `error` and `shakeKey` values. Physical key presses go through
 * the same onDigit/onDelete callbacks as taps. The panel measures its constraints to choose a
 * side-by-side or stacked layout, and passes the derived key sizes down to PinKeypad and
 * PadButton.
 */
package unnamed

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * Dark color for text and icons drawn on the white fill of a focused or active element.
 */
val PinDarkContent = Color(0xFF240A0D)

/**
 * Top-to-bottom gradient that fills the whole panel behind all content.
 */
val PinPanelBrush = Brush.verticalGradient(
    listOf(Color(0xFF551B23), Color(0xFF260B0F), Color(0xFF05060C))
)

/**
 * Resting key fill; PadButton switches to PadKeyPressedFill while pressed and to solid white while
 * focused.
 */
val PadKeyFill = Color.White.copy(alpha = 0.07f)

val PadKeyPressedFill = Color.White.copy(alpha = 0.22f)

val PadKeyBorder = Color.White.copy(alpha = 0.12f)

val PinErrorColor = Color(0xFFFF7A7A)

/**
 * Keypad layout as four rows of three keys, with Clear at the bottom left and Delete at the bottom
 * right of the zero key. PinKeypad iterates this list directly, so reordering it reorders the
 * on-screen keys.
 */
val PinKeyRows: List<List<PinKey>> = listOf(
    listOf(PinKey.Digit('1'), PinKey.Digit('2'), PinKey.Digit('3')),
    listOf(PinKey.Digit('4'), PinKey.Digit('5'), PinKey.Digit('6')),
    listOf(PinKey.Digit('7'), PinKey.Digit('8'), PinKey.Digit('9')),
    listOf(PinKey.Clear, PinKey.Digit('0'), PinKey.Delete)
)

/**
 * Shows one pill per label, scrolled horizontally when it overflows. Steps before `current` are
 * done, the one equal to it is active, and later ones are pending. With current = 2 and three
 * labels, the first two show a check icon and the third is white with dark text. A `current` at or
 * past labels.size marks every step done.
 */
@Composable
fun PinSteps(labels: List<String>, current: Int) {
    val font = LocalAppFontFamily.current
    Row(
        Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A done step has a faint white fill with a check icon, the active step is solid white
        // with dark text, and a pending step has the faintest fill with dimmed text.
        labels.forEachIndexed { index, label ->
            val done = index < current
            val active = index == current
            Row(
                Modifier
                    .clip(RoundedCornerShape(50))
                    .background(
                        if (active) Color.White else Color.White.copy(alpha = if (done) 0.14f else 0.06f)
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (done) {
                    Icon(StepDoneIcon, contentDescription = null, modifier = Modifier.size(11.dp), tint = Color.White)
                }
                Text(
                    label,
                    color = if (active) PinDarkContent else if (done) Color.White else Color.White.copy(alpha = 0.45f),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = font,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Renders the descriptive column. From the top it places the optional caller content, the badge,
 * the title, the hint pill, the subtitle, then the digit slots and a reserved error area.
 * `compact` shrinks sizes and gaps, and `centered` switches both the column alignment and the text
 * alignment between center and start.
 */
@Composable
private fun PinInfo(
    title: String,
    subtitle: String?,
    hint: String?,
    content: (@Composable () -> Unit)?,
    length: Int,
    filled: Int,
    error: String?,
    shakeOffset: Float,
    compact: Boolean,
    showIcon: Boolean,
    centered: Boolean,
    font: FontFamily,
    modifier: Modifier
) {
    // The column alignment and text alignment follow the same flag, so multi-line title and
    // subtitle text lines up with the slots beneath it.
    val alignment = if (centered) Alignment.CenterHorizontally else Alignment.Start
    val textAlign = if (centered) TextAlign.Center else TextAlign.Start
    Column(modifier = modifier, horizontalAlignment = alignment) {
        // The gap after caller content only appears when content is supplied, so a null content
        // leaves no empty space at the top.
        if (content != null) {
            content()
            Spacer(Modifier.height(if (compact) 10.dp else 16.dp))
        }
        if (showIcon) {
            PinBadge(PinIcon, if (compact) 44.dp else 56.dp)
            Spacer(Modifier.height(if (compact) 10.dp else 16.dp))
        }
        Text(
            title,
            color = Color.White,
            fontSize = if (compact) 19.sp else 23.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = font,
            textAlign = textAlign
        )
        // isNullOrBlank treats null, empty and whitespace-only hints alike, so none of them
        // produce an empty pill or its spacer.
        if (!hint.isNullOrBlank()) {
            Spacer(Modifier.height(8.dp))
            Text(
                hint,
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(Color.White.copy(alpha = 0.1f))
                    .padding(horizontal = 12.dp, vertical = 5.dp),
                color = Color.White.copy(alpha = 0.85f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = font,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        if (!subtitle.isNullOrBlank()) {
            Spacer(Modifier.height(8.dp))
            Text(
                subtitle,
                color = Color.White.copy(alpha = 0.62f),
                fontSize = 13.sp,
                fontFamily = font,
                textAlign = textAlign,
                lineHeight = 18.sp
            )
        }
        // Only the presence of an error is passed to the slots, which turns every slot border red.
        // The error text itself is shown in the box below.
        Spacer(Modifier.height(if (compact) 14.dp else 22.dp))
        PinSlots(length, filled, error != null, shakeOffset, compact)
        // Fixed height so the layout does not jump when an error appears
        Box(Modifier.height(if (compact) 30.dp else 36.dp), contentAlignment = Alignment.TopCenter) {
            if (error != null) {
                Text(
                    error,
                    color = PinErrorColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = font,
                    textAlign = textAlign,
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * Draws `count` fixed-size slots, with a dot in each of the first `filled` and a thicker white
 * border on slot index == filled as the next to be filled. When filled equals count, no slot is
 * current. The whole row is shifted by shakeOffset dp, which PinPadPanel animates.
 */
@Composable
private fun PinSlots(count: Int, filled: Int, error: Boolean, shakeOffset: Float, compact: Boolean) {
    val slotWidth = if (compact) 44.dp else 52.dp
    val slotHeight = if (compact) 50.dp else 60.dp
    // Forcing left-to-right keeps the slots filling from the left in right-to-left locales,
    // matching the keypad, which does the same.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(
            Modifier.offset(x = shakeOffset.dp),
            horizontalArrangement = Arrangement.spacedBy(if (compact) 10.dp else 12.dp)
        ) {
            // A `count` of zero or less draws no slots. A `filled` beyond count simply marks every
            // slot filled.
            for (index in 0 until count) {
                val isFilled = index < filled
                val isCurrent = index == filled
                // The error state takes priority over current and filled. In that branch the
                // current slot also loses its 2 dp border, so all slots look the same in red.
                val borderColor = if (error) {
                    PinErrorColor
                } else if (isCurrent) {
                    Color.White
                } else if (isFilled) {
                    Color.White.copy(alpha = 0.45f)
                } else {
                    Color.White.copy(alpha = 0.18f)
                }
                Box(
                    Modifier
                        .size(width = slotWidth, height = slotHeight)
                        .clip(RoundedCornerShape(14.dp))
                        .background(Color.White.copy(alpha = if (isFilled) 0.12f else 0.05f))
                        .border(
                            if (isCurrent && !error) 2.dp else 1.dp,
                            borderColor,
                            RoundedCornerShape(14.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    if (isFilled) {
                        Box(Modifier.size(14.dp).clip(CircleShape).background(Color.White))
                    }
                }
            }
        }
    }
}

/**
 * Top-level PIN screen. `shakeKey` is a trigger rather than a value: each change to a nonzero
 * number plays one shake of the slots. `filled > 0` decides whether the Clear and Delete keys are
 * dimmed. Key events reach onKeyEvent on the outer box, so they are handled when focus is on any
 * of its children, such as a pad key.
 */
@Composable
fun PinPadPanel(
    title: String,
    subtitle: String?,
    hint: String?,
    length: Int,
    filled: Int,
    error: String?,
    shakeKey: Int,
    onDigit: (Char) -> Unit,
    onDelete: () -> Unit,
    onClear: () -> Unit,
    onCancel: () -> Unit,
    content: (@Composable () -> Unit)? = null
) {
    val font = LocalAppFontFamily.current
    val strings = LocalAppStrings.current
    val focusRequester = remember { FocusRequester() }
    val inputModeManager = LocalInputModeManager.current
    // In keyboard/remote mode move focus onto the keypad; retry while it is not attached yet
    LaunchedEffect(inputModeManager.inputMode) {
        // At most 20 attempts with a 50 ms wait after each failure, about one second in total.
        // requestFocus throws while the requester is not yet attached to a laid-out node. The loop
        // stops early if the input mode leaves Keyboard, and the effect restarts whenever the
        // input mode changes.
        repeat(20) {
            if (inputModeManager.inputMode != InputMode.Keyboard) return@LaunchedEffect
            try {
                focusRequester.requestFocus()
                return@LaunchedEffect
            } catch (e: Exception) {
                delay(50)
            }
        }
    }
    // Holds the current horizontal slot offset in dp. It is read through shake.value when the info
    // column is composed.
    val shake = remember { Animatable(0f) }
    LaunchedEffect(shakeKey) {
        // Skipping zero keeps the first composition, or a caller that never shakes, from
        // animating. A new nonzero key cancels any running shake and starts the sequence again.
        if (shakeKey == 0) return@LaunchedEffect
        // Six 45 ms steps, about 270 ms in total, swinging with shrinking amplitude and ending at
        // 0 so the slots come to rest in place.
        for (offset in listOf(14f, -12f, 9f, -6f, 3f, 0f)) {
            shake.animateTo(offset, tween(durationMillis = 45))
        }
    }
    // Only KeyDown events are consumed, so each physical press gives one callback. Unhandled keys
    // return false and continue to propagate, which leaves focus navigation and back handling to
    // other handlers. The lambda is rebuilt when either callback instance changes.
    val keyHandler = remember(onDigit, onDelete) {
        { event: KeyEvent ->
            if (event.type != KeyEventType.KeyDown) {
                false
            } else {
                val keyCode = event.nativeKeyEvent.keyCode
                when (keyCode) {
                    // Top-row and numpad digit keys map to the characters '0'..'9'
                    in AndroidKeyEvent.KEYCODE_0..AndroidKeyEvent.KEYCODE_9 -> {
                        // KEYCODE_0 is 7 and KEYCODE_9 is 16, so adding 41 gives 48 through 57,
                        // the character codes of '0' through '9'. For example, key 5 has code 12,
                        // and 12 + 41 = 53, which is '5'.
                        onDigit(Char(keyCode + 41))
                        true
                    }

                    in AndroidKeyEvent.KEYCODE_NUMPAD_0..AndroidKeyEvent.KEYCODE_NUMPAD_9 -> {
                        // The numpad codes run from 144 to 153, so subtracting 96 also lands on 48
                        // through 57. For example, NUMPAD_0 gives 144 - 96 = 48, which is '0'.
                        onDigit(Char(keyCode - 96))
                        true
                    }

                    // Backspace and forward delete both remove a digit through onDelete. No
                    // physical key is mapped to onClear.
                    AndroidKeyEvent.KEYCODE_DEL, AndroidKeyEvent.KEYCODE_FORWARD_DEL -> {
                        onDelete()
                        true
                    }

                    else -> false
                }
            }
        }
    }
    BoxWithConstraints(
        Modifier
            .fillMaxSize()
            .background(PinPanelBrush)
            .onKeyEvent(keyHandler)
            .padding(horizontal = 24.dp, vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Wide needs both landscape proportions and at least 460 dp of width. For example, 900x400
        // is wide and compact, 400x800 is neither, and 500x280 is wide, compact and veryShort,
        // which hides the badge icon.
        val wide = maxWidth > maxHeight && maxWidth >= 460.dp
        val compact = maxHeight < 420.dp
        val veryShort = wide && maxHeight < 300.dp
        val spacing = if (compact) 8.dp else 10.dp
        val columnGap = if (compact) 32.dp else 56.dp
        // Key height comes from the free height for four rows; the width follows at 1.4x, bounded by the room left
        val keyHeight = if (wide) {
            ((maxHeight - spacing * 3) / 4).coerceIn(44.dp, 64.dp)
        } else {
            ((maxHeight - 300.dp - spacing * 3) / 4).coerceIn(44.dp, 58.dp)
        }
        // Worked examples. In a stacked 800 dp tall layout, spacing is 10, so the key height is
        // (800-300-30)/4 = 117.5, clamped to 58, and the width is min(81.2, 84) = 81.2. In a wide
        // 900x400 layout, spacing is 8, so the height is (400-24)/4 = 94, clamped to 64, and the
        // width is min(89.6, min(92, (900-32-210-16)/3)) = 89.6, with a floor of 52.
        val keyWidth = if (wide) {
            maxOf(
                minOf(keyHeight * 1.4f, minOf(92.dp, (maxWidth - columnGap - 210.dp - spacing * 2) / 3)),
                52.dp
            )
        } else {
            minOf(keyHeight * 1.4f, 84.dp)
        }
        // The info column is left-aligned in the wide layout and centered when stacked. A
        // shake.value change recomposes only this content.
        val info: @Composable (Modifier) -> Unit = { modifier ->
            PinInfo(
                title,
                subtitle,
                hint,
                content,
                length,
                filled,
                error,
                shake.value,
                compact,
                !veryShort,
                !wide,
                font,
                modifier
            )
        }
        // Labels for Clear and Delete come from the app string table. Delete uses its label only
        // for accessibility, because it shows a glyph.
        val keypad: @Composable () -> Unit = {
            PinKeypad(
                keyWidth,
                keyHeight,
                spacing,
                focusRequester,
                filled > 0,
                font,
                strings.resolve("pin_clear"),
                strings.resolve("pin_delete"),
                onDigit,
                onDelete,
                onClear
            )
        }
        val cancel: @Composable () -> Unit = {
            PinTextButton(strings.resolve("cancel"), font, onCancel)
        }
        // Side by side: the info column is capped at 360 dp and may shrink with weight(fill =
        // false), so the keypad keeps its computed width. The info scrolls vertically on its own
        // if it runs out of height.
        if (wide) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(columnGap),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel sits under the info column here rather than under the keypad, which keeps
                // the keypad vertically centered in short landscape layouts.
                Column(
                    Modifier.weight(1f, fill = false).widthIn(max = 360.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    info(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f, fill = false)
                            .verticalScroll(rememberScrollState())
                    )
                    Spacer(Modifier.height(if (compact) 10.dp else 18.dp))
                    cancel()
                }
                keypad()
            }
        } else {
            // In the stacked layout the whole column scrolls. The 300 dp subtracted from the key
            // height budget is reserved for this info, cancel and spacing content.
            Column(
                Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                info(Modifier.fillMaxWidth())
                Spacer(Modifier.height(18.dp))
                keypad()
                Spacer(Modifier.height(14.dp))
                cancel()
            }
        }
    }
}

/**
 * A pill-shaped text button. The default ripple is turned off, so all feedback comes from the
 * background: focused is white with dark text, pressed is a light fill, highlighted is a faint
 * fill, and otherwise the button is transparent.
 */
@Composable
fun PinTextButton(
    label: String,
    font: FontFamily,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val pressed by interactionSource.collectIsPressedAsState()
    // The branches are checked in order, so focus wins over press. A focused button that is also
    // pressed stays white.
    val background = when {
        focused -> Color.White
        pressed -> PadKeyPressedFill
        highlighted -> Color.White.copy(alpha = 0.14f)
        else -> Color.Transparent
    }
    Text(
        label,
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(background)
            .border(
                1.dp,
                if (focused) Color.White else Color.White.copy(alpha = 0.22f),
                RoundedCornerShape(50)
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 28.dp, vertical = 10.dp),
        color = if (focused) PinDarkContent else Color.White.copy(alpha = 0.85f),
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = font,
        textAlign = TextAlign.Center
    )
}

/**
 * A keypad key with a rounded fill and border and a scale effect: 0.95 while pressed and 1.06
 * while focused. The slot lambda receives the text color to use. `label` becomes the accessibility
 * description, so glyph-only keys are still announced. `dimmed` changes only the color; the key
 * stays clickable.
 */
@Composable
private fun PadButton(
    modifier: Modifier,
    label: String,
    dimmed: Boolean = false,
    onClick: () -> Unit,
    content: @Composable (Color) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val pressed by interactionSource.collectIsPressedAsState()
    // Focus takes priority over dimming, so a dimmed key still turns dark on its white focused
    // fill and stays readable.
    val contentColor = if (focused) {
        PinDarkContent
    } else if (dimmed) {
        Color.White.copy(alpha = 0.35f)
    } else {
        Color.White
    }
    // The scale is applied in graphicsLayer, so it only affects drawing and leaves the layout
    // unchanged. A focused key grows past its bounds without pushing its neighbors.
    Box(
        modifier
            .graphicsLayer {
                val scale = when {
                    pressed -> 0.95f
                    focused -> 1.06f
                    else -> 1f
                }
                scaleX = scale
                scaleY = scale
            }
            .clip(RoundedCornerShape(16.dp))
            .background(if (focused) Color.White else if (pressed) PadKeyPressedFill else PadKeyFill)
            .border(1.dp, if (focused) Color.White else PadKeyBorder, RoundedCornerShape(16.dp))
            .semantics { contentDescription = label }
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) { content(contentColor) }
}

/**
 * Circular icon badge. `active` switches to a white disc with a dark icon and a full-opacity
 * border.
 */
@Composable
fun PinBadge(icon: ImageVector, size: Dp, active: Boolean = false) {
    Box(
        Modifier
            .size(size)
            .clip(CircleShape)
            .background(if (active) Color.White else Color.White.copy(alpha = 0.08f))
            .border(1.dp, Color.White.copy(alpha = if (active) 1f else 0.22f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The icon takes 46% of the badge, so the 56 dp badge in PinInfo holds an icon of about
        // 25.8 dp and the 44 dp badge one of about 20.2 dp.
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(size * 0.46f),
            tint = if (active) PinDarkContent else Color.White
        )
    }
}

/**
 * Lays out PinKeyRows as a grid of equal keys with `spacing` between rows and columns. Digits send
 * their character to onDigit. Clear and Delete are dimmed when hasInput is false but still invoke
 * their callbacks.
 */
@Composable
private fun PinKeypad(
    keyWidth: Dp,
    keyHeight: Dp,
    spacing: Dp,
    focusRequester: FocusRequester,
    hasInput: Boolean,
    font: FontFamily,
    clearLabel: String,
    deleteLabel: String,
    onDigit: (Char) -> Unit,
    onDelete: () -> Unit,
    onClear: () -> Unit
) {
    // Left-to-right is forced so the key order in PinKeyRows reads the same in right-to-left
    // locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(verticalArrangement = Arrangement.spacedBy(spacing)) {
            for (row in PinKeyRows) {
                Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
                    for (key in row) {
                        // The middle key receives the initial keyboard focus
                        val keyModifier = Modifier
                            .width(keyWidth)
                            .height(keyHeight)
                            .then(if (key == PinKey.Digit('5')) Modifier.focusRequester(focusRequester) else Modifier)
                        // The focus requester is attached to the key that compares equal to
                        // PinKey.Digit('5'). PinPadPanel's retry loop waits until that key is
                        // attached.
                        when (key) {
                            is PinKey.Digit -> PadButton(
                                keyModifier,
                                key.digit.toString(),
                                onClick = { onDigit(key.digit) }
                            ) { tint ->
                                Text(
                                    key.digit.toString(),
                                    color = tint,
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = font
                                )
                            }

                            // The positional arguments fill dimmed with !hasInput and onClick with
                            // onClear.
                            PinKey.Clear -> PadButton(keyModifier, clearLabel, !hasInput, onClear) { tint ->
                                Text(
                                    clearLabel,
                                    color = tint,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = font
                                )
                            }

                            // The Delete key draws the erase-left glyph. Screen readers read
                            // deleteLabel instead, through PadButton's semantics.
                            PinKey.Delete -> PadButton(keyModifier, deleteLabel, !hasInput, onDelete) { tint ->
                                Text("\u232B", color = tint, fontSize = 22.sp)
                            }
                        }
                    }
                }
            }
        }
    }
}
