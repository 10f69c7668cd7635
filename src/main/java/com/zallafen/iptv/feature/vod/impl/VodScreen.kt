/*
 * The movies list: a side panel with the search field, the three pseudo-categories ("latest",
 * "favorites", "recently") and the panel's categories, and a poster grid of the movies the view
 * model shows for the chosen category or search. Locked and adult categories ask for the parental
 * PIN before they open. A click on a poster opens the movie's detail screen.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.streambuzz.leoplus.R
import com.zallafen.iptv.core.designsystem.component.LoadingIndicator
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.VodStream
import unnamed.CategoryManageMenu
import unnamed.FocusRestoreObserver
import unnamed.LocalAppFontFamily
import unnamed.ParentalPinDialog
import unnamed.SmartSyncCoroutine
import unnamed.onHold

/**
 * The page colour fills the whole row, the panel colour sits behind the side panel and behind each
 * poster until its image draws, and the accent marks the highlighted category row.
 */
private val PageBackground = Color(0xFF0C0A0A)
private val PanelBackground = Color(0xFF161313)
private val Accent = Color(0xFFE53935)

/** Route of the movies list: the view model's state in, a movie id out through onMovieClick. */
@Composable
fun VodRoute(
    onMovieClick: (Int) -> Unit,
    onBack: () -> Unit = {},
    modifier: Modifier = Modifier,
    viewModel: VodViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen keeps the last state it received while it is stopped.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The PIN is compared as a plain string in the dialog at the end of VodScreen, and its length
    // sets the dialog's pinLength.
    val parentalPin by viewModel.parentalPin.collectAsStateWithLifecycle()
    // Holds the category that was last held, or null before any hold; it is set through
    // onCategoryHold and handed as a MutableState to CategoryManageMenu below.
    val held = remember { mutableStateOf<Category?>(null) }
    // Each visit refreshes the categories and the latest movies.
    LaunchedEffect(viewModel) { SmartSyncCoroutine(viewModel).invoke(this) }
    // The view model's selectCategory and search are passed as method references, so a panel click
    // or a keystroke goes straight to the view model, while a movie id is passed on through
    // onMovieClick.
    VodScreen(
        uiState = uiState,
        parentalPin = parentalPin,
        onCategoryClick = viewModel::selectCategory,
        onSearch = viewModel::search,
        onMovieClick = onMovieClick,
        onBack = onBack,
        modifier = modifier,
        onCategoryHold = { held.value = it },
    )
    (uiState as? VodUiState.Success)?.let { CategoryManageMenu("vod", it.categories, it.lockedCategoryIds, held, viewModel.userPreferences) }
}

/**
 * All data comes in through uiState and parentalPin, and every user action leaves through a
 * callback. The only state kept here is UI state: the search text, the category waiting for its
 * PIN, the clicked poster, and the focus data used to bring focus back after a movie is opened.
 */
