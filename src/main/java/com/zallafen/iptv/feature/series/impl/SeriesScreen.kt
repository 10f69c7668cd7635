/*
 * Draws the series browsing screen from the view model's uiState and watchProgress flows, showing
 * a loading indicator until a SuccessState arrives. SeriesBrowser then builds one browse list
 * (search, three pseudo-categories, then the real categories) and keeps the chosen row, title,
 * search text and grid focus in saveable state. Category rows go through a local open helper that
 * pushes the category or query into the view model, while locked or adult rows first pass a PIN
 * dialog whose unlock coroutine finishes before the row opens. The card overload reports focus
 * through onSelect, and reloadSeries and bringGridItemIntoView reset the browse state and scroll
 * the grid.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.zallafen.iptv.core.designsystem.component.LoadingIndicator
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.Series
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.BrowseEntry
import unnamed.CategoryManageMenu
import unnamed.LocalAppFontFamily
import unnamed.ParentalPinDialog
import unnamed.UnlockCategoryCoroutine
import unnamed.lockCategory
import unnamed.onHold
import unnamed.moveGridFocusContinuation
import unnamed.smartSync

/**
 * SelectedText is the text colour drawn on the white background of a selected row or focused card;
 * the other two are the page and card backgrounds.
 */
private val PageColor = Color(0xFF180D0E)
private val CardColor = Color(0xFF1E1E1E)
private val SelectedText = Color(0xFF240A0D)

/** The pseudo-categories the view model answers without a category request. */
private val pseudoCategories = listOf("latest" to "Latest", "favorites" to "Favorites", "recently" to "Recently watched")

/**
 * The series list: a browse column (search, the pseudo-categories and the categories) beside the
 * grid of series. A locked or adult category asks for the parental PIN before it opens.
 */
@Composable
fun SeriesScreen(
    onSeriesClick: (Int) -> Unit,
    viewModel: SeriesViewModel = hiltViewModel(),
) {
    // Both flows are collected only while the lifecycle is at least started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val progress by viewModel.watchProgress.collectAsStateWithLifecycle()
    // The delegated property cannot be smart-cast, so it is copied into a local for the
    // SuccessState check below.
    val state = uiState
    // The catalogue is brought up to date once per visit.
    LaunchedEffect(Unit) { smartSync(viewModel) }
    Box(Modifier.fillMaxSize().background(PageColor)) {
        if (state is SeriesUiState.SuccessState) {
            SeriesBrowser(state, progress, viewModel, onSeriesClick)
        } else {
            LoadingIndicator()
        }
    }
}

