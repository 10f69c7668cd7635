package com.zallafen.iptv.feature.series.impl

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zallafen.iptv.core.model.SeriesInfo
import unnamed.LabelItemLambda
import unnamed.ListItemContent
import unnamed.LocalAppFontFamily
import unnamed.PhotoItemLambda

// Sections of the series detail page, ported from the decompiled CastListSection.java,
// MediaStillsSection.java, SeriesDetailItems.java and SeriesDetailHeader.java (which stay out of
// the build): each is the content of one item of the page's lazy column.

private val AccentColor = Color(0xFFE53935)

@Composable
private fun SectionLabel(text: String) {
    Text(text, color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp, fontWeight = FontWeight.Medium, fontFamily = LocalAppFontFamily.current)
}

/** "Cast": a row with one photo and name per cast member (name to photo URL, TMDB's answer). */
class CastListSection(@JvmField val cast: Map<String, String>) {
    @Composable
    fun Content(item: LazyItemScope) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            SectionLabel("Cast")
            val names = cast.keys.toList()
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                items(names.size) { LabelItemLambda(names, cast).Content(this, it) }
            }
        }
    }
}

/** "Media Still Photos": a row of stills; a click hands the still's URL to [onPhotoClick]. */
class MediaStillsSection(@JvmField val photos: List<String>, @JvmField val onPhotoClick: (String) -> Unit) {
    @Composable
    fun Content(item: LazyItemScope) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            SectionLabel("Media Still Photos")
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                items(photos.size) { PhotoItemLambda(photos, onPhotoClick).Content(this, it) }
            }
        }
    }
}

/** "Trailer": one card per label ("Official Trailer", ...); a card looks the trailer up. */
class SeriesDetailItems(@JvmField val genres: List<String>, @JvmField val seriesInfo: SeriesInfo) {
    @Composable
    fun Content(item: LazyItemScope) {
        val context = LocalContext.current
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            SectionLabel("Trailer")
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                items(genres.size) { ListItemContent(genres, context, seriesInfo).Content(this, it) }
            }
        }
    }
}

/** A trailer card's face: the backdrop, "TRAILER", a round play badge and the caption [title]. */
class SeriesDetailHeader(@JvmField val seriesInfo: SeriesInfo, @JvmField val title: String) {
    @Composable
    fun Content(card: ColumnScope) {
        Box(Modifier.fillMaxSize()) {
            val backdrop = seriesInfo.details.backdrop.ifBlank { seriesInfo.details.cover }
            if (backdrop.isNotBlank()) {
                AsyncImage(model = backdrop, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
            Text(
                "TRAILER",
                Modifier.align(Alignment.TopStart).padding(6.dp),
                color = AccentColor,
                fontSize = 8.sp,
                fontWeight = FontWeight.Bold,
            )
            Box(
                Modifier
                    .align(Alignment.Center)
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.5f))
                    .border(1.dp, Color.White, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Filled.PlayArrow, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.White)
            }
            Text(
                title,
                Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f))))
                    .padding(6.dp),
                color = Color.White,
                fontSize = 9.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = LocalAppFontFamily.current,
            )
        }
    }
}

/** The click of a cast member's photo: it opens nothing. */
object CastLambdas {
    @JvmField
    val onCastClick: () -> Unit = {}
}
