package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** Sizes of the movie player's overlay (PlayerControlsContent). */
data class OverlayDimens(
    val padding: Dp,
    val titleTextSize: TextUnit,
    val badgeTextSize: TextUnit,
    val timeTextSize: TextUnit,
    val timeSpacing: Dp,
)

/** Sizes of the movie player's audio and subtitle menu (TrackSelectionContent). */
data class TrackStyle(
    val headerFontSize: TextUnit,
    val messageFontSize: TextUnit,
    val rowPadding: Dp,
    val sectionSpacing: Dp,
)

/** Text colour of the track menu. */
val PrimaryTextColor = Color(0xFFE6E6FA)
