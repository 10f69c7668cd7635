/*
 * Live TV guide: a collapsible category list, a channel list and a preview player side by side.
 * LiveRoute flags adult mode and creates the LiveViewModel. LiveScreenContent shows a spinner
 * until guideState is Success, then shows GuideOverlay, along with the adult PIN gate and a
 * playback-failure dialog. GuideOverlay keeps the guide's UI state in remembered MutableStates and
 * passes them to the row builders and to handleCategoryClick. That function either opens a
 * category by writing the view model's requested and selected ids, or holds the click behind a PIN
 * dialog.
 */
package com.zallafen.iptv.feature.live.impl

import android.view.KeyEvent as AndroidKeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zallafen.iptv.core.designsystem.component.LoadingIndicator
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.LiveStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AdultModeRequest
import unnamed.CategoryManageMenu
import unnamed.EpgStripComposables
import unnamed.ContentState
import unnamed.LocalAppFontFamily
import unnamed.LocalAppStrings
import unnamed.ParentalPinDialog
import unnamed.PlaybackUnavailableDialog
import unnamed.ReloadCurrentCategoryStreams
import unnamed.UserPreferences
import unnamed.aspectRatios
import unnamed.cycleAspectRatioAction
import unnamed.onHold

/** Corner shape of the guide's rows and panels. */
@JvmField
val cornerShape = RoundedCornerShape(12.dp)

/**
 * Background of both list panels; the channel panel uses it at 80% alpha.
 */
private val PanelColor = Color(0xFF15090B)
/**
 * Fill of focused rows in both lists, and the tint of the favourite heart.
 */
private val RowFocused = Color(0xFFE53935)
/**
 * Tint of a selected category, or of a playing or marked channel that has no focus.
 */
private val RowSelected = Color.White.copy(alpha = 0.12f)
/**
 * Secondary text: numbers, hints, dimmed rows and the lock icon.
 */
private val TextDim = Color.White.copy(alpha = 0.6f)

/** The live TV destination: `adult` opens the adult section (PIN first). */
@Composable
fun LiveRoute(onSelect: (Int) -> Unit, adult: Boolean, onBack: () -> Unit, modifier: Modifier = Modifier) {
    // Set before the view model is made, so a route without the nav argument still opens adult mode.
    remember(adult) { if (adult) AdultModeRequest.pending = true; adult }
    val viewModel: LiveViewModel = hiltViewModel()
    LiveScreenContent(viewModel, onSelect, onBack, modifier)
}

/**
 * Categories and channels on the left (the guide), the playing channel's preview on the right. A
 * channel click plays it in the preview; a click on the preview opens it full screen (onSelect).
 */
@Composable
fun LiveScreenContent(viewModel: LiveViewModel, onSelect: (Int) -> Unit, onBack: () -> Unit, modifier: Modifier = Modifier) {
    val guide by viewModel.guideState.collectAsState()
    val adultMode by viewModel.adultMode.collectAsState()
    val pin by viewModel.parentalPin.collectAsState()
    // Set by the view model when the preview's playback fails.
    val playbackFailed by viewModel.playbackFailed.collectAsState()
    val strings = LocalAppStrings.current
    // The adult unlock is remembered only while this composition lives, so re-entering the screen
    // asks for the PIN again.
    val adultUnlocked = remember { mutableStateOf(false) }
    var failureDismissed by remember { mutableStateOf(false) }
    // Each new failure shows the dialog again: once playbackFailed drops back to false, the
    // dismissal is cleared.
    LaunchedEffect(playbackFailed) { if (!playbackFailed) failureDismissed = false }
    // Called once when the screen enters composition.
    LaunchedEffect(Unit) { viewModel.markLiveActive() }
    BackHandler(onBack = onBack)

    Box(modifier.fillMaxSize().background(Color(0xFF0B0507))) {
        // Any state other than Success shows only the spinner.
        val state = guide as? UiState.Success
        if (state == null) {
            LoadingIndicator("Loading channels\u2026", Modifier.align(Alignment.Center))
        } else {
            GuideOverlay(viewModel, state, adultUnlocked, pin, onSelect)
        }
        // In adult mode the whole screen stays behind the PIN. Dismissing the dialog leaves the
        // screen through onBack.
        if (adultMode && !adultUnlocked.value) {
            ParentalPinDialog(
                categoryName = "18+",
                onPinCorrect = { adultUnlocked.value = true },
                onDismiss = onBack,
                verifyPin = { it == pin },
            )
        }
        // Dismissing only hides the dialog; the guide stays open.
        if (playbackFailed && !failureDismissed) {
            PlaybackUnavailableDialog(
                strings.resolve("playback_error"),
                "This channel can't be played right now. Try again later or pick another channel.",
                onDismiss = { failureDismissed = true },
            )
        }
    }
}

