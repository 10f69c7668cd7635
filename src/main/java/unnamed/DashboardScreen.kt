/*
 * The home dashboard (route "dashboard", body DashboardScreenContent). The dashboard_style
 * preference picks the design: "CINEMATIC_GLASS" (the default) is the sidebar design
 * GhostWolfDashboardScreen, any other value the grid of tiles below.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.streambuzz.leoplus.R
import com.zallafen.iptv.core.model.Series
import com.zallafen.iptv.core.model.VodStream

/** The background of a poster whose image has not loaded. */
val PosterBackground = Color(0xFF2B1518)

/** Display options of the sidebar dashboard; none is read yet. */
class DashboardOptions

/** The dashboard_style of the sidebar design, and the preference's default. */
const val CINEMATIC_DASHBOARD_STYLE = "CINEMATIC_GLASS"

/** The dashboard_style of the grid design. */
const val GRID_DASHBOARD_STYLE = "GRID"

/** onCategoryClick's values: the movie and the series sections (Live goes through onExit). */
const val DASHBOARD_MOVIES = 1
const val DASHBOARD_SERIES = 2

/**
 * Only the exact string CINEMATIC_GLASS selects the sidebar design, so a blank or unknown style
 * falls through to the grid; the sidebar design receives neither the header strings and weather
 * nor the search and favourites callbacks.
 */