@Composable
fun VodScreen(
    uiState: VodUiState,
    parentalPin: String,
    onCategoryClick: (String) -> Unit,
    onSearch: (String) -> Unit,
    onMovieClick: (Int) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    onCategoryHold: (Category) -> Unit = {},
) {
    // BackHandler is enabled by default, so while this screen is composed, a back press goes to
    // onBack and not to the default back handling.
    BackHandler(onBack = onBack)
    // The search text is kept here and saved across recreation. The view model receives every
    // change through onSearch but does not feed the text back into the field.
    var query by rememberSaveable { mutableStateOf("") }
    // A locked or adult category waits here for the PIN.
    var pinFor by remember { mutableStateOf<Category?>(null) }
    // The poster that was clicked; the effect below opens it.
    val clicked = remember { mutableStateOf<VodStream?>(null) }
    // The focused poster; after the detail screen closes, focus comes back to it.
    val selectedIndex = rememberSaveable { mutableIntStateOf(-1) }
    // Set to true just before a movie opens. Like selectedIndex, it is saveable, so it outlasts
    // recreation of this composition and can reach FocusRestoreObserver with the index.
    val pendingRestore = rememberSaveable { mutableStateOf(false) }
    // Only the poster at selectedIndex carries this requester, so a focus request on it targets
    // that poster alone.
    val returnFocus = remember { FocusRequester() }
    val gridState = rememberLazyGridState()
    val scope = rememberCoroutineScope()
    // The current owner's lifecycle. The DisposableEffect in the grid branch registers
    // FocusRestoreObserver on it.
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed on clicked.value, so writing a poster into clicked restarts this effect. Clearing
    // clicked first means a second click on the same movie changes the value from null again and
    // opens it again. Without the reset, the value would stay the same and nothing would happen.
    LaunchedEffect(clicked.value) {
        val stream = clicked.value ?: return@LaunchedEffect
        clicked.value = null
        // The restore flag is raised before onMovieClick, so it is already true by the time the
        // screen is left for the detail screen.
        pendingRestore.value = true
        onMovieClick(stream.id)
    }

    // A fixed 240dp side panel on the left, with the poster area filling the remaining width.
    Row(modifier.fillMaxSize().background(PageBackground)) {
        Column(
            Modifier.width(240.dp).fillMaxHeight().background(PanelBackground).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("Movies", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = LocalAppFontFamily.current)
            // Every keystroke updates the field and calls onSearch at once, with no delay or
            // batching here.
            SearchField(query) {
                query = it
                onSearch(it)
            }
            // Null while the state is Loading or Error. In that case the panel lists only the
            // three pseudo-categories, none of them locked, and "latest" is highlighted.
            val success = uiState as? VodUiState.Success
            // Rebuilt on each recomposition. Its ids share one key space with the panel's
            // categories in the list below, and LazyColumn keys must be unique, so a panel
            // category id must not be "latest", "favorites" or "recently".
            val pseudo = listOf(
                Category("latest", "Latest"),
                Category("favorites", "Favorites"),
                Category("recently", "Recently watched"),
            )
            LazyColumn(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // The pseudo-categories always come first, followed by the panel's categories in
                // the view model's order. Each row is keyed by its category id.
                items(pseudo + (success?.categories ?: emptyList()), key = { it.id }) { category ->
                    val locked = success != null &&
                        (category.id in success.lockedCategoryIds || category.id in success.adultCategoryIds)
                    // A row is highlighted when its id equals highlightedCategoryId. When that
                    // value is null, or the state is not Success, the fallback is "latest", so
                    // "Latest" is highlighted.
                    CategoryRow(
                        name = category.name,
                        locked = locked,
                        selected = category.id == (success?.highlightedCategoryId ?: "latest"),
                        // A held OK or long press on a panel category opens its lock and rearrange menu.
                        onHold = { if (success?.categories?.contains(category) == true) onCategoryHold(category) },
                    ) {
                        // A locked or adult category is only stored in pinFor, which opens the PIN
                        // dialog at the end of VodScreen. The view model hears of the category
                        // only after a correct PIN.
                        if (locked) pinFor = category else onCategoryClick(category.id)
                    }
                }
            }
        }

        // weight(1f) gives the poster area all the width the 240dp panel leaves.
        Box(Modifier.weight(1f).fillMaxHeight()) {
            // Only Success draws the grid. Loading and Error both fall to the else branch, which
            // shows the same loading indicator.
            when (uiState) {
                is VodUiState.Success -> {
                    // "latest" shows the filtered latest list, the others what the view model chose.
                    val streams = if (uiState.searchQuery.isBlank() && uiState.selectedCategoryId == "latest") uiState.latest else uiState.streams
                    // Keyed on the lifecycle and the current list: when the list changes, the old
                    // observer is removed and a new one is built with the new list. onDispose
                    // removes the observer when the screen leaves, so no observer is left on the
                    // lifecycle.
                    DisposableEffect(lifecycle, streams) {
                        val observer = FocusRestoreObserver(scope, pendingRestore, selectedIndex, streams, gridState, returnFocus)
                        lifecycle.addObserver(observer)
                        onDispose { lifecycle.removeObserver(observer) }
                    }
                    // The empty message is hidden while the category syncs, so an empty list shows
                    // the loading indicator instead of "No movies available." The grid below is
                    // still composed, with no items.
                    if (streams.isEmpty() && !uiState.isSyncingCategory) {
                        Text(
                            "No movies available.",
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White.copy(alpha = 0.6f),
                            fontFamily = LocalAppFontFamily.current,
                        )
                    }
                    // Adaptive(130.dp) fits as many columns of at least 130dp as the width allows.
                    // For example, a 900dp area minus 32dp padding leaves 868dp, and (868 + 12) /
                    // (130 + 12) = 6.2, so there are 6 columns.
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(130.dp),
                        state = gridState,
                        contentPadding = PaddingValues(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Posters are keyed by movie id, so a poster's focus and interaction state
                        // follow its movie when the list changes. Two movies with the same id in
                        // one list would break the unique-key rule.
                        itemsIndexed(streams, key = { _, stream -> stream.id }) { index, stream ->
                            VodContent(
                                stream = stream,
                                selected = index == selectedIndex.intValue,
                                onFocus = { selectedIndex.intValue = index },
                                onClick = VodItemClickAction(stream, uiState, clicked),
                                modifier = if (index == selectedIndex.intValue) Modifier.focusRequester(returnFocus) else Modifier,
                            )
                        }
                    }
                    // Drawn after the grid in the same Box, so the indicator sits on top of the
                    // posters while either sync runs.
                    if (uiState.isSyncingCategory || uiState.isFullSyncing) {
                        LoadingIndicator(text = "Loading...", modifier = Modifier.align(Alignment.Center))
                    }
                }
                else -> LoadingIndicator(text = "Loading...", modifier = Modifier.align(Alignment.Center))
            }
        }
    }

    // The dialog stays open while pinFor is set. Both a correct PIN and a dismissal clear pinFor;
    // only a correct PIN then selects the category.
    pinFor?.let { category ->
        ParentalPinDialog(
            categoryName = category.name,
            onPinCorrect = {
                pinFor = null
                onCategoryClick(category.id)
            },
            onDismiss = { pinFor = null },
            verifyPin = { it == parentalPin },
            pinLength = parentalPin.length,
        )
    }
}