/**
 * Two panes plus the preview. Category clicks go through handleCategoryClick with the shared
 * states. While isLoading is set, the channel pane shows the left category's names. Otherwise it
 * shows a status hint when the list is empty, search results when searching, and the category's
 * channels in every other case.
 */
@Composable
private fun GuideOverlay(
    viewModel: LiveViewModel,
    state: UiState.Success,
    adultUnlocked: MutableState<Boolean>,
    pin: String,
    onSelect: (Int) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val selectedStreamId = viewModel.selectedStreamId.collectAsState()
    val contentState = viewModel.contentState.collectAsState()
    val loadingTimedOut = viewModel.loadingTimedOut.collectAsState()
    val categoryList = rememberLazyListState()
    val channelList = rememberLazyListState()
    val channelListFocus = remember { FocusRequester() }
    // -1 until a category row has taken focus.
    val focusedCategory = remember { mutableStateOf(-1) }
    // Starts expanded. Focus in the category column expands it, and focus in the channel list
    // collapses it.
    val isExpanded = remember { mutableStateOf(true) }
    // Id of the category opened through the PIN dialog. handleCategoryClick lets that id through
    // without asking again.
    val openCategoryId = remember { mutableStateOf<String?>(null) }
    // Row position waiting on the PIN dialog, or -1 when none. onPinCorrect replays the click at
    // this position.
    val pinPosition = remember { mutableStateOf(-1) }
    val focusedChannel = remember { mutableStateOf(-1) }
    // Snapshot of the channels being left, shown dimmed while the next list loads.
    val leftStreams = remember { mutableStateOf<List<LiveStream>>(emptyList()) }
    // Seeded once from the view model's query. After that, SearchField edits both this and the
    // view model's query.
    val searchText = remember { mutableStateOf(state.searchQuery) }
    val showPin = remember { mutableStateOf(false) }
    // Category id waiting on the PIN; the dialog shows its name.
    val pendingCategoryId = remember { mutableStateOf<String?>(null) }
    val lastCategoryId = remember { mutableStateOf<String?>(null) }
    // True from a click on another category until that category's streams arrive.
    val isLoading = remember { mutableStateOf(false) }
    // When set, this id overrides the selected category for the channel pane's header.
    val headerCategoryId = remember { mutableStateOf<String?>(null) }
    val searchOpen = remember { mutableStateOf(false) }
    val searchRow = remember { mutableStateOf(-1) }
    // Set by a hold on a category row and handed to CategoryManageMenu.
    val held = remember { mutableStateOf<Category?>(null) }
    // Opening a category clears the view model's query first, then writes the same id to both
    // requested and selected.
    val onCategoryChanged: (String) -> Unit = { id ->
        viewModel.searchQuery.value = ""
        viewModel.requestedCategoryId.value = id
        viewModel.selectedCategoryId.value = id
    }
    // The list of the category being opened has arrived.
    LaunchedEffect(state.selectedCategoryId, state.streamsCategoryId) {
        // Loading ends once the streams that arrived belong to the selected category. Streams of
        // any other category keep the dimmed rows.
        if (state.selectedCategoryId == state.streamsCategoryId) isLoading.value = false
    }
    // Opening the guide shows the playing channel.
    LaunchedEffect(state.streamsCategoryId) {
        // The index is -1 when the playing channel isn't in this list, and scrollToIndex ignores
        // negative indexes.
        val index = state.streams.indexOfFirst { it.id == selectedStreamId.value }
        if (index >= 0) scrollToIndex(channelList, index, 0)
    }
    // Search results show only from three trimmed characters on; for example, " ab " does not
    // search.
    val searching = searchOpen.value && searchText.value.trim().length >= 3

    Row(Modifier.fillMaxSize()) {
        // The column is 260 dp wide expanded and 96 dp collapsed.
        Column(
            Modifier.width(if (isExpanded.value) 260.dp else 96.dp).fillMaxHeight().background(PanelColor)
                .onFocusChanged { if (it.hasFocus) isExpanded.value = true },
        ) {
            // Every edit pushes the query to the view model.
            SearchField(searchText, searchOpen, isExpanded) { viewModel.searchQuery.value = it }
            LazyColumn(Modifier.weight(1f).testTag("live_categories"), state = categoryList) {
                // Favourites always comes first, before any category has loaded.
                item(key = "favorites") {
                    FavoritesItem(
                        "favorites", false, focusedCategory, isExpanded, onCategoryChanged, state, openCategoryId, scope,
                        pinPosition, focusedChannel, leftStreams, searchText, channelListFocus, adultUnlocked, showPin,
                        pendingCategoryId, lastCategoryId, isLoading,
                    ).invoke(this, currentComposer, 0)
                }
                // Until categories arrive, one placeholder row built with the loadingTimedOut flag
                // takes their place.
                if (state.categories.isEmpty()) {
                    item { CategoriesLoadingItem(loadingTimedOut).invoke(this, currentComposer, 0) }
                } else {
                    // Row keys come from CategoryIdByIndex. The cast only satisfies the key
                    // parameter's type.
                    @Suppress("UNCHECKED_CAST")
                    items(state.categories.size, key = CategoryIdByIndex(state) as (Int) -> Any) { index ->
                        // A held OK or long press on a category opens its lock and rearrange menu.
                        Box(Modifier.onHold { held.value = state.categories[index] }) {
                            GuideCategoryItem(
                                state, false, adultUnlocked, openCategoryId, state.selectedCategoryId, focusedCategory,
                                isExpanded, onCategoryChanged, scope, pinPosition, focusedChannel, leftStreams, searchText,
                                channelListFocus, showPin, pendingCategoryId, lastCategoryId, isLoading, headerCategoryId,
                            ).invoke(this@items, index, currentComposer, 0)
                        }
                    }
                }
            }
            // A fixed Reload row below the list. It reloads the current category's streams in this
            // composable's scope.
            showChannelList(
                "\u21bb Reload", position = 0, isSelected = { false }, isExpanded = { isExpanded.value },
                compact = false, onClick = { scope.launch { ReloadCurrentCategoryStreams(viewModel).run() } },
            )
        }
        Column(Modifier.width(340.dp).fillMaxHeight().background(PanelColor.copy(alpha = 0.8f))) {
            // The header is the search text while searching. Otherwise it is the name of
            // headerCategoryId, or of the selected category when that is null. Favourites get a
            // heart label, and anything else gets an empty header.
            val header = if (searching) "Search: ${searchText.value.trim()}" else
                state.categories.firstOrNull { it.id == (headerCategoryId.value ?: state.selectedCategoryId) }?.name
                    ?: if (state.selectedCategoryId == "favorites") "\u2764\ufe0f Favorites" else ""
            Text(header, Modifier.padding(12.dp), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
            // Focus entering the channel list collapses the category list to 96 dp.
            LazyColumn(
                Modifier.weight(1f).testTag("live_channels").focusRequester(channelListFocus)
                    .onFocusChanged { if (it.hasFocus) isExpanded.value = false },
                state = channelList,
            ) {
                // While loading, the rows have no keys and no click handlers, so none can be
                // picked.
                if (isLoading.value) {
                    // The left category's rows stay, dimmed, until the next list arrives.
                    items(leftStreams.value.size) { index ->
                        Text(leftStreams.value[index].name, Modifier.padding(horizontal = 18.dp, vertical = 10.dp), color = TextDim, maxLines = 1)
                    }
                } else if (state.streams.isEmpty()) {
                    // An empty list shows a single FavoritesSection item built from contentState.
                    item { FavoritesSection(state, contentState).invoke(this, currentComposer, 0) }
                } else if (searching) {
                    // Search results use LiveStreamItem, which also gets the search text and open
                    // flag.
                    @Suppress("UNCHECKED_CAST")
                    items(state.streams.size, key = StreamIdByIndex(state) as (Int) -> Any) { index ->
                        LiveStreamItem(state, selectedStreamId, searchRow, viewModel, showPin, searchText, searchOpen)
                            .invoke(this, index, currentComposer, 0)
                    }
                } else {
                    // Category channels use ChannelGuideItems, keyed by stream id through
                    // StreamIdAt.
                    @Suppress("UNCHECKED_CAST")
                    items(state.streams.size, key = StreamIdAt(state) as (Int) -> Any) { index ->
                        ChannelGuideItems(state, false, selectedStreamId, focusedChannel, searchOpen, viewModel, isExpanded)
                            .invoke(this, index, currentComposer, 0)
                    }
                }
            }
        }
        // The preview takes the remaining width and follows the selected stream id.
        LivePreview(viewModel, selectedStreamId.value, Modifier.weight(1f).fillMaxHeight(), onSelect)
    }

    // Placed outside the Row, so it draws over the whole guide.
    CategoryManageMenu("live", state.categories, state.lockedCategoryIds, held, viewModel.userPreferences)
    if (showPin.value) {
        // Name of the category waiting on the PIN, or empty if it is no longer in the list.
        val pendingName = state.categories.firstOrNull { it.id == pendingCategoryId.value }?.name.orEmpty()
        // On a correct PIN, the category is recorded as open so the lock check passes for it. An
        // adult-named category also unlocks the adult section. The click is then replayed at the
        // saved row position.
        ParentalPinDialog(
            categoryName = pendingName,
            onPinCorrect = {
                showPin.value = false
                openCategoryId.value = pendingCategoryId.value
                if (UserPreferences.isAdultCategory(pendingName)) adultUnlocked.value = true
                handleCategoryClick(
                    onCategoryChanged, state, openCategoryId, scope, pinPosition, focusedChannel, leftStreams, searchText,
                    isExpanded, channelListFocus, adultUnlocked, showPin, pendingCategoryId, lastCategoryId, isLoading,
                    pinPosition.value,
                )
            },
            onDismiss = { showPin.value = false; pinPosition.value = -1 },
            verifyPin = { it == pin },
        )
    }
}

/**
 * The search box at the top of the category list; a click on it expands the list. Any non-empty
 * text marks the search open, and every edit goes to onQuery, so clearing the box closes the
 * search.
 */
@Composable
private fun SearchField(text: MutableState<String>, open: MutableState<Boolean>, expanded: MutableState<Boolean>, onQuery: (String) -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(10.dp).clip(cornerShape).background(Color.White.copy(alpha = 0.08f))
            .clickable { expanded.value = true }.padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon stays visible in both widths.
        Icon(Icons.Filled.Search, "Search", Modifier.size(18.dp), tint = TextDim)
        // Collapsed, the list shows only the search icon; a click expands it.
        if (expanded.value) BasicTextField(
            text.value,
            { text.value = it; open.value = it.isNotEmpty(); onQuery(it) },
            Modifier.padding(start = 8.dp).fillMaxWidth().testTag("live_search"),
            textStyle = TextStyle(color = Color.White, fontSize = 14.sp),
            cursorBrush = SolidColor(Color.White),
            singleLine = true,
            decorationBox = { field -> if (text.value.isEmpty()) Text("Search channels", color = TextDim, fontSize = 14.sp); field() },
        )
    }
}

