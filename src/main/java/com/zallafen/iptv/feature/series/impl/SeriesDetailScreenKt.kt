/*
 * Renders a series detail screen in Jetpack Compose. A route collects the view model's flows and
 * passes plain values and callbacks to a stateless screen, which draws one layout per UI state.
 * For a loaded series, the screen builds the season list from the episode map's string keys. It
 * marks each season as holding the last played episode or as fully watched, and selects the last
 * played season once per series id. A saveable flag switches between a header view (season button,
 * favorite button, chips, thumbnails) and a two-pane picker of seasons and episode rows.
 * FocusRequesters, mostly fired after a 100 ms delay, put D-pad focus on a sensible target each
 * time a view appears.
 */
@file:JvmName("SeriesDetailScreenKt")

package com.zallafen.iptv.feature.series.impl

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.zallafen.iptv.core.designsystem.component.ErrorState
import com.zallafen.iptv.core.designsystem.component.LoadingIndicator
import unnamed.LocalAppFontFamily
import com.zallafen.iptv.core.designsystem.theme.LocalDimens
import com.zallafen.iptv.core.model.Episode
import com.zallafen.iptv.core.model.Season
import kotlinx.coroutines.delay

/**
 * All data arrives as parameters and all actions leave through callbacks. The only state held here
 * is the selected season index, the picker flag and the auto-select flag, all in rememberSaveable
 * so they outlive configuration changes. lastIndex is compared with episode ids, not list
 * positions, and 0 means nothing was played. progressMap maps an episode id to a watched fraction,
 * where 0.9 or more counts as watched.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SeriesDetailScreen(
    uiState: SeriesDetailUiState,
    seriesId: Int,
    onEpisodeClick: (Int, Int) -> Unit,
    isFavorite: Boolean = false,
    onFavoriteClick: () -> Unit = {},
    metadata: Map<String, String> = emptyMap(),
    backdropOverride: String? = null,
    onBackdropClick: (url: String) -> Unit = {},
    progressMap: Map<Int, Float> = emptyMap(),
    lastIndex: Int = 0,
) {
    // Each of the three handled states builds its own tree, and all season and episode logic lives
    // in the Loaded branch. Any state outside these three draws nothing.
    when (uiState) {
        is SeriesDetailUiState.Loading -> Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF180D0E)),
        ) {
            // While loading, a non-blank override image is already drawn behind the spinner. It
            // uses the same size, alignment and two gradients as the Loaded backdrop, so both
            // states show the image in the same place.
            if (!backdropOverride.isNullOrBlank()) {
                // The image fills only the top-right 65% by 65% of the screen. The two gradient
                // layers drawn after it fade its left and bottom edges into the page background.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.65f)
                        .fillMaxHeight(0.65f)
                        .align(Alignment.TopEnd),
                ) {
                    AsyncImage(
                        model = backdropOverride,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                    // The horizontal gradient runs from the background color at the left to
                    // transparent at the right. It hides the image's left edge; the next layer
                    // does the same for the bottom edge.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(Brush.horizontalGradient(listOf(Color(0xFF180D0E), Color.Transparent))),
                    )
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xFF180D0E)))),
                    )
                }
            }
            // Drawn last in the Box, so the spinner sits above the backdrop layers.
            LoadingIndicator()
        }

        is SeriesDetailUiState.Error -> ErrorState(uiState.message)

        is SeriesDetailUiState.Loaded -> {
            val info = uiState.info

            // This is a position in seasons, not a season number. It starts at 0 and changes only
            // through the auto-select effect or a click on a season row.
            var selectedSeasonIndex by rememberSaveable { mutableIntStateOf(0) }
            // When true, the Column below shows the two-pane picker instead of the header buttons
            // and thumbnails.
            var seasonPickerOpen by rememberSaveable { mutableStateOf(false) }

            // Back closes the picker only while it is open. When the picker is closed the handler
            // is disabled, so Back reaches the next handler.
            BackHandler(enabled = seasonPickerOpen) { seasonPickerOpen = false }

            // Seasons are rebuilt from the episode keys so that every key with episodes gets an entry.
            val seasons = if (info.episodes.isNotEmpty()) {
                // Keys sort by numeric value, and non-numeric keys count as 0, which puts them
                // first: keys "10", "2", "x" give "x", "2", "10". selectedSeasonKey repeats this
                // exact sort, so a picker index points to the same key in both places.
                info.episodes.keys
                    .sortedBy { it.toIntOrNull() ?: 0 }
                    .map { key ->
                        val number = key.toIntOrNull() ?: 1
                        // A non-numeric key gets season number 1 here. The first metadata season
                        // with that number supplies the name, air date and cover; when none
                        // matches, the defaults below apply.
                        val season = info.seasons.firstOrNull { it.number == number }
                        // The episode count prefers the real list size for the key, then the
                        // metadata count, then 0. A missing or blank name becomes "Season " plus
                        // the raw key, e.g. "Season 03" for key "03".
                        Season(
                            number = number,
                            name = season?.name?.takeIf { !it.isBlank() } ?: "Season $key",
                            airDate = season?.airDate ?: "",
                            episodeCount = info.episodes[key]?.size ?: season?.episodeCount ?: 0,
                            cover = season?.cover ?: "",
                        )
                    }
            } else {
                // With an empty episode map, the metadata seasons are used unchanged.
                info.seasons
            }

            // Re-keys the episode lists by integer season number so they can be compared with
            // Season.number and lastSeasonNumber. Non-numeric keys map to -1. If two keys parse to
            // the same number, such as "1" and "01", associate keeps the later entry.
            val episodesBySeason = remember(info) {
                info.episodes.entries.associate { (key, value) -> (key.toIntOrNull() ?: -1) to value }
            }

            // Scans every season's episodes for the id lastIndex and returns that season's number.
            // The result is null when lastIndex is 0 or when no episode has that id.
            val lastSeasonNumber = remember(lastIndex, episodesBySeason) {
                if (lastIndex != 0) {
                    episodesBySeason.entries.firstOrNull { (_, episodes) ->
                        episodes.any { it.id == lastIndex }
                    }?.key
                } else {
                    null
                }
            }

            // 1 = season holding the last played episode, 2 = every episode watched, 0 = otherwise.
            val seasonWatchStates = remember(progressMap, lastSeasonNumber, episodesBySeason) {
                // The last-played check runs first, so that season reads 1 even if all its
                // episodes are done. For example, progress 0.95 and 0.9 on a season's two episodes
                // gives 2, while 0.95 and 0.89 gives 0. An empty season is never 2, and an episode
                // missing from progressMap counts as 0.
                episodesBySeason.mapValues { (number, episodes) ->
                    when {
                        number == lastSeasonNumber -> 1
                        episodes.isNotEmpty() && episodes.all { (progressMap[it.id] ?: 0f) >= 0.9f } -> 2
                        else -> 0
                    }
                }
            }

            // Keyed on seriesId, so a different series gets a fresh flag and can auto-select
            // again. Once the flag is true, later changes to the last played episode no longer
            // move the user's selection.
            var seasonAutoSelected by rememberSaveable(seriesId) { mutableStateOf(false) }

            // Reruns whenever the last played season or the season list changes. While
            // lastSeasonNumber is null the flag stays false, so a later run can still select. Once
            // a season is known, the flag is set even if no Season has that number; in that case
            // the index stays where it was.
            LaunchedEffect(lastSeasonNumber, seasons) {
                if (!seasonAutoSelected) {
                    if (lastSeasonNumber != null) {
                        val index = seasons.indexOfFirst { it.number == lastSeasonNumber }
                        if (index >= 0) {
                            selectedSeasonIndex = index
                        }
                        seasonAutoSelected = true
                    }
                }
            }

            // Fixed labels. Each is joined with the series name into a chip, such as the name
            // followed by " Official Trailer".
            val trailerLabels = remember { listOf("Official Trailer", "Official Clip", "Final Trailer") }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF180D0E)),
            ) {
                // A non-null override is used even when it is blank, and a blank value leads to
                // the gradient branch below. With no override, a blank backdrop falls back to the
                // cover.
                val backdrop = backdropOverride ?: info.details.backdrop.ifBlank { info.details.cover }
                if (!backdrop.isBlank()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.65f)
                            .fillMaxHeight(0.65f)
                            .align(Alignment.TopEnd),
                    ) {
                        AsyncImage(
                            model = backdrop,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                        Box(
                            Modifier
                                .fillMaxSize()
                                .background(Brush.horizontalGradient(listOf(Color(0xFF180D0E), Color.Transparent))),
                        )
                        Box(
                            Modifier
                                .fillMaxSize()
                                .background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xFF180D0E)))),
                        )
                    }
                } else {
                    // With no image, a radial gradient of radius 1200 px fills the whole screen
                    // instead of the cropped top-right box.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(
                                Brush.radialGradient(
                                    listOf(Color(0xFF3A050C), Color(0xFF240509), Color(0xFF000000)),
                                    radius = 1200f,
                                ),
                            ),
                    )
                }

                // The header sits on top, followed by either the picker row or the button row and
                // its list. The weight(1f) children below take whatever height the header leaves.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Header
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // Title
                        Text(
                            info.details.name,
                            color = Color.White,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = LocalAppFontFamily.current,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Spacer(Modifier.height(6.dp))
                        // Rating, genre and year chips
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Each chip appears only when its field is non-blank; the rating chip
                            // alone is highlighted.
                            if (!info.details.rating.isBlank()) {
                                Badge("★ ${info.details.rating}", highlighted = true)
                            }
                            if (!info.details.genre.isBlank()) {
                                // Shows only the first two comma-separated genres, trimmed:
                                // "Drama, Crime, Mystery" gives "Drama" and "Crime".
                                info.details.genre.split(",").take(2).forEach { genre ->
                                    Badge(genre.trim())
                                }
                            }
                            if (!info.details.releaseDate.isBlank()) {
                                // take(4) keeps the first four characters, which is the year for a
                                // YYYY-MM-DD value.
                                Badge(info.details.releaseDate.take(4))
                            }
                        }
                        Spacer(Modifier.height(8.dp))
                        // Synopsis
                        if (!info.details.plot.isBlank()) {
                            // The plot is limited to two lines with an ellipsis, so the header
                            // cannot push the lists off screen.
                            Text(
                                info.details.plot,
                                color = Color.White.copy(alpha = 0.85f),
                                fontSize = 13.sp,
                                fontFamily = LocalAppFontFamily.current,
                                lineHeight = 18.sp,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }

                    if (seasonPickerOpen) {
                        // weight(1f) gives the two panes all the height under the header. Inside
                        // the row, the weights split the width 28 to 72 after the 24.dp gap.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            horizontalArrangement = Arrangement.spacedBy(24.dp),
                        ) {
                            Column(
                                modifier = Modifier
                                    .weight(0.28f)
                                    .fillMaxHeight(),
                            ) {
                                Text(
                                    "Seasons",
                                    modifier = Modifier.padding(bottom = 8.dp),
                                    color = Color.White,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = LocalAppFontFamily.current,
                                )

                                // The pulse runs three cycles from alpha 1 down to 0.2 and back,
                                // 1.5 s per cycle, then rests at 1. It starts over each time the
                                // picker opens, because this branch leaves composition when the
                                // picker closes and the remembered Animatable is discarded.
                                val seasonPulse = remember { Animatable(1f) }
                                LaunchedEffect(Unit) {
                                    repeat(3) {
                                        seasonPulse.animateTo(0.2f, tween(750))
                                        seasonPulse.animateTo(1f, tween(750))
                                    }
                                }
                                // Reading value during composition makes this pane recompose on
                                // every animation frame. Only the row whose watch state is 1
                                // applies it.
                                val pulseAlpha = seasonPulse.value

                                // The requester is attached only to the selected season row. The
                                // 100 ms delay gives the LazyColumn time to lay out that row
                                // before focus is requested.
                                val seasonFocusRequester = remember { FocusRequester() }
                                LaunchedEffect(Unit) {
                                    delay(100)
                                    try {
                                        seasonFocusRequester.requestFocus()
                                    } catch (_: Exception) {
                                        // The focus target may not be attached yet.
                                    }
                                }

                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    verticalArrangement = Arrangement.spacedBy(6.dp),
                                ) {
                                    // The row index is found with indexOf, which relies on Season
                                    // equality. A click stores that index as selectedSeasonIndex,
                                    // which changes the episode pane and triggers its
                                    // scroll-and-focus effect.
                                    items(seasons) { season ->
                                        val index = seasons.indexOf(season)
                                        val isSelected = index == selectedSeasonIndex
                                        // Looks up the watch state by season number in the
                                        // re-keyed map, defaulting to 0. State 2 appends a check
                                        // mark to the name, and state 1 makes the row pulse.
                                        val watchState = seasonWatchStates[season.number] ?: 0
                                        Text(
                                            if (watchState == 2) "${season.name} ✓" else season.name,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .then(
                                                    if (isSelected) {
                                                        // Only the selected row carries the requester, so
                                                        // focus opens on the current season rather than the
                                                        // first row.
                                                        Modifier.focusRequester(seasonFocusRequester)
                                                    } else {
                                                        Modifier
                                                    },
                                                )
                                                .alpha(if (watchState == 1) pulseAlpha else 1f)
                                                .clip(RoundedCornerShape(8.dp))
                                                .background(if (isSelected) Color.White else Color(0xFF1E1E1E))
                                                .clickable { selectedSeasonIndex = index }
                                                .padding(horizontal = 12.dp, vertical = 10.dp),
                                            color = if (isSelected) Color(0xFF240A0D) else Color.White,
                                            fontSize = 13.sp,
                                        )
                                    }
                                }
                            }

                            // The key is taken from the episode keys in the same order the seasons
                            // were built from, so keys like "01" or non-numeric keys still match.
                            // With no seasons it falls back to the first episode key, and
                            // with no keys it uses "", which gives an empty list.
                            val selectedSeasonKey = info.episodes.keys.sortedBy { it.toIntOrNull() ?: 0 }.getOrNull(selectedSeasonIndex)
                                ?: seasons.getOrNull(selectedSeasonIndex)?.number?.toString()
                                ?: info.episodes.keys.firstOrNull()
                                ?: ""
                            // The lookup uses the raw string key, so keys such as "01" still find
                            // their list. A key with no entry gives an empty list, and the pane
                            // stays empty.
                            val episodes = info.episodes[selectedSeasonKey] ?: emptyList()
                            // One list state serves every season. The effect below repositions it
                            // whenever the selection changes.
                            val episodeListState = rememberLazyListState()
                            val episodeFocusRequester = remember { FocusRequester() }
                            // The position of the last played episode in this season. When it is
                            // not in this season, indexOfFirst returns -1 and coerceAtLeast turns
                            // that into 0. For example, if lastIndex matches the third episode,
                            // the value is 2.
                            val initialEpisodeIndex = episodes.indexOfFirst { it.id == lastIndex }.coerceAtLeast(0)

                            // Runs when the picker opens and on every season change. The scroll
                            // must happen before the focus request: a row outside the viewport is
                            // not composed, so its requester is not attached and focusing it would
                            // fail.
                            LaunchedEffect(selectedSeasonIndex) {
                                episodeListState.scrollToItem(initialEpisodeIndex)
                                try {
                                    episodeFocusRequester.requestFocus()
                                } catch (_: Exception) {
                                    // The focus target may not be attached yet.
                                }
                            }

                            // weight(0.72f) pairs with the season column's 0.28f, so the panes
                            // always keep the same width ratio.
                            LazyColumn(
                                modifier = Modifier
                                    .weight(0.72f)
                                    .fillMaxHeight(),
                                state = episodeListState,
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                // Rows are keyed by episode id. LazyColumn rejects duplicate keys,
                                // so ids must be unique within one season.
                                items(count = episodes.size, key = { episodes[it].id }) { index ->
                                    val episode = episodes[index]
                                    // The click reports seriesId and the episode's id, not its
                                    // list position. isWatched is true only for the row whose id
                                    // equals lastIndex, which EpRow shows with a "CONTINUE" label
                                    // and a thicker border.
                                    EpRow(
                                        episode = episode,
                                        onClick = { onEpisodeClick(seriesId, episode.id) },
                                        modifier = if (index == initialEpisodeIndex) {
                                            Modifier.focusRequester(episodeFocusRequester)
                                        } else {
                                            Modifier
                                        },
                                        progress = progressMap[episode.id] ?: 0f,
                                        isWatched = episode.id == lastIndex,
                                    )
                                }
                            }
                        }
                    } else {
                        // The header view's controls: the season button opens the picker, and the
                        // favorite button toggles through the caller.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The same interaction source goes to clickable and focusable, so
                            // collectIsFocusedAsState reflects this box's focus and drives its
                            // colors.
                            val seasonButtonFocusRequester = remember { FocusRequester() }
                            val seasonButtonInteraction = remember { MutableInteractionSource() }
                            val seasonButtonFocused by seasonButtonInteraction.collectIsFocusedAsState()

                            // Puts default focus on the season button 100 ms after this branch
                            // appears. Since the branch is rebuilt when the picker closes, focus
                            // comes back here after the picker closes.
                            LaunchedEffect(Unit) {
                                delay(100)
                                try {
                                    seasonButtonFocusRequester.requestFocus()
                                } catch (_: Exception) {
                                    // The focus target may not be attached yet.
                                }
                            }

                            // Both stops of the focused gradient are the same color, so it paints
                            // as a solid fill. Unfocused, the button uses the dark fill.
                            val seasonButtonBackground = if (seasonButtonFocused) {
                                Modifier.background(Brush.horizontalGradient(listOf(Color(0xFFFFFFFF), Color(0xFFFFFFFF))))
                            } else {
                                Modifier.background(Color(0xFF1E1E1E))
                            }
                            // The focused border is fully opaque; the unfocused border is faint at
                            // 15% alpha.
                            val seasonButtonBorder = if (seasonButtonFocused) {
                                Modifier.border(1.dp, Color.White, RoundedCornerShape(8.dp))
                            } else {
                                Modifier.border(1.dp, Color.White.copy(alpha = 0.15f), RoundedCornerShape(8.dp))
                            }

                            // focusRequester comes before focusable in the chain, so the requester
                            // attaches to this box's focus target. With indication set to null,
                            // the only visual feedback is the focus-driven background and border.
                            Box(
                                modifier = Modifier
                                    .focusRequester(seasonButtonFocusRequester)
                                    .clip(RoundedCornerShape(8.dp))
                                    .then(seasonButtonBackground)
                                    .then(seasonButtonBorder)
                                    .clickable(
                                        interactionSource = seasonButtonInteraction,
                                        indication = null,
                                    ) { seasonPickerOpen = true }
                                    .focusable(interactionSource = seasonButtonInteraction)
                                    .padding(horizontal = 20.dp, vertical = 10.dp),
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text(
                                        "☰",
                                        color = if (seasonButtonFocused) Color(0xFF240A0D) else Color.White.copy(alpha = 0.7f),
                                        fontSize = 14.sp,
                                    )
                                    Text(
                                        "Select Season",
                                        color = if (seasonButtonFocused) Color(0xFF240A0D) else Color.White.copy(alpha = 0.7f),
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = LocalAppFontFamily.current,
                                    )
                                }
                            }

                            // Same focus styling as the season button, but with no requester, so
                            // this button gets focus only through D-pad movement.
                            val favoriteInteraction = remember { MutableInteractionSource() }
                            val favoriteFocused by favoriteInteraction.collectIsFocusedAsState()
                            val favoriteBackground = if (favoriteFocused) {
                                Modifier.background(Brush.horizontalGradient(listOf(Color(0xFFFFFFFF), Color(0xFFFFFFFF))))
                            } else {
                                Modifier.background(Color(0xFF1E1E1E))
                            }
                            val favoriteBorder = if (favoriteFocused) {
                                Modifier.border(1.dp, Color.White, RoundedCornerShape(8.dp))
                            } else {
                                Modifier.border(1.dp, Color.White.copy(alpha = 0.15f), RoundedCornerShape(8.dp))
                            }

                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(8.dp))
                                    .then(favoriteBackground)
                                    .then(favoriteBorder)
                                    .clickable(
                                        interactionSource = favoriteInteraction,
                                        indication = null,
                                    ) { onFavoriteClick() }
                                    .focusable(interactionSource = favoriteInteraction)
                                    .padding(horizontal = 12.dp, vertical = 10.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                // The heart comes only from isFavorite. A click just calls
                                // onFavoriteClick, and the icon changes when the caller passes a
                                // new value back.
                                Text(
                                    if (isFavorite) "❤️" else "🤍",
                                    fontSize = 14.sp,
                                )
                            }
                        }

                        // Fills the height under the button row, so the chips, cast and thumbnails
                        // scroll while the header stays fixed.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            // Three chips, each made of the series name plus one label. They have
                            // no click handlers.
                            item {
                                FlowRow(
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                ) {
                                    trailerLabels.forEach { label ->
                                        Badge("${info.details.name} $label")
                                    }
                                }
                            }

                            // The cast item is added only when the map has entries, so an empty
                            // map leaves no gap in the list.
                            if (metadata.isNotEmpty()) {
                                // The cast: each name with its TMDB photo (SeriesDetailViewModel.metadata).
                                item { CastListSection(metadata).invoke(this, currentComposer, 0) }
                            }

                            // Collects up to 12 distinct, non-blank thumbnails across all seasons,
                            // in map and episode order. For example, 20 episodes that share 3
                            // images give 3 tiles.
                            val thumbnails = info.episodes.values
                                .flatten()
                                .map { it.thumbnail }
                                .filter { !it.isBlank() }
                                .distinct()
                                .take(12)
                            // When no episode has a thumbnail, the row is left out entirely
                            // instead of showing up empty.
                            if (thumbnails.isNotEmpty()) {
                                item {
                                    // A plain horizontally scrolling Row is enough here, because
                                    // take(12) caps the tiles. A click on a tile passes its URL to
                                    // onBackdropClick.
                                    Row(
                                        modifier = Modifier.horizontalScroll(rememberScrollState()),
                                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    ) {
                                        thumbnails.forEach { url ->
                                            AsyncImage(
                                                model = url,
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .width(160.dp)
                                                    .height(90.dp)
                                                    .clip(RoundedCornerShape(8.dp))
                                                    .clickable { onBackdropClick(url) },
                                                contentScale = ContentScale.Crop,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        else -> {}
    }
}

/**
 * Connects SeriesDetailViewModel to the screen. Each flow is collected with
 * collectAsStateWithLifecycle, which stops collecting while the lifecycle is below STARTED. The
 * per-series progress and last-episode maps are narrowed to this seriesId before they are passed
 * down.
 */
