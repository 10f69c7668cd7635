/*
 * Renders a side panel listing the episodes of the currently selected episode's season, with a
 * header title, a close button and a scrollable list. It reads episodes, selection and watch
 * progress from State objects passed in, so it recomposes when those change. It closes itself by
 * setting isMenuOpen to false, from the Back key, the close button's key press or its click. The
 * list rows are built by EpisodeGridItems, which receives the filtered episodes, the highlighted
 * id and this season's progress map.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.launch
import unnamed.LocalAppFontFamily

@Composable
fun AnimatedVisibilityScope.EpisodePanelContent(
    style: EpisodePanelStyle,
    isMenuOpen: MutableState<Boolean>,
    episodesState: State<List<com.zallafen.iptv.core.model.Episode>>,
    selectedEpisodeIdState: State<Int>,
    progressMapState: State<Map<Int, Map<Int, Float>>>,
    seasonIndex: Int,
    viewModel: SeriesPlayerViewModel
) {
    // Back is handled on the whole column, so it closes the panel whenever a focused child inside
    // does not consume the key first; returning true stops the event from reaching outer handlers.
    Column(
        modifier = Modifier
            .width(style.width)
            .fillMaxHeight()
            .background(Color(0xF0140A0B))
            .border(1.dp, Color.White.copy(alpha = 0.06f), RoundedCornerShape(0))
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown && event.key == Key.Back) {
                    isMenuOpen.value = false
                    true
                } else {
                    false
                }
            }
    ) {
        val episodes by episodesState
        val selectedEpisodeId by selectedEpisodeIdState
        // If the selected id is not among the episodes, selectedSeason is null and the panel shows
        // every episode unfiltered; for example, with a selected episode in season 2, only season
        // 2 entries remain.
        val selectedEpisode = episodes.find { it.id == selectedEpisodeId }
        val selectedSeason = selectedEpisode?.seasonNumber
        val seasonEpisodes = remember(selectedSeason, episodes) {
            if (selectedSeason == null) episodes else episodes.filter { it.seasonNumber == selectedSeason }
        }
        // Progress is looked up by the seasonIndex parameter, not by selectedSeason, and an absent
        // entry yields an empty map, so rows simply get no progress.
        val progressForSeason = progressMapState.value[seasonIndex] ?: emptyMap<Int, Float>()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(style.headerPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = if (selectedSeason != null) {
                    "Episodes · Season $selectedSeason"
                } else {
                    "Episodes"
                },
                color = Color.White,
                fontSize = style.titleFontSize,
                fontFamily = LocalAppFontFamily.current
            )
            // One interaction source is shared by clickable and focusable, so the focus state
            // collected here drives the button's highlighted background and border.
            val interactionSource = remember { MutableInteractionSource() }
            val isFocused by interactionSource.collectIsFocusedAsState()
            Box(
                modifier = Modifier
                    .size(style.closeButtonSize)
                    .clip(CircleShape)
                    .background(if (isFocused) Color.White.copy(alpha = 0.25f) else Color.White.copy(alpha = 0.1f))
                    .border(
                        1.dp,
                        if (isFocused) Color.White.copy(alpha = 0.8f) else Color.White.copy(alpha = 0.1f),
                        CircleShape
                    )
                    .onKeyEvent { event ->
                        if (event.type == KeyEventType.KeyDown &&
                            (event.key == Key.DirectionCenter || event.key == Key.Enter)
                        ) {
                            isMenuOpen.value = false
                            true
                        } else {
                            false
                        }
                    }
                    .clickable(interactionSource = interactionSource, indication = null) {
                        isMenuOpen.value = false
                    }
                    .focusable(interactionSource = interactionSource),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.size(style.closeIconSize),
                    tint = Color.White
                )
            }
        }

        val scope = rememberCoroutineScope()
        val focusRequester = remember { FocusRequester() }
        val listState = rememberLazyListState()
        // Falls back to index 0 when the selected id is not in the season list, so the first
        // episode is highlighted; with an empty list, getOrNull returns null and no row is marked.
        val selectedIndex = seasonEpisodes.indexOfFirst { it.id == selectedEpisodeId }.takeIf { it >= 0 } ?: 0
        val focusedEpisodeId = seasonEpisodes.getOrNull(selectedIndex)?.id
        // Desplaza la lista hasta el episodio seleccionado cuando cambia la lista
        LaunchedEffect(seasonEpisodes) {
            // The effect is keyed only on seasonEpisodes, so changing the selected id within the
            // same list does not scroll again; the scroll runs in the remembered composition
            // scope.
            scope.launch { DelayedActionCoroutine(listState, selectedIndex, focusRequester) }
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = style.listPadding),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(style.listPadding * 0.7f)
        ) {
            EpisodeListBuilder(
                episodes = seasonEpisodes,
                selectedEpisodeId = focusedEpisodeId,
                progressByEpisode = progressForSeason,
                focusRequester = focusRequester,
                styles = style,
                selectedEpisodeState = selectedEpisodeIdState,
                model = viewModel,
                menuVisible = isMenuOpen
            ).invoke(this)
        }
    }
}