/**
 * Preview pane: plays through the shared player, zaps with up/down through the playing channel's
 * category, cycles the aspect ratio on hold, and opens full screen on click.
 */
@Composable
private fun LivePreview(viewModel: LiveViewModel, streamId: Int?, modifier: Modifier, onSelect: (Int) -> Unit) {
    val scope = rememberCoroutineScope()
    val guide by viewModel.guideState.collectAsState()
    // Looked up in the current list only. A playing channel outside the open category therefore
    // shows "Pick a channel" instead of its card.
    val stream = (guide as? UiState.Success)?.streams?.firstOrNull { it.id == streamId }
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // displayMode supplies the ratio. A hold moves to the next entry of aspectRatios, wrapping
    // after the last. A value missing from the list gives indexOf -1, which picks the first entry.
    val aspectRatio by viewModel.displayMode.collectAsState()
    Box(
        modifier.padding(12.dp).clip(cornerShape).background(Color.Black)
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown || streamId == null) return@onPreviewKeyEvent false
                // Channel up/down zaps through the playing channel's category.
                val direction = when (event.nativeKeyEvent.keyCode) {
                    AndroidKeyEvent.KEYCODE_CHANNEL_UP, AndroidKeyEvent.KEYCODE_DPAD_UP -> -1
                    AndroidKeyEvent.KEYCODE_CHANNEL_DOWN, AndroidKeyEvent.KEYCODE_DPAD_DOWN -> 1
                    else -> return@onPreviewKeyEvent false
                }
                // Returning true consumes the key, so it doesn't also move focus inside the pane.
                scope.launch { viewModel.zapFromPlayingCategory(streamId, direction) }
                true
            }
            // A held OK or long press switches the picture to the next aspect ratio.
            .onHold { scope.launch { viewModel.cycleAspectRatioAction(aspectRatios, (aspectRatios.indexOf(aspectRatio) + 1) % aspectRatios.size) } }
            .clickable(interaction, null, enabled = streamId != null) { streamId?.let(onSelect) }
            .testTag("live_preview"),
    ) {
        // The same PlayerController as the full-screen player, shown with the guide's display
        // mode.
        LivePlayerSurface(viewModel.player, Modifier.fillMaxSize(), aspectRatio)
        if (stream != null) {
            EpgStripComposables.CardEpgHud(stream.name, stream.id.toString(), stream.streamIcon, Modifier.align(Alignment.BottomCenter).padding(12.dp), currentComposer, 0, 0)
        } else {
            Text("Pick a channel", Modifier.align(Alignment.Center), color = TextDim, fontSize = 16.sp)
        }
        // A light veil marks the focused preview.
        if (focused) Box(Modifier.fillMaxSize().background(Color.White.copy(alpha = 0.06f)))
    }
}