@Composable
fun SeriesDetailRoute(
    seriesId: Int,
    onEpisodeClick: (Int, Int) -> Unit,
    viewModel: SeriesDetailViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val favoriteIds by viewModel.favoriteIds.collectAsStateWithLifecycle()
    val metadata by viewModel.metadata.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()
    val episodeProgress by viewModel.episodeProgress.collectAsStateWithLifecycle()
    val lastEpisodeIndexes by viewModel.lastEpisodeIndexes.collectAsStateWithLifecycle()

    // Runs on first composition and again whenever seriesId changes.
    LaunchedEffect(seriesId) {
        // Reads the StateFlow value as it stands when the effect runs, not the delegate collected
        // above.
        val currentState = viewModel.uiState.value
        // When seriesId equals viewModel.loadedSeriesId and the state is already Loaded, that state is
        // handed to loadSeriesInfo. Otherwise loading starts from null.
        if (seriesId == viewModel.loadedSeriesId && currentState is SeriesDetailUiState.Loaded) {
            viewModel.loadSeriesInfo(seriesId, currentState)
        } else {
            viewModel.loadSeriesInfo(seriesId, null)
        }
    }

    // isFavorite is a membership test on the favorite id set. When this series has no entry,
    // progress defaults to an empty map and the last episode to zeroIndex.
    SeriesDetailScreen(
        uiState = uiState,
        seriesId = seriesId,
        onEpisodeClick = onEpisodeClick,
        isFavorite = seriesId in favoriteIds,
        onFavoriteClick = { viewModel.toggleFavorite(seriesId) },
        metadata = metadata,
        backdropOverride = errorMessage,
        onBackdropClick = viewModel::selectBackdrop,
        progressMap = episodeProgress[seriesId] ?: emptyMap(),
        lastIndex = lastEpisodeIndexes[seriesId] ?: zeroIndex,
    )
}