@Composable
fun DashboardScreen(
    onExit: () -> Unit,
    onSettings: () -> Unit,
    onSearch: () -> Unit,
    onFavorites: () -> Unit,
    onCategoryClick: (Int) -> Unit,
    onItemClick: (Int) -> Unit,
    liveCount: Int,
    vodCount: Int,
    seriesCount: Int,
    isLoading: Boolean,
    isRefreshing: Boolean,
    sessionToken: String,
    deviceId: String,
    sessionMessage: String,
    statusMessage: String,
    recentVod: List<VodStream>,
    recentSeries: List<Series>,
    favoriteVod: List<VodStream>,
    favoriteSeries: List<Series>,
    categoryVod: List<VodStream>,
    categorySeries: List<Series>,
    vodProgress: Map<Int, Float>,
    seriesProgress: Map<Int, Float>,
    onRefresh: () -> Unit,
    weather: WeatherInfo?,
    onLiveTileFocus: (Boolean) -> Unit,
    style: String = CINEMATIC_DASHBOARD_STYLE,
    onSeriesClick: (Int) -> Unit = {},
    onLiveHold: () -> Unit = {},
) {
    if (style == CINEMATIC_DASHBOARD_STYLE) {
        // The sidebar design shows the newest items as "latest" and the saved category items as
        // the user's list.
        GhostWolfDashboardScreen(
            onNavigateToLive = onExit,
            onNavigateToVod = { onCategoryClick(DASHBOARD_MOVIES) },
            onNavigateToSeries = { onCategoryClick(DASHBOARD_SERIES) },
            onNavigateToSettings = onSettings,
            onMovieClick = onItemClick,
            onSeriesClick = onSeriesClick,
            liveCount = liveCount,
            movieCount = vodCount,
            seriesCount = seriesCount,
            isLoading = isLoading,
            isSyncing = isRefreshing,
            latestMovies = recentVod,
            latestSeries = recentSeries,
            favoriteMovies = favoriteVod,
            favoriteSeries = favoriteSeries,
            myListMovies = categoryVod,
            myListSeries = categorySeries,
            movieRatings = vodProgress,
            seriesRatings = seriesProgress,
            onRefreshCache = onRefresh,
            onLiveFocusChanged = onLiveTileFocus,
            onLiveHold = onLiveHold,
        )
        // Without this return the grid would also be composed under the sidebar design.
        return
    }
    // The strings and font are read once for the header; the tiles and poster rows read the font
    // locals themselves.
    val strings = LocalAppStrings.current
    val font = LocalAppFontFamily.current
    Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color(0xFF2A1B1D), Color(0xFF0A0B11))))) {
        // Scroll comes before padding, so the padding belongs to the scrolled content and moves
        // with it.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 28.dp, vertical = 18.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Called through its JVM form, so the current composer and the two trailing int
                // masks are passed by hand.
                AppLogoKt.AppLogo(Modifier, 52f, true, currentComposer, 0, 5)
                Spacer(Modifier.width(14.dp))
                // weight(1f) takes the row's remaining width, which pushes the weather and the
                // icon tiles to the right edge.
                Column(Modifier.weight(1f)) {
                    // The account's expiry (or the source's mode) and the device id.
                    Text(sessionMessage.ifBlank { statusMessage }, color = Color.White, fontSize = scaledSp(13), fontFamily = font)
                    // The device id is shown dimmed, and only when it is not blank.
                    if (deviceId.isNotBlank()) {
                        Text(deviceId, color = Color.White.copy(alpha = 0.5f), fontSize = scaledSp(11), fontFamily = font)
                    }
                }
                // Shown only when weather is known, as for example the icon, then "21°", two
                // spaces and the city.
                if (weather != null) {
                    Text(
                        "${weather.icon} ${weather.temperature}°  ${weather.city}",
                        color = Color.White,
                        fontSize = scaledSp(14),
                        fontFamily = font,
                    )
                    Spacer(Modifier.width(16.dp))
                }
                IconTile(Icons.Filled.Search, "Search", onSearch)
                Spacer(Modifier.width(8.dp))
                // Refresh here calls the same onRefresh as the sidebar design's cache refresh.
                IconTile(Icons.Filled.Refresh, strings.get("dash_refresh"), onRefresh)
                Spacer(Modifier.width(8.dp))
                IconTile(Icons.Filled.Settings, strings.get("dash_settings"), onSettings)
            }
            // One bar covers both the first load and a refresh, so it shows while either is true.
            if (isRefreshing || isLoading) {
                Spacer(Modifier.height(8.dp))
                LinearProgressIndicator(Modifier.fillMaxWidth().height(3.dp), color = Color.White, trackColor = Color.White.copy(alpha = 0.1f))
            }
            Spacer(Modifier.height(18.dp))
            // Four tiles of equal width (weight 1 each) with 14 dp gaps.
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                // The Live tile is the only one with a focus listener and a hold handler, and its
                // click goes to onExit instead of onCategoryClick.
                SectionTile(Icons.Filled.LiveTv, strings.get("dash_live"), liveCount, Modifier.weight(1f).onHold(onLiveHold), onLiveTileFocus, onExit)
                SectionTile(Icons.Filled.Movie, strings.get("dash_movies"), vodCount, Modifier.weight(1f)) { onCategoryClick(DASHBOARD_MOVIES) }
                SectionTile(Icons.Filled.Tv, strings.get("dash_series"), seriesCount, Modifier.weight(1f)) { onCategoryClick(DASHBOARD_SERIES) }
                // A null count hides the count line, so Favourites shows only its label.
                SectionTile(Icons.Filled.Favorite, strings.get("dash_favourites"), null, Modifier.weight(1f), onClick = onFavorites)
            }
            // Each row maps its items to posters, looking up progress by id; an id missing from
            // the map gives null progress, which hides the bar. Movie rows click through
            // onItemClick and series rows through onSeriesClick.
            PosterRow(strings.get("dash_latest_movies"), recentVod.map { Poster(it.id, it.name, it.streamIcon, vodProgress[it.id]) }, onItemClick)
            PosterRow(strings.get("dash_latest_series"), recentSeries.map { Poster(it.id, it.name, it.cover, seriesProgress[it.id]) }, onSeriesClick)
            PosterRow(strings.get("dash_favorite_movies"), favoriteVod.map { Poster(it.id, it.name, it.streamIcon, vodProgress[it.id]) }, onItemClick)
            PosterRow(strings.get("dash_favorite_series"), favoriteSeries.map { Poster(it.id, it.name, it.cover, seriesProgress[it.id]) }, onSeriesClick)
            PosterRow(strings.get("dash_my_list"), categoryVod.map { Poster(it.id, it.name, it.streamIcon, vodProgress[it.id]) }, onItemClick)
            PosterRow(strings.get("dash_my_list_series"), categorySeries.map { Poster(it.id, it.name, it.cover, seriesProgress[it.id]) }, onSeriesClick)
        }
    }
}

/**
 * image may be blank, which PosterRow turns into no image model.
 */
private data class Poster(val id: Int, val name: String, val image: String, val progress: Float?)