/**
 * A category row: its position, icon and name (the name only while the list is expanded) and a
 * lock for a category that needs the PIN.
 */
@Composable
fun showChannelList(
    title: String,
    icon: String? = null,
    position: Int = 0,
    isSelected: () -> Boolean,
    isExpanded: () -> Boolean,
    isLocked: Boolean = false,
    compact: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit,
    onFocused: (() -> Unit)? = null,
) {
    // Each row tracks its own focus: focused rows are red, selected rows lightly tinted, and all
    // others transparent. onFocused runs on every gain of focus.
    var focused by remember { mutableStateOf(false) }
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 2.dp).clip(cornerShape)
            .background(if (focused) RowFocused else if (isSelected()) RowSelected else Color.Transparent)
            .onFocusChanged { focused = it.isFocused; if (it.isFocused) onFocused?.invoke() }
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 10.dp, vertical = if (compact) 6.dp else 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An icon takes precedence over the number, and position 0 shows no number.
        if (!icon.isNullOrBlank()) AsyncImage(icon, null, Modifier.size(22.dp))
        else if (position > 0) Text("$position", color = TextDim, fontSize = 12.sp)
        // A collapsed row without a number shows the start of its title (the favourites heart).
        else if (!isExpanded()) Text(title.take(2), color = Color.White, fontSize = 14.sp)
        // Collapsed rows hide the title, leaving the lead and the lock.
        if (isExpanded()) {
            Text(
                title, Modifier.weight(1f), color = if (enabled) Color.White else TextDim, fontSize = 14.sp,
                fontFamily = LocalAppFontFamily.current, maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
        }
        // The lock shows in both widths.
        if (isLocked) Icon(Icons.Filled.Lock, "Locked", Modifier.size(16.dp), tint = TextDim)
    }
}