@Composable
private fun SeriesBrowser(
    state: SeriesUiState.SuccessState,
    progress: Map<Int, Float>,
    viewModel: SeriesViewModel,
    onSeriesClick: (Int) -> Unit,
) {
    val fontFamily = LocalAppFontFamily.current
    // Rebuilt only when state.categories changes. Position 0 is search, 1 to 3 are the
    // pseudo-categories and real categories start at 4, so two categories give six entries.
    val entries = remember(state.categories) {
        listOf(BrowseEntry("search", null, "Search")) +
            pseudoCategories.map { BrowseEntry("cat", it.first, it.second) } +
            state.categories.map { BrowseEntry("cat", it.id, it.name) }
    }
    // A null selectedCategoryId is treated as "latest", and an id not found falls back to 1, which
    // is "latest". Being saveable, a restored value is kept even if entries changed since.
    val index = rememberSaveable {
        mutableIntStateOf(entries.indexOfFirst { it.categoryId == (state.selectedCategoryId ?: "latest") }.takeIf { it >= 0 } ?: 1)
    }
    val searchText = rememberSaveable { mutableStateOf("") }
    val searchActive = rememberSaveable { mutableStateOf(false) }
    val category = rememberSaveable { mutableStateOf(state.selectedCategoryId ?: "latest") }
    val title = rememberSaveable { mutableStateOf(entries[index.intValue].label) }
    val subtitle = rememberSaveable { mutableStateOf("") }
    // These use plain remember, so unlike the saveable values they start over after the activity
    // is recreated.
    val loading = remember { mutableStateOf(false) }
    val page = remember { mutableIntStateOf(0) }
    // -1 means no grid item has been focused or selected yet.
    val focusedIndex = rememberSaveable { mutableIntStateOf(-1) }
    val selectedIndex = rememberSaveable { mutableIntStateOf(-1) }
    val detailsVisible = rememberSaveable { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val grid = rememberLazyGridState()
    val listFocus = remember { FocusRequester() }
    val filterFocus = remember { FocusRequester() }
    val normalBorder = remember { FocusRequester() }
    val focusedBorder = remember { FocusRequester() }
    // Grid position to its FocusRequester, shared by the item content and the focus restore below.
    val itemFocus = remember { mutableMapOf<Int, FocusRequester>() }
    // While non-null, the PIN dialog is shown for this entry.
    var pinEntry by remember { mutableStateOf<BrowseEntry?>(null) }
    val held = remember { mutableStateOf<Category?>(null) }

    // The view model may move the selection itself (an empty "latest" jumps to a category).
    LaunchedEffect(state.selectedCategoryId) {
        // A null selection from the view model leaves the browse state as it is.
        val selected = state.selectedCategoryId ?: return@LaunchedEffect
        // The view model's choice is ignored during a search so the search view stays open. An id
        // missing from entries still updates category but leaves index and title on the previous
        // row.
        if (!searchActive.value && selected != category.value) {
            category.value = selected
            entries.indexOfFirst { it.categoryId == selected }.takeIf { it >= 0 }?.let {
                index.intValue = it
                title.value = entries[it].label
            }
        }
    }
    // Coming back from a series' details puts the focus back on the series that was opened.
    LaunchedEffect(Unit) {
        // Runs on each entry into composition. focusedIndex and detailsVisible are saveable, so
        // their values from before opening a series are still present when the screen comes back.
        if (detailsVisible.value && focusedIndex.intValue >= 0) {
            moveGridFocusContinuation(scope, grid, focusedIndex.intValue, 0, itemFocus)
        }
    }

    // Builds a fresh action for each call and runs it at once; the first lambda reads
    // category.value only when it is called, so it pushes whatever category is current then.
    fun open(position: Int) = SeriesLoadResetAction(
        position, index, entries, { viewModel.categorySelection.value = category.value },
        { query: String -> viewModel.searchQuery.value = query }, searchText, searchActive, category, title,
        subtitle, loading, scope, grid, page, listFocus, filterFocus,
    ).invoke()

    Row(Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.width(220.dp).fillMaxHeight().padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            itemsIndexed(entries, key = { i, entry -> SearchKeyFormatter.INSTANCE.invoke(i, entry) as String }) { i, entry ->
                val locked = entry.categoryId != null && isReservedCategory(state, entry.categoryId)
                val selected = i == index.intValue
                // A click on a locked row only stores the entry for the PIN dialog. A hold on the
                // search or a pseudo-category finds no match in state.categories and sets held to
                // null.
                Text(
                    if (locked) "\uD83D\uDD12 ${entry.label}" else entry.label,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(if (selected) Color.White else CardColor)
                        // A held OK or long press on a category opens its lock and rearrange menu.
                        .onHold { held.value = state.categories.firstOrNull { it.id == entry.categoryId } }
                        .clickable { if (locked) pinEntry = entry else open(i) }
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    color = if (selected) SelectedText else Color.White,
                    fontSize = 13.sp,
                    fontFamily = fontFamily,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        Column(Modifier.weight(1f).fillMaxHeight().padding(12.dp)) {
            Text(title.value, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
            if (searchActive.value) {
                // Each keystroke updates both the local text and the view model query.
                BasicTextField(
                    value = searchText.value,
                    onValueChange = {
                        searchText.value = it
                        viewModel.searchQuery.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .focusRequester(filterFocus)
                        .border(1.dp, Color.White.copy(alpha = 0.4f), RoundedCornerShape(8.dp))
                        .padding(12.dp),
                    textStyle = TextStyle(color = Color.White, fontSize = 15.sp, fontFamily = fontFamily),
                    cursorBrush = SolidColor(Color.White),
                    singleLine = true,
                )
                // The hint appears for one or two characters; an empty field shows nothing.
                if (searchText.value.length in 1..2) {
                    Text("Type at least 3 characters", color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
                }
            }
            // state.latest is shown only for "latest" with a blank query; every other case,
            // favorites and recently watched included, uses state.series.
            val series = if (state.searchQuery.isBlank() && state.selectedCategoryId == "latest") state.latest else state.series
            // The grid below is still composed, with zero items.
            if (series.isEmpty()) {
                Text("No series", modifier = Modifier.padding(top = 24.dp), color = Color.White.copy(alpha = 0.6f))
            }
            // Built again on every recomposition with the current list; the selection callback
            // given here does nothing.
            val itemContent = SeriesListItemContent(
                focusedIndex, selectedIndex, detailsVisible, normalBorder, focusedBorder, series, progress,
                itemFocus, onSeriesClick, { _: Series -> },
            )
            // Adaptive fits as many columns of at least 130dp as the width allows once the 10dp
            // gaps are counted: 560dp gives (560 + 10) / (130 + 10) = 4 columns.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(130.dp),
                modifier = Modifier.fillMaxSize().padding(top = 8.dp).focusRequester(listFocus),
                state = grid,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                items(series.size, key = { SeriesIdByIndex(series).invoke(it) as Int }) {
                    // The Java item lambda takes the composer itself (the Function4 of a lazy item).
                    itemContent.invoke(this, it, currentComposer, 0)
                }
            }
        }
    }

    // The menu is composed every time; only held decides which category it concerns.
    CategoryManageMenu("series", state.categories, state.lockedCategoryIds, held, viewModel.userPreferences, lock = { lockCategory(viewModel, it) })
    // verifyPin compares against the PIN held by the view model at the moment of entry.
    pinEntry?.let { entry ->
        ParentalPinDialog(
            categoryName = entry.label,
            onPinCorrect = {
                pinEntry = null
                val position = entries.indexOf(entry)
                scope.launch {
                    // The unlock runs to completion before the row opens, so open sees the
                    // category as unlocked. The position was taken before the coroutine started.
                    UnlockCategoryCoroutine(viewModel, entry.categoryId ?: return@launch).run()
                    open(position)
                }
            },
            onDismiss = { pinEntry = null },
            verifyPin = { it == viewModel.parentalPin.value },
        )
    }
}

/** One series card of the grid: cover, name, rating and the watched part of the series. */
@Composable
fun SeriesScreen(
    series: Series,
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    onClick: () -> Unit,
    onSelect: () -> Unit,
) {
    // Drives the white highlight; onSelect fires only when focus is gained, not when it is lost.
    var focused by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(if (focused) Color.White else CardColor)
            .onFocusChanged {
                focused = it.isFocused
                if (it.isFocused) onSelect()
            }
            .clickable(onClick = onClick),
    ) {
        // The cover is cropped into a 2:3 box whatever its own shape.
        Box(Modifier.fillMaxWidth().aspectRatio(2f / 3f)) {
            AsyncImage(
                model = series.cover,
                contentDescription = series.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // The bar appears only for positive progress, and its fill is clamped: 0.4 fills 40%
            // of the width, while 1.7 fills all of it.
            if (progress > 0f) {
                Box(Modifier.fillMaxWidth().height(3.dp).background(Color.Black.copy(alpha = 0.5f)).align(androidx.compose.ui.Alignment.BottomStart)) {
                    Box(Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).height(3.dp).background(Color(0xFFE53935)))
                }
            }
        }
        Text(
            series.name,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
            color = if (focused) SelectedText else Color.White,
            fontSize = 12.sp,
            fontFamily = LocalAppFontFamily.current,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // A blank rating hides the whole line.
        if (series.rating.isNotBlank()) {
            Text(
                "★ ${series.rating}",
                modifier = Modifier.padding(start = 8.dp, bottom = 6.dp),
                color = if (focused) SelectedText else Color.White.copy(alpha = 0.7f),
                fontSize = 11.sp,
            )
        }
    }
}

/** A category that opens only with the parental PIN: a locked one or an adult one. */
fun isReservedCategory(state: SeriesUiState, categoryId: String): Boolean =
    state is SeriesUiState.SuccessState &&
        (categoryId in state.lockedCategoryIds || categoryId in state.adultCategoryIds)

/**
 * Opens the browse entry at [position]: the search entry shows the search field, a category entry
 * leaves the search and selects that category. The grid goes back to its top, and the focus goes to
 * the search field, or to the grid when [focusList] is set.
 */
fun reloadSeries(
    entries: List<BrowseEntry>,
    onReload: () -> Unit,
    onQuery: (String) -> Unit,
    searchText: MutableState<String>,
    searchActive: MutableState<Boolean>,
    category: MutableState<String>,
    title: MutableState<String>,
    subtitle: MutableState<String>,
    loading: MutableState<Boolean>,
    scope: CoroutineScope,
    grid: LazyGridState,
    page: MutableIntState,
    listFocusRequester: FocusRequester,
    filterFocusRequester: FocusRequester,
    position: Int,
    focusList: Boolean,
) {
    // An out-of-range position, -1 included, returns without changing any state.
    val entry = entries.getOrNull(position) ?: return
    val categoryId = entry.categoryId
    // The search entry has a null id and turns search on. A category entry clears the text and
    // query before setting the category, so an old search no longer filters the category view.
    searchActive.value = categoryId == null
    if (categoryId != null) {
        searchText.value = ""
        onQuery("")
        category.value = categoryId
    }
    title.value = entry.label
    // The subtitle receives the entry's type string, such as "search" or "cat".
    subtitle.value = entry.type
    // Paging and loading are reset before onReload, so the reload starts from the first page.
    page.intValue = 0
    loading.value = true
    onReload()
    // A failed scroll is swallowed and loading is still cleared. Focus goes to the search field
    // for the search entry, to the grid only when focusList is set, and otherwise nowhere.
    // requestFocus throws if the requester is not attached yet, which runCatching swallows.
    scope.launch {
        runCatching { grid.scrollToItem(0) }
        loading.value = false
        val target = if (categoryId == null) filterFocusRequester else if (focusList) listFocusRequester else null
        runCatching { target?.requestFocus() }
    }
}

/** Scrolls the grid so that the item at [index] is shown, from above when [direction] is negative. */
suspend fun bringGridItemIntoView(grid: LazyGridState, index: Int, direction: Int) {
    // This is the set of items from the grid's last layout.
    val visible = grid.layoutInfo.visibleItemsInfo
    if (visible.any { it.index == index }) return
    // The span counts the items visible in the last layout, with a floor of 1. With 12 visible and
    // direction 1, index 30 scrolls to 19 so the item lands near the bottom, while index 5 gives
    // -6, clamped to 0. With a negative direction, index 30 becomes the first item.
    val span = visible.size.coerceAtLeast(1)
    grid.scrollToItem(if (direction < 0) index else (index - span + 1).coerceAtLeast(0))
}
