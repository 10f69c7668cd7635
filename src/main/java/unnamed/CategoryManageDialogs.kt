/*
 * Builds two full-screen dialogs for managing a category, both driven by remote or keyboard keys.
 * CategoryActionSheet shows the category name over a dimmed backdrop with two focusable MenuRows,
 * one that toggles the lock and one that opens the rearranging. The sheet holds an armed flag,
 * and a row ignores the first confirm key-up (the release of the held OK that opened the sheet)
 * and acts only on a later one. CategoryReorderDialog keeps its own working copy of the
 * category ids. Arrow key-downs move the selected id, confirm hands the whole order to onSave, and
 * Back calls onDismiss. Neither dialog closes itself after its action, so the caller must drop it
 * from composition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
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
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zallafen.iptv.core.model.Category
import kotlinx.coroutines.launch

// ---------- Re-usable colors ----------
private val ColorWhite = Color(0xFFFFFFFF)
/**
 * This has the same value as ColorWhite, so the focused row's horizontal gradient draws as one
 * flat color.
 */
private val ColorWhiteSecondary = Color(0xFFFFFFFF)
private val ColorCard = Color(0xFF260B0F)

/**
 * Used for the label of a focused row, where it is dark text on the light focused fill.
 */
private val ColorAccent = Color(0xFF240A0D)

// ---------- Helper: a focusable menu row used inside dialogs ----------
@Composable
private fun MenuRow(
    label: String,
    focusRequester: FocusRequester?,
    isDefaultFocus: Boolean,
    onFocused: () -> Unit,
    onActivate: () -> Unit
) {
    // Draws one rounded label row whose fill, border and text color follow its own focus state.
    // Confirm keys go through a two-stage check that the caller controls. While isDefaultFocus is
    // false, a confirm key-up only calls onFocused. Once the caller flips the flag, the next
    // key-up calls onActivate. A tap skips this stage and activates at once.
    val interactionSource = remember { MutableInteractionSource() }
    // isFocused is updated by the focusable modifier further down, which shares this
    // interactionSource.
    val isFocused by interactionSource.collectIsFocusedAsState()
    var modifier: Modifier =
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))


    // Unfocused rows get a faint 5% white tint so their shape stays visible on the dark card.
    modifier =
        modifier
            .then(
                if (isFocused) Modifier.background(Brush.horizontalGradient(listOf(ColorWhite, ColorWhiteSecondary)))
                else Modifier.background(Color.White.copy(alpha = 0.05f))
            )


    // The border brightens together with the fill, so focus shows even where the fill contrast is
    // low.
    modifier = modifier.border(
        1.dp,
        if (isFocused) ColorWhite else Color.White.copy(alpha = 0.08f),
        RoundedCornerShape(12.dp)
    )
    // Only the row the caller wants focused first gets a requester; a row without one can still
    // take focus through navigation.
    if (focusRequester != null) modifier = modifier.focusRequester(focusRequester)

    Row(
        modifier = modifier
            .onKeyEvent { e ->
                if (!(e.key == Key.DirectionCenter || e.key == Key.Enter || e.key == Key.NumPadEnter)
                ) return@onKeyEvent false
                // The first confirm key-up only arms the row; later key-ups activate it
                if (!isDefaultFocus) {
                    // While unarmed, both key-down and key-up of a confirm key are consumed so
                    // they reach no other handler, but only the key-up arms the row.
                    if (e.type == KeyEventType.KeyUp) {
                        onFocused()
                    }
                    true
                } else if (e.type == KeyEventType.KeyUp) {
                    // Once armed, only key-up activates, and key-down returns false and passes on.
                    // For example, the first OK press and release arms the row, and the second
                    // press and release calls onActivate.
                    onActivate().let { true }
                } else false
            }
            .focusable(interactionSource = interactionSource)
            .pointerInput(Unit) { detectTapGestures(onTap = { onActivate() }) }
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = if (isFocused) ColorAccent else Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = LocalAppFontFamily.current
        )

    }
}