/**
 * A channel row: number, logo, name, a heart for a favourite and a play mark for the playing
 * channel. A click plays it; a long press toggles the favourite.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showStatusBanner(
    name: String,
    number: String,
    icon: String,
    isFavorite: Boolean,
    isPlaying: Boolean,
    isFocused: () -> Boolean,
    isEnabled: () -> Boolean,
    dimmed: Boolean = false,
    large: Boolean = false,
    onClick: () -> Unit,
    onToggleFavorite: () -> Unit,
) {
    // Same focus colours as category rows, but a playing channel or isFocused also tints the row.
    // isEnabled is read on each composition.
    var focused by remember { mutableStateOf(false) }
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 2.dp).clip(cornerShape)
            .background(if (focused) RowFocused else if (isPlaying || isFocused()) RowSelected else Color.Transparent)
            .onFocusChanged { focused = it.isFocused }
            .combinedClickable(enabled = isEnabled(), onLongClick = onToggleFavorite, onClick = onClick)
            .padding(horizontal = 10.dp, vertical = if (large) 12.dp else 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(number, color = TextDim, fontSize = 12.sp)
        // A blank icon URL is passed as null.
        AsyncImage(icon.ifBlank { null }, null, Modifier.size(if (large) 40.dp else 32.dp))
        Text(
            name, Modifier.weight(1f), color = if (dimmed) TextDim else Color.White, fontSize = 14.sp,
            fontFamily = LocalAppFontFamily.current, maxLines = 1, overflow = TextOverflow.Ellipsis,
        )
        // The heart reflects isFavorite; the long press that toggles it is wired in
        // combinedClickable above.
        if (isFavorite) Icon(Icons.Filled.Favorite, "Favourite", Modifier.size(16.dp), tint = RowFocused)
        if (isPlaying) Icon(Icons.Filled.PlayArrow, "Playing", Modifier.size(16.dp), tint = Color.White)
    }
}

/** The channel pane's hint when it has no channels: loading, failed, or why it is empty. */
@Composable
fun showLoadingOverlay(status: ContentState, isFavorites: Boolean, favoritesHiddenByLock: Boolean = false) {
    // Order matters. Loading and Error win over the favourites hints, and favourites hidden by
    // locks win over "No favourites yet".
    when {
        status == ContentState.Loading -> showText("Loading channels\u2026")
        status == ContentState.Error -> showErrorText("Channels could not be loaded.\nPress \u21bb to try again.")
        isFavorites && favoritesHiddenByLock -> showText("Your favourites are in locked categories.")
        isFavorites -> showText("No favourites yet.\nLong-press a channel to add it.")
        else -> showText("No channels in this category.")
    }
}

