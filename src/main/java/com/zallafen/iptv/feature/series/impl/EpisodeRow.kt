package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zallafen.iptv.core.model.Episode

/** The episode row of the detail screen, for the decompiled list items (EpisodeGridItems). */
@Composable
fun PublicEpRow(
    episode: Episode,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    isWatched: Boolean = false,
) = EpRow(episode, onClick, modifier, progress, isWatched)
