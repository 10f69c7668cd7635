/*
 * Adds one lazy-list row per episode to a LazyListScope. Rows are keyed by episode id, so each row
 * keeps its state when episodes are added, removed or reordered. A single EpisodeListItemContent
 * instance receives every input and draws the row for each index it is given.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import com.zallafen.iptv.core.model.Episode
import androidx.compose.foundation.lazy.LazyListScope
import unnamed.EpisodeListItemContent
import unnamed.SeriesPlayerStyles

internal class EpisodeListBuilder(
    private val episodes: List<Episode>,
    private val selectedEpisodeId: Int?,
    private val progressByEpisode: Map<Int, Float>,
    private val focusRequester: FocusRequester,
    private val styles: SeriesPlayerStyles,
    private val selectedEpisodeState: State<Int?>,
    private val model: SeriesPlayerViewModel,
    private val menuVisible: MutableState<Boolean>
) {
    operator fun invoke(scope: LazyListScope) {
        scope.items(
            count = episodes.size,
            key = { index -> episodes[index].id },
            contentType = { null },
            itemContent = { index -> EpisodeListItemContent(
                episodes,
                selectedEpisodeId,
                progressByEpisode,
                focusRequester,
                styles,
                selectedEpisodeState,
                model,
                menuVisible
            ).invoke(this, index, currentComposer, 0) }
        )
    }
}