/**
 * A pill-shaped chip: RoundedCornerShape(50) is 50 percent, which fully rounds the ends.
 * highlighted changes only the background, border and text colors. The padding scales with the
 * theme spacing, e.g. 10.dp spacing gives 10.dp horizontal and 4.dp vertical.
 */
@Composable
private fun Badge(
    text: String,
    highlighted: Boolean = false,
) {
    val dimens = LocalDimens.current
    Text(
        text,
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(if (highlighted) Color(0x1AFFFFFF) else Color.White.copy(alpha = 0.06f))
            .border(
                1.dp,
                if (highlighted) Color(0x22FFFFFF) else Color.White.copy(alpha = 0.03f),
                RoundedCornerShape(50),
            )
            .padding(horizontal = dimens.spacing, vertical = dimens.spacing * 0.4f),
        color = if (highlighted) Color(0xFFFFFFFF) else Color.White,
        fontSize = dimens.textSmall,
        fontWeight = FontWeight.Medium,
        fontFamily = LocalAppFontFamily.current,
    )
}

/**
 * Draws one episode as a thumbnail with badges beside the title, a season/episode line and the
 * plot. Focus or press sets highlighted, which inverts the colors, scales the row to 1.01 over 300
 * ms and overlays a play icon. Progress of 0.9 or more counts as completed, showing a check badge
 * and a dimmed title. Progress above 0.05 and below 0.9 draws a progress bar, and 0.05 or less
 * shows neither.
 */
