package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes of the episode player's overlays: the episode panel (width to listPadding), its episode
 * rows (padding to thumbnailHeight) and the track menu (spacing to dividerSpacing).
 */
// The episode row (unnamed/EpisodeListItemContent.java) reads five sizes from Java: their getters keep
// plain names.
data class SeriesPlayerStyles(
    val width: Dp = 380.dp,
    val headerPadding: Dp = 16.dp,
    val titleFontSize: TextUnit = 16.sp,
    val closeButtonSize: Dp = 36.dp,
    val closeIconSize: Dp = 18.dp,
    val listPadding: Dp = 12.dp,
    @get:JvmName("getPadding") val padding: Dp = 10.dp,
    @get:JvmName("getTextSize") val textSize: TextUnit = 12.sp,
    @get:JvmName("getTitleTextSize") val titleTextSize: TextUnit = 14.sp,
    @get:JvmName("getThumbnailWidth") val thumbnailWidth: Dp = 128.dp,
    @get:JvmName("getThumbnailHeight") val thumbnailHeight: Dp = 72.dp,
    val spacing: Dp = 8.dp,
    val labelFontSize: TextUnit = 11.sp,
    /** The font size of the "no tracks" lines. */
    val emptyTextColor: TextUnit = 12.sp,
    val dividerSpacing: Dp = 16.dp,
)

/** The track menu's section headers and empty-list lines. */
val Lavender = Color(0xFFE6E6FA)
