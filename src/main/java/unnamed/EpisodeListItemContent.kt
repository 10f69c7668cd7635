package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zallafen.iptv.core.model.Episode
import com.zallafen.iptv.feature.series.impl.EpisodeKeyHandler
import com.zallafen.iptv.feature.series.impl.PlayEpisodeAction
import com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel

private val Accent = Color(0xFFE53935)

/**
 * One row of the player's episode panel: a card with the thumbnail (episode number, duration, a
 * check mark from 90 % watched, else a progress bar past 5 %, "Now Playing" on the current
 * episode), the title, "S1 E3 | date" and up to two lines of plot. Confirm or a click plays the
 * episode and closes the panel (EpisodeKeyHandler, PlayEpisodeAction). Only the selected row
 * carries the focus requester.
 */
class EpisodeListItemContent(
    private val episodes: List<Episode>,
    private val selectedEpisodeId: Int?,
    private val progressByEpisode: Map<Int, Float>,
    private val focusRequester: FocusRequester,
    private val styles: SeriesPlayerStyles,
    private val currentEpisodeIdState: State<Int?>,
    private val viewModel: SeriesPlayerViewModel,
    private val menuVisible: MutableState<Boolean>,
) {
    @Composable
    fun Content(items: LazyItemScope, index: Int) {
        val episode = episodes[index]
        val isCurrent = episode.id == currentEpisodeIdState.value
        val isSelected = selectedEpisodeId != null && episode.id == selectedEpisodeId
        val progress = progressByEpisode[episode.id] ?: 0f
        val isWatched = progress >= 0.9f
        val interactionSource = remember { MutableInteractionSource() }
        val pressed by interactionSource.collectIsPressedAsState()
        val focused by interactionSource.collectIsFocusedAsState()
        val highlighted = pressed || focused
        val shape = RoundedCornerShape(12.dp)
        val fontFamily = LocalAppFontFamily.current
        val badgeShape = RoundedCornerShape(4.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(Color.White.copy(alpha = if (highlighted) 0.15f else if (isCurrent) 0.08f else 0.03f), shape)
                .then(
                    when {
                        highlighted -> Modifier.border(2.dp, Color.White.copy(alpha = 0.8f), shape)
                        isCurrent -> Modifier.border(2.dp, Accent, shape)
                        else -> Modifier
                    },
                )
                .then(if (isSelected) Modifier.focusRequester(focusRequester) else Modifier)
                .onKeyEvent { EpisodeKeyHandler(viewModel, episode, menuVisible).invoke(it) as Boolean }
                .clickable(interactionSource = interactionSource, indication = null) {
                    PlayEpisodeAction(viewModel, episode, menuVisible).invoke()
                }
                .focusable(interactionSource = interactionSource)
                .padding(styles.padding),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(styles.padding)) {
                Box(
                    Modifier
                        .size(styles.thumbnailWidth, styles.thumbnailHeight)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.White.copy(alpha = 0.04f)),
                ) {
                    if (episode.thumbnail.isNotBlank()) {
                        AsyncImage(
                            model = episode.thumbnail,
                            contentDescription = episode.title,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    }
                    Text(
                        "E${episode.episodeNum}",
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(4.dp)
                            .clip(badgeShape)
                            .background(Color.White.copy(alpha = 0.25f))
                            .padding(horizontal = 4.dp, vertical = 1.dp),
                        color = Color.White,
                        fontSize = styles.textSize * 0.85f,
                        fontFamily = fontFamily,
                    )
                    if (episode.duration.isNotBlank()) {
                        Text(
                            episode.duration,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(4.dp)
                                .clip(badgeShape)
                                .background(Color.Black.copy(alpha = 0.6f))
                                .padding(horizontal = 4.dp, vertical = 1.dp),
                            color = Color.White,
                            fontSize = styles.textSize * 0.8f,
                            fontWeight = FontWeight.Bold,
                            fontFamily = fontFamily,
                        )
                    }
                    if (isWatched && !isCurrent) {
                        Text(
                            "\u2713",
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(4.dp)
                                .clip(CircleShape)
                                .background(Color(0xFF2ECC71))
                                .padding(horizontal = 4.dp, vertical = 1.dp),
                            color = Color.White,
                            fontSize = styles.textSize * 0.9f,
                            fontWeight = FontWeight.Bold,
                            fontFamily = fontFamily,
                        )
                    }
                    if (!isWatched && !isCurrent && progress > 0.05f) {
                        Box(
                            Modifier
                                .align(Alignment.BottomStart)
                                .fillMaxWidth()
                                .height(3.dp)
                                .background(Color.Black.copy(alpha = 0.45f)),
                        ) {
                            Box(Modifier.fillMaxHeight().fillMaxWidth(progress.coerceIn(0f, 1f)).background(Color.White))
                        }
                    }
                    if (isCurrent) {
                        Box(
                            Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                "\u25b6 Now Playing",
                                color = Color.White,
                                fontSize = styles.textSize,
                                fontWeight = FontWeight.Bold,
                                fontFamily = fontFamily,
                            )
                        }
                    }
                }
                Column(Modifier.weight(1f)) {
                    Text(
                        episode.title,
                        color = if (isCurrent) Color.White else Color.White.copy(alpha = 0.85f),
                        fontSize = styles.titleTextSize,
                        fontWeight = FontWeight.Bold,
                        fontFamily = fontFamily,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    val details = mutableListOf("S${episode.seasonNumber} E${episode.episodeNum}")
                    if (episode.releaseDate.isNotBlank()) details.add(episode.releaseDate)
                    Text(
                        details.joinToString(" | "),
                        color = Color.White.copy(alpha = 0.3f),
                        fontSize = styles.textSize,
                        fontFamily = fontFamily,
                    )
                }
            }
            if (episode.plot.isNotBlank()) {
                Text(
                    episode.plot,
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color.White.copy(alpha = 0.2f),
                    fontSize = styles.textSize,
                    fontFamily = fontFamily,
                    lineHeight = styles.titleTextSize,
                    maxLines = 2,
                )
            }
        }
    }
}