// ---------- CategoryActionSheet ----------
@Composable
fun CategoryActionSheet(
    categoryName: String,
    isLocked: Boolean,
    onLock: () -> Unit,
    onRearrange: () -> Unit,
    onDismiss: () -> Unit
) {
    // usePlatformDefaultWidth is false so the dimmed backdrop can fill the whole screen width;
    // tapping that backdrop calls onDismiss without any ripple.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.82f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onDismiss() }
                ),
            contentAlignment = Alignment.Center
        ) {
            val firstFocus = remember { FocusRequester() }
            // requestFocus throws if the requester is not yet attached; catching it leaves the
            // sheet shown without initial focus instead of crashing.
            LaunchedEffect(Unit) { try { firstFocus.requestFocus() } catch (_: Throwable) {} }
            // The flag starts false each time the sheet enters composition and is never reset, so
            // onLock needs an arming key-up followed by a second key-up.
            var isDefaultFocus by remember { mutableStateOf(false) }
            Column(
                modifier = Modifier
                    .width(340.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(ColorCard)
                    .border(1.5.dp, ColorWhite.copy(alpha = 0.5f), RoundedCornerShape(18.dp))
                    .padding(18.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // maxLines = 1 keeps a long name on a single line so the card height does not
                // grow.
                Text(
                    text = categoryName,
                    color = ColorWhite,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = LocalAppFontFamily.current,
                    maxLines = 1
                )
                Spacer(Modifier.height(2.dp))
                // The label is chosen from isLocked as passed in, so the text flips only when the
                // caller recomposes the sheet with the new value.
                MenuRow(
                    if (isLocked) "🔓  Unlock Category" else "🔒  Lock Category",
                    focusRequester = firstFocus,
                    isDefaultFocus = isDefaultFocus,
                    onFocused = { isDefaultFocus = true },
                    onActivate = onLock
                )
                MenuRow(
                    "↕  Rearrange Category",
                    focusRequester = null,
                    isDefaultFocus = isDefaultFocus,
                    onFocused = { isDefaultFocus = true },
                    onActivate = onRearrange
                )
            }
        }
    }
}