@Composable
fun showText(text: String) {
    // Neutral hint, centred in the channel pane.
    Text(text, Modifier.fillMaxWidth().padding(20.dp), color = TextDim, fontSize = 14.sp, textAlign = TextAlign.Center)
}

@Composable
fun showErrorText(text: String) {
    // Same layout as showText, in a red tint for failures.
    Text(text, Modifier.fillMaxWidth().padding(20.dp), color = Color(0xFFFF7A7A), fontSize = 14.sp, textAlign = TextAlign.Center)
}

/**
 * A click on the category row at [position] (0 = favourites): a locked category (PIN-locked, or
 * adult-named outside an unlocked adult section) asks for the PIN first; any other opens, clearing
 * the search and moving focus to its channels.
 */
fun handleCategoryClick(
    onCategoryChanged: (String) -> Unit,
    state: UiState.Success,
    openCategoryId: MutableState<String?>,
    scope: CoroutineScope,
    pinPosition: MutableState<Int>,
    focusedChannel: MutableState<Int>,
    leftStreams: MutableState<List<LiveStream>>,
    searchText: MutableState<String>,
    isExpanded: MutableState<Boolean>,
    channelListFocus: FocusRequester,
    adultUnlocked: MutableState<Boolean>,
    showPin: MutableState<Boolean>,
    pendingCategoryId: MutableState<String?>,
    lastCategoryId: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    position: Int,
) {
    // Position 0 is favourites, and position n maps to categories[n-1]; for example, position 3
    // opens the third category.
    val category = if (position <= 0) null else state.categories.getOrNull(position - 1)
    // A position beyond the list does nothing.
    if (position > 0 && category == null) return
    val id = category?.id ?: "favorites"
    val adultName = category != null && UserPreferences.isAdultCategory(category.name)
    // Favourites are never locked, and the id recorded by a correct PIN passes through. An
    // adult-named category needs both adult mode and its unlock, so outside the adult section it
    // always asks.
    val locked = category != null && id != openCategoryId.value &&
        (id in state.lockedCategoryIds || (adultName && !(state.adultMode && adultUnlocked.value)))
    if (locked) {
        // Saved so that onPinCorrect can replay this call with the same position.
        pinPosition.value = position
        pendingCategoryId.value = id
        showPin.value = true
        return
    }
    // No PIN is waiting once a category opens.
    pinPosition.value = -1
    // The rows of the category being left can no longer be picked while the next list loads.
    leftStreams.value = state.streams
    // Clicking the open category again skips loading, so its rows stay live.
    isLoading.value = id != state.selectedCategoryId
    lastCategoryId.value = id
    // Channel focus restarts at the first row of the new list.
    focusedChannel.value = 0
    // This clears the field's text; onCategoryChanged clears the view model's query.
    searchText.value = ""
    // Expanded here; focus then moves to the channel list, which collapses it.
    isExpanded.value = true
    onCategoryChanged(id)
    // Focus moves after the state changes. runCatching covers a requester that isn't attached.
    scope.launch { runCatching { channelListFocus.requestFocus() } }
}

/**
 * Plain-function accessors for an Int state; this one reads it, writeIntState writes it.
 */
fun MutableState<Int>.readIntState(): Int = value

fun writeIntState(value: Int, state: MutableState<Int>) {
    state.value = value
}

/**
 * Same plain-function write for a Boolean state.
 */
fun setFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Scrolls so that row [index] shows, counting [headerCount] rows above the first item. */
suspend fun scrollToIndex(listState: LazyListState, index: Int, headerCount: Int) {
    // Negative indexes (not found) are ignored. Index 4 with headerCount 1 scrolls to item 5.
    if (index >= 0) listState.scrollToItem(index + headerCount)
}

/** Scrolls the guide list to [index] unless the list already shows [target]. */
suspend fun scrollGuideList(listState: LazyListState, index: Int, target: Int) {
    // Does nothing while target is on screen. A negative index scrolls to the top.
    if (listState.layoutInfo.visibleItemsInfo.none { it.index == target }) listState.scrollToItem(maxOf(0, index))
}
