package unnamed

import android.content.Context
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zallafen.iptv.core.model.Season
import com.zallafen.iptv.core.model.SeriesInfo
import com.zallafen.iptv.feature.series.impl.CastLambdas
import com.zallafen.iptv.feature.series.impl.IndexStateResetAction
import com.zallafen.iptv.feature.series.impl.SeriesDetailHeader
import com.zallafen.iptv.feature.series.impl.ShareSeriesAction

// Item contents of the series detail page's rows, ported from the decompiled LabelItemLambda.java
// and SeasonListItem.java (which stay out of the build); PhotoItemLambda and ListItemContent are
// the stills' and trailers' twins of LabelItemLambda.

private val WatchedGreen = Color(0xFF2ECC71)
private val DarkText = Color(0xFF240A0D)

/** A photo tile that grows a little and gets a white border while focused. */
@Composable
private fun FocusTile(
    onClick: () -> Unit,
    width: Int,
    content: @Composable (focused: Boolean) -> Unit,
) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val scale by animateFloatAsState(if (focused) 1.08f else 1f, label = "cast")
    Column(
        modifier = Modifier
            .width(width.dp)
            .scale(scale)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .focusable(interactionSource = interaction),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { content(focused) }
}

/** One cast member: the round-cornered photo (from [labels], by name) and the name. */
class LabelItemLambda(@JvmField val items: List<String>, @JvmField val labels: Map<String, String>) {
    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        val name = items[index]
        val imageUrl = labels[name] ?: ""
        FocusTile(CastLambdas.onCastClick, 70) { focused ->
            val shape = RoundedCornerShape(24)
            Box(
                Modifier
                    .size(48.dp)
                    .clip(shape)
                    .background(Color.White.copy(alpha = 0.1f))
                    .border(2.dp, if (focused) Color.White else Color.Transparent, shape),
            ) {
                if (imageUrl.isNotBlank()) {
                    AsyncImage(model = imageUrl, contentDescription = name, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                }
            }
            Text(
                name,
                color = if (focused) Color.White else Color.White.copy(alpha = 0.5f),
                fontSize = 9.sp,
                fontWeight = if (focused) FontWeight.Bold else FontWeight.Normal,
                fontFamily = LocalAppFontFamily.current,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/** One still; a click hands its URL to [onPhotoClick]. */
class PhotoItemLambda(@JvmField val photos: List<String>, @JvmField val onPhotoClick: (String) -> Unit) {
    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        val url = photos[index]
        FocusTile({ onPhotoClick(url) }, 160) { focused ->
            val shape = RoundedCornerShape(8.dp)
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .size(160.dp, 90.dp)
                    .clip(shape)
                    .border(2.dp, if (focused) Color.White else Color.Transparent, shape),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/** One trailer card ("<series name> <label>"); a click looks the trailer up (ShareSeriesAction). */
class ListItemContent(@JvmField val labels: List<String>, @JvmField val context: Context, @JvmField val info: SeriesInfo) {
    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        val label = labels[index]
        Card(
            onClick = { ShareSeriesAction(context, info, label).invoke() },
            modifier = Modifier.size(160.dp, 90.dp),
            shape = RoundedCornerShape(8.dp),
        ) {
            SeriesDetailHeader(info, "${info.details.name} $label").Content(this)
        }
    }
}

/**
 * One season row: the name (or "S<n>"), a check mark when every episode is watched (progress 2),
 * a pulsing "WATCHING" badge on the season being watched (progress 1, dot alpha [accentAlpha]),
 * and the episode count. A click selects the row; the first row carries [focusRequester].
 */
class SeasonListItem(
    @JvmField val seasons: List<Season>,
    @JvmField val progressByNumber: Map<Int, Int>,
    @JvmField val focusRequester: FocusRequester,
    @JvmField val selectedIndex: MutableIntState,
    @JvmField val accentAlpha: Float,
) {
    @Composable
    fun SeasonItem(scope: LazyItemScope, index: Int) {
        val season = seasons[index]
        val isSelected = selectedIndex.intValue == index
        val progress = progressByNumber[season.number] ?: 0
        val isWatching = progress == 1
        val interaction = remember { MutableInteractionSource() }
        val focused by interaction.collectIsFocusedAsState()
        val highlighted = isSelected || focused
        val selectedNotWatching = isSelected && !isWatching
        val shape = RoundedCornerShape(8.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (index == 0) Modifier.focusRequester(focusRequester) else Modifier)
                .clip(shape)
                .background(
                    when {
                        focused -> Color.White
                        selectedNotWatching -> Color.White.copy(alpha = 0.15f)
                        else -> Color.White.copy(alpha = 0.04f)
                    },
                )
                .then(
                    when {
                        focused -> Modifier.border(1.dp, Color.White, shape)
                        selectedNotWatching -> Modifier.border(1.dp, Color.White.copy(alpha = 0.4f), shape)
                        else -> Modifier
                    },
                )
                .clickable(interactionSource = interaction, indication = null) { IndexStateResetAction(selectedIndex, index).invoke() }
                .focusable(interactionSource = interaction)
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val fontFamily = LocalAppFontFamily.current
            Text(
                season.name.ifBlank { "S${season.number}" },
                Modifier.weight(1f),
                color = if (focused) DarkText else if (highlighted) Color.White else Color.White.copy(alpha = 0.5f),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = fontFamily,
            )
            if (progress == 2) {
                Text("\u2713", Modifier.padding(end = 6.dp), color = WatchedGreen, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            } else if (isWatching) {
                Row(
                    Modifier.padding(end = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(Modifier.size(7.dp).clip(CircleShape).background(WatchedGreen.copy(alpha = accentAlpha)))
                    Text("WATCHING", color = WatchedGreen, fontSize = 9.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = 0.5.sp)
                }
            }
            Text(
                "${season.episodeCount} Ep",
                color = if (focused) DarkText.copy(alpha = 0.8f) else Color.White.copy(alpha = 0.4f),
                fontSize = 10.sp,
            )
        }
    }
}