// ----------Category Reorder ----------
@Composable
fun CategoryReorderDialog(
    categories: List<Pair<String, String>>,
    initialId: String,
    onSave: (List<String>) -> Unit,
    onDismiss: () -> Unit
) {
    // With an empty list, onDismiss is called straight from composition and nothing is drawn, and
    // this repeats on every recomposition while the list stays empty.
    if (categories.isEmpty()) {
        onDismiss()
        return
    }

    // Maintain a mutable order locally
    val nameMap = remember(categories) {
        // If ids repeat, associate keeps the name of the last pair with that id.
        categories.associate { it.first to it.second }
    }
    // Remembered without a key, so a new categories list passed later does not reset the working
    // order; only nameMap follows it.
    val orderedIds = remember { mutableStateOf(categories.map { it.first }) }
    var selectedIndex by remember {
        // indexOf gives -1 for an unknown id, which is raised to 0. For example, with ids [a, b,
        // c], initialId "c" selects 2 and "x" selects 0.
        mutableIntStateOf(
            orderedIds.value.indexOf(initialId).coerceAtLeast(0))
    }
    val listState = rememberLazyListState()
    // Focus goes to the key-handling Box, not to the rows, so the selection is shown only by the
    // row tint.
    val rootRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { try { rootRequester.requestFocus() } catch (_: Throwable) {} }

    // Auto-scroll to selected item when it moves
    LaunchedEffect(selectedIndex) {
        // Runs again each time selectedIndex changes, keeping the moved item in view; an
        // interrupted or failed scroll is ignored.
        try { listState.animateScrollToItem(selectedIndex) } catch (_: Throwable) {}
    }

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Unlike the action sheet, this backdrop has no click handler.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.85f)),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .width(480.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(ColorCard)
                    .border(1.5.dp, ColorWhite.copy(alpha = 0.5f), RoundedCornerShape(18.dp))
                    .padding(18.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(
                    "Rearrange Category",
                    color = ColorWhite,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = LocalAppFontFamily.current
                )
                Text(
                    "↑ / ↓  move   •   OK  save   •   Back  cancel",
                    color = Color.White.copy(alpha = 0.5f),
                    fontSize = 11.sp,
                    fontFamily = LocalAppFontFamily.current
                )

                // This Box owns focus and all key handling. It reacts to key-down only, so each
                // press moves an item exactly once and key-ups pass on.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 420.dp)
                        .focusRequester(rootRequester)
                        .focusable()
                        .onKeyEvent { e ->
                            if (e.type != KeyEventType.KeyDown) return@onKeyEvent false

                            when {
                                e.key == Key.DirectionUp -> {
                                    // Move up
                                    if (selectedIndex > 0) {
                                        // The item and the selection move together. For example,
                                        // [a, b, c] with index 2 becomes [a, c, b] with index 1.
                                        val list = orderedIds.value.toMutableList()
                                        val item = list.removeAt(selectedIndex)
                                        list.add(selectedIndex - 1, item)
                                        // A new list is assigned rather than the old one mutated,
                                        // because only a new value makes the state change and
                                        // trigger recomposition.
                                        orderedIds.value = list
                                        selectedIndex -= 1
                                    }
                                    // Up at the top changes nothing, but the key is still consumed
                                    // so focus does not leave the Box.
                                    true
                                }
                                e.key == Key.DirectionDown -> {
                                    // Move down
                                    if (selectedIndex < orderedIds.value.size - 1) {
                                        // This mirrors Up; at the last index, size - 1, the order
                                        // stays unchanged.
                                        val list = orderedIds.value.toMutableList()
                                        val item = list.removeAt(selectedIndex)
                                        list.add(selectedIndex + 1, item)
                                        orderedIds.value = list
                                        selectedIndex += 1
                                    }
                                    true
                                }
                                e.key == Key.DirectionCenter || e.key == Key.Enter || e.key == Key.NumPadEnter -> {
                                    // Passes the current working order, and the dialog stays up
                                    // until the caller removes it.
                                    onSave(orderedIds.value)
                                    true
                                }
                                e.key == Key.Back -> {
                                    // Back discards the working order without calling onSave.
                                    onDismiss()
                                    true
                                }
                                else -> false
                            }
                        }
                ) {
                    LazyColumn(state = listState) {
                        // Ids serve as item keys, so they must be unique, and rows keep their
                        // identity as they swap. An id missing from nameMap is shown as its own
                        // label.
                        itemsIndexed(orderedIds.value, key = { _, id -> id }) { idx, id ->
                            val label = nameMap[id] ?: id
                            // The selected row is matched by position, which stays correct because
                            // every move updates selectedIndex together with the list.
                            val selected = idx == selectedIndex
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(if (selected) ColorWhite.copy(alpha = 0.12f) else Color.Transparent)
                                    .padding(horizontal = 12.dp, vertical = 10.dp)
                            ) {
                                Text(label, color = ColorWhite, fontSize = 14.sp)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The held-OK menu of the categories of a section ("live", "vod" or "series"): [held] is the
 * category whose CategoryActionSheet is open. Lock stores the category in locked_<section>_categories
 * through [lock] (unlock takes it out), Rearrange opens CategoryReorderDialog over [categories] and
 * stores the order it saves as category_order_<section>.
 */
@Composable
fun CategoryManageMenu(
    section: String,
    categories: List<Category>,
    lockedIds: Set<String>,
    held: MutableState<Category?>,
    userPreferences: UserPreferences,
    lock: suspend (String) -> Unit = { userPreferences.lockCategory(section, it) },
) {
    val scope = rememberCoroutineScope()
    var reorderFrom by remember { mutableStateOf<String?>(null) }
    held.value?.let { category ->
        val locked = category.id in lockedIds
        CategoryActionSheet(
            categoryName = category.name,
            isLocked = locked,
            onLock = {
                held.value = null
                scope.launch { if (locked) userPreferences.setCategoryUnlocked(section, category.id) else lock(category.id) }
            },
            onRearrange = {
                held.value = null
                reorderFrom = category.id
            },
            onDismiss = { held.value = null }
        )
    }
    reorderFrom?.let { id ->
        CategoryReorderDialog(
            categories = categories.map { it.id to it.name },
            initialId = id,
            onSave = { order ->
                reorderFrom = null
                scope.launch { userPreferences.setCategoryOrder(section, order) }
            },
            onDismiss = { reorderFrom = null }
        )
    }
}

/**
 * Calls [onHold] for a held OK (its first key repeat) or a long press; the held press then clicks
 * nothing. A category row opens its CategoryActionSheet this way.
 */
fun Modifier.onHold(onHold: () -> Unit): Modifier = composed {
    val action by rememberUpdatedState(onHold)
    var held by remember { mutableStateOf(false) }
    onPreviewKeyEvent { e ->
        if (e.key != Key.DirectionCenter && e.key != Key.Enter && e.key != Key.NumPadEnter) return@onPreviewKeyEvent false
        val wasHeld = held
        held = e.type == KeyEventType.KeyDown && e.nativeKeyEvent.repeatCount > 0
        if (held && !wasHeld) action()
        held || wasHeld
    }.pointerInput(Unit) {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            // Null only when the press outlasts the long-press timeout.
            val released = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
                waitForUpOrCancellation(PointerEventPass.Initial) ?: false
            }
            if (released == null) {
                action()
                waitForUpOrCancellation(PointerEventPass.Initial)?.consume()
            }
        }
    }
}