/** One poster of the grid: the cover, the rating badge and the name; onFocus runs when it gains focus. */
@Composable
fun VodContent(
    stream: VodStream,
    selected: Boolean,
    onFocus: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable and focusable share this source, so collectIsFocusedAsState sees the focus changes
    // that focusable reports.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // The poster grows to 106% while focused and animates back to full size when focus leaves.
    val scale by animateFloatAsState(if (focused) 1.06f else 1f, label = "vod_poster")
    // onFocus runs only when focus is gained, never when it is lost, so selectedIndex keeps the
    // last focused poster after focus moves to the panel.
    LaunchedEffect(focused) {
        if (focused) onFocus()
    }
    // indication is null, so the scale and the white border are the only signs of focus. The
    // border is also white on the selected poster while it is not focused.
    Column(
        modifier
            .scale(scale)
            .clip(RoundedCornerShape(8.dp))
            .border(2.dp, if (focused || selected) Color.White else Color.Transparent, RoundedCornerShape(8.dp))
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .focusable(interactionSource = interaction),
    ) {
        // The cover area is 2:3, so a 130dp-wide poster has a 195dp-tall cover.
        Box(Modifier.fillMaxWidth().aspectRatio(2f / 3f).background(PanelBackground)) {
            val placeholder = painterResource(R.drawable.no_poster)
            // A blank icon URL is turned into null, so Coil shows the fallback image. The same
            // no-poster image is used while loading, on error and as the fallback.
            AsyncImage(
                model = stream.streamIcon.ifBlank { null },
                contentDescription = stream.name,
                modifier = Modifier.fillMaxSize(),
                placeholder = placeholder,
                error = placeholder,
                fallback = placeholder,
                contentScale = ContentScale.Crop,
            )
            // The rating string is parsed only to decide whether a badge appears. Text that is not
            // a number, or a rating of 0 or below, shows no badge; "7.5" shows "★ 7.5" using the
            // original string.
            val rating = stream.rating.toFloatOrNull() ?: 0f
            if (rating > 0f) {
                Text(
                    "★ ${stream.rating}",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(6.dp)
                        .background(Color.Black.copy(alpha = 0.75f), RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        // The name sits below the cover on a black strip and is cut to two lines with an ellipsis.
        Text(
            stream.name,
            modifier = Modifier.fillMaxWidth().background(Color.Black).padding(6.dp),
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = LocalAppFontFamily.current,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun SearchField(query: String, onChange: (String) -> Unit) {
    // Tracks focus only to brighten the border; text input itself goes through onChange.
    var focused by remember { mutableStateOf(false) }
    BasicTextField(
        value = query,
        onValueChange = onChange,
        singleLine = true,
        textStyle = TextStyle(color = Color.White, fontSize = 14.sp, fontFamily = LocalAppFontFamily.current),
        cursorBrush = SolidColor(Color.White),
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { focused = it.isFocused }
            .background(Color.White.copy(alpha = 0.08f), RoundedCornerShape(8.dp))
            .border(1.dp, if (focused) Color.White else Color.White.copy(alpha = 0.15f), RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        decorationBox = { inner ->
            if (query.isEmpty()) Text("Search", color = Color.White.copy(alpha = 0.4f), fontSize = 14.sp)
            inner()
        },
    )
}

@Composable
private fun CategoryRow(name: String, locked: Boolean, selected: Boolean, onHold: () -> Unit, onClick: () -> Unit) {
    // Shared by clickable and focusable, so the row's colours follow D-pad focus.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    Text(
        text = if (locked) "🔒 $name" else name,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(
                when {
                    // Focus takes priority over selection: a focused row is white with black text
                    // even when it is the highlighted category.
                    focused -> Color.White
                    selected -> Accent
                    else -> Color.Transparent
                },
            )
            .onHold(onHold)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .focusable(interactionSource = interaction)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        color = if (focused) Color.Black else Color.White,
        fontSize = 14.sp,
        fontFamily = LocalAppFontFamily.current,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** A click on a poster: hands the movie to the screen, which opens it, once the list has loaded. */
class VodItemClickAction(
    private val stream: VodStream,
    private val uiState: VodUiState,
    private val clicked: MutableState<VodStream?>,
) : () -> Unit {
    /**
     * Writing the stream into clicked restarts the LaunchedEffect in VodScreen, which clears it
     * and opens the movie. In this file an instance is created only inside the Success branch, for
     * each poster on each recomposition.
     */
    override fun invoke() {
        if (uiState is VodUiState.Success) clicked.value = stream
    }
}