@Composable
internal fun EpRow(
    episode: Episode,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    isWatched: Boolean = false,
) {
    val dimens = LocalDimens.current
    val interaction = remember { MutableInteractionSource() }
    val isFocused by interaction.collectIsFocusedAsState()
    val isPressed by interaction.collectIsPressedAsState()
    val highlighted = isFocused || isPressed
    val scale by animateFloatAsState(
        targetValue = if (highlighted) 1.01f else 1f,
        animationSpec = tween(300),
        label = "es",
    )
    val completed = progress >= 0.9f
    // For example, 0.5 is in progress, 0.03 shows nothing, and 0.92 is completed with no bar.
    val inProgress = !completed && progress > 0.05f

    val rowBackground = if (highlighted) {
        Modifier.background(Brush.horizontalGradient(listOf(Color(0xFFFFFFFF), Color(0xFFFFFFFF))))
    } else {
        Modifier.background(Color.White.copy(alpha = 0.03f))
    }
    // Highlight takes priority over isWatched, so a focused continue row shows the ordinary 1.dp
    // border. Otherwise the watched row gets a 1.5.dp border.
    val rowBorder = when {
        highlighted -> Modifier.border(1.dp, Color.White, RoundedCornerShape(dimens.spacing))
        isWatched -> Modifier.border(1.5.dp, Color(0xFFFFFFFF), RoundedCornerShape(dimens.spacing))
        else -> Modifier.border(1.dp, Color.Transparent, RoundedCornerShape(dimens.spacing))
    }

    // The caller's modifier is applied first, so a focusRequester passed in comes before this
    // row's focusable and attaches to it. scale runs before clip, so the rounded shape and border
    // grow along with the row.
    Row(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .scale(scale)
                .clip(RoundedCornerShape(dimens.spacing))
                .then(rowBackground)
                .then(rowBorder)
                .clickable(interactionSource = interaction, indication = null, onClick = onClick)
                .focusable(interactionSource = interaction)
                .padding(dimens.spacing * 0.75f),
        ),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacing),
        verticalAlignment = Alignment.Top,
    ) {
        // The thumbnail area keeps its size from the theme dimensions even with no image, showing
        // the faint background as a placeholder.
        Box(
            modifier = Modifier
                .width(dimens.thumbnailWidth)
                .height(dimens.thumbnailHeight)
                .clip(RoundedCornerShape(dimens.spacing * 0.75f))
                .background(Color.White.copy(alpha = 0.03f)),
        ) {
            if (!episode.thumbnail.isBlank()) {
                AsyncImage(
                    model = episode.thumbnail,
                    contentDescription = episode.title,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(dimens.spacing * 0.75f)),
                    contentScale = ContentScale.Crop,
                )
            }
            // The episode number badge is always shown in the top-left corner, whether or not an
            // image loaded.
            Text(
                "E${episode.episodeNum}",
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(dimens.spacing * 0.25f)
                    .clip(RoundedCornerShape(dimens.spacing * 0.4f))
                    .background(EpisodeBadgeColor.copy(alpha = 0.8f))
                    .padding(horizontal = dimens.spacing * 0.4f, vertical = dimens.spacing * 0.1f),
                color = Color.White,
                fontSize = dimens.textSmall * 0.85f,
                fontFamily = LocalAppFontFamily.current,
            )
            if (completed) {
                Text(
                    "✓",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(dimens.spacing * 0.25f)
                        .clip(RoundedCornerShape(50))
                        .background(Color(0xFF2ECC71))
                        .padding(horizontal = dimens.spacing * 0.4f, vertical = dimens.spacing * 0.05f),
                    color = Color.White,
                    fontSize = dimens.textSmall * 0.9f,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = LocalAppFontFamily.current,
                )
            }
            if (!episode.duration.isBlank()) {
                Text(
                    episode.duration,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(dimens.spacing * 0.25f)
                        .clip(RoundedCornerShape(dimens.spacing * 0.4f))
                        .background(Color.Black.copy(alpha = 0.5f))
                        .padding(horizontal = dimens.spacing * 0.4f),
                    color = Color.White,
                    fontSize = dimens.textSmall * 0.8f,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = LocalAppFontFamily.current,
                )
            }
            // fillMaxWidth(progress) sets the bar length, e.g. 0.4 fills 40% of the thumbnail
            // width. coerceIn keeps the fraction within 0 to 1.
            if (inProgress) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .height(3.dp)
                        .background(Color.Black.copy(alpha = 0.45f)),
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(progress.coerceIn(0f, 1f))
                            .background(Color(0xFFFFFFFF)),
                    )
                }
            }
            // Drawn last inside the thumbnail, so the darkening layer and play icon cover the
            // image and badges while the row is focused or pressed.
            if (highlighted) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.3f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        Icons.Filled.PlayArrow,
                        contentDescription = null,
                        modifier = Modifier.size(dimens.iconSize),
                        tint = Color.White,
                    )
                }
            }
        }
        Column(modifier = Modifier.weight(1f)) {
            // The "CONTINUE" label appears only on the row whose episode id matches the last
            // played id.
            if (isWatched) {
                Text(
                    "▶ CONTINUE",
                    modifier = Modifier.padding(bottom = dimens.spacing * 0.1f),
                    color = if (highlighted) Color(0xFF240A0D) else Color(0xFFFFFFFF),
                    fontSize = dimens.textSmall * 0.8f,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = LocalAppFontFamily.current,
                )
            }
            Text(
                episode.title,
                color = when {
                    // Highlight takes priority over the completed dimming, so a focused finished
                    // episode keeps the dark title on the light background.
                    highlighted -> Color(0xFF240A0D)
                    completed -> Color.White.copy(alpha = 0.65f)
                    else -> Color.White
                },
                fontSize = dimens.textBody * 1.1f,
                fontWeight = FontWeight.SemiBold,
                fontFamily = LocalAppFontFamily.current,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Built as a list so the release date is joined only when present: "S2 E5" alone, or
            // "S2 E5 | " followed by the date.
            val details = mutableListOf("S${episode.seasonNumber} E${episode.episodeNum}")
            if (!episode.releaseDate.isBlank()) {
                details.add(episode.releaseDate)
            }
            Text(
                details.joinToString(" | "),
                color = if (highlighted) Color(0xFF240A0D).copy(alpha = 0.8f) else Color.White.copy(alpha = 0.5f),
                fontSize = dimens.textSmall,
                fontFamily = LocalAppFontFamily.current,
            )
            // The plot is shown only when non-blank and is cut at two lines, keeping rows close to
            // a uniform height.
            if (!episode.plot.isBlank()) {
                Text(
                    episode.plot,
                    modifier = Modifier.padding(top = dimens.spacing * 0.15f),
                    color = if (highlighted) Color(0xFF240A0D).copy(alpha = 0.75f) else Color.White.copy(alpha = 0.45f),
                    fontSize = dimens.textSmall,
                    fontFamily = LocalAppFontFamily.current,
                    lineHeight = dimens.textBody * 1.1f,
                    maxLines = 2,
                )
            }
        }
    }
}

/**
 * The background of the episode number badge, drawn at 80% alpha over the thumbnail.
 */
private val EpisodeBadgeColor = Color(0xFF1E90FF)

/**
 * The fallback last-episode id for a series with no entry. With 0, lastSeasonNumber is null, so no
 * season is auto-selected.
 */
const val zeroIndex: Int = 0