@Composable
private fun IconTile(icon: ImageVector, label: String, onClick: () -> Unit) {
    /**
     * Remembered so the focus state survives recomposition; the same source feeds clickable,
     * focusable and the focus reader.
     */
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    /**
     * indication is null, so the white fill and the dark icon on focus are the only feedback.
     */
    Box(
        Modifier
            .size(40.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(if (focused) Color.White else Color.White.copy(alpha = 0.08f))
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .focusable(interactionSource = interaction),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = label, modifier = Modifier.size(20.dp), tint = if (focused) Color(0xFF240A0D) else Color.White)
    }
}

/** A section tile with its item count (none for null); onFocus hears focus gained and lost. */
@Composable
private fun SectionTile(
    icon: ImageVector,
    label: String,
    count: Int?,
    modifier: Modifier,
    onFocus: (Boolean) -> Unit = {},
    onClick: () -> Unit,
) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // Keyed on focused, so onFocus runs on each change and also once at first composition, with
    // false.
    LaunchedEffect(focused) { onFocus(focused) }
    val content = if (focused) Color(0xFF240A0D) else Color.White
    // Clip comes before background and border, so both follow the rounded corners; padding comes
    // last, so it only insets the icon and the text.
    Column(
        modifier
            .height(130.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(if (focused) Color.White else Color.White.copy(alpha = 0.08f))
            .border(1.dp, Color.White.copy(alpha = if (focused) 1f else 0.12f), RoundedCornerShape(16.dp))
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .focusable(interactionSource = interaction)
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(30.dp), tint = content)
        // The count sits under the label, at 70% alpha of the content colour.
        Column {
            Text(label, color = content, fontSize = scaledSp(17), fontWeight = FontWeight.Bold, fontFamily = LocalAppFontFamily.current)
            if (count != null) {
                Text("$count", color = content.copy(alpha = 0.7f), fontSize = scaledSp(12), fontFamily = LocalAppFontFamily.current)
            }
        }
    }
}

@Composable
private fun PosterRow(title: String, posters: List<Poster>, onClick: (Int) -> Unit) {
    // An empty list draws nothing, not even the spacer or the title.
    if (posters.isEmpty()) return
    Spacer(Modifier.height(18.dp))
    Text(title, color = Color.White, fontSize = scaledSp(15), fontWeight = FontWeight.Bold, fontFamily = LocalAppFontFamily.current)
    Spacer(Modifier.height(8.dp))
    LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp), contentPadding = PaddingValues(end = 12.dp)) {
        // Keying by id keeps each poster's remembered focus source with its item when the list
        // changes; ids must be unique within one list, since duplicate keys make LazyRow throw.
        items(posters, key = { it.id }) { poster ->
            val interaction = remember { MutableInteractionSource() }
            val focused by interaction.collectIsFocusedAsState()
            Column(
                Modifier
                    .width(110.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(PosterBackground)
                    .border(2.dp, if (focused) Color.White else Color.Transparent, RoundedCornerShape(8.dp))
                    .clickable(interactionSource = interaction, indication = null) { onClick(poster.id) }
                    .focusable(interactionSource = interaction),
            ) {
                // One painter serves as the placeholder while loading, the error image and the
                // fallback for a null model.
                val placeholder = painterResource(R.drawable.no_poster)
                AsyncImage(
                    model = poster.image.ifBlank { null },
                    contentDescription = poster.name,
                    modifier = Modifier.fillMaxWidth().height(158.dp),
                    placeholder = placeholder,
                    error = placeholder,
                    fallback = placeholder,
                    contentScale = ContentScale.Crop,
                )
                // Watch progress, when there is some.
                if (poster.progress != null && poster.progress > 0f) {
                    // The bar shows only for progress above 0, and coerceIn clamps it, so 1.3
                    // draws as a full bar.
                    LinearProgressIndicator(
                        progress = { poster.progress.coerceIn(0f, 1f) },
                        modifier = Modifier.fillMaxWidth().height(3.dp),
                        color = Color(0xFFE53947),
                        trackColor = Color.White.copy(alpha = 0.1f),
                    )
                }
                // Long names are cut to one line and end in an ellipsis.
                Text(
                    poster.name,
                    modifier = Modifier.padding(6.dp),
                    color = Color.White,
                    fontSize = scaledSp(11),
                    fontFamily = LocalAppFontFamily.current,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
