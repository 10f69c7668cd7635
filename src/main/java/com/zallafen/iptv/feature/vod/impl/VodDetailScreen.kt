/*
 * Renders the detail page for one video-on-demand title and wires it to its view model.
 * VodDetailRoute collects the view model's flows, starts loading for the given stream id, and
 * passes plain values and callbacks into VodDetailScreen. VodDetailScreen switches on the UI state
 * and, on success, draws a hero image behind a left-hand text column, a row of trailer labels, and
 * a director and cast section. StarRating turns a numeric rating into five star icons. The screen
 * holds no state of its own beyond focus, scale animations and scroll position; everything else
 * arrives as parameters.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.zallafen.iptv.core.model.TmdbInfo
import java.net.URLEncoder
import com.zallafen.iptv.core.designsystem.component.ErrorState
import com.zallafen.iptv.core.designsystem.component.LoadingIndicator
import unnamed.LocalAppFontFamily
import unnamed.OutsideHosts
import unnamed.loadSavedPosition

/**
 * Stateless screen that draws whatever the caller passes in, so it can be previewed or tested
 * without the view model. streamId is only passed back through onPlayClick. isFavorite picks the
 * heart glyph. resumePositionMs picks the play button label. customAvatarUrls and
 * directorAvatarUrl replace generated avatars when they hold a non-blank URL.
 */
@Composable
fun VodDetailScreen(
    uiState: VodDetailUiState,
    streamId: Int,
    onPlayClick: (Int) -> Unit,
    onBack: () -> Unit = {},
    isFavorite: Boolean = false,
    onFavoriteClick: () -> Unit = {},
    customAvatarUrls: Map<String, String> = emptyMap(),
    directorAvatarUrl: String = "",
    resumePositionMs: Long = 0L,
    rating: Float = 0f,
) {
    // Binding uiState to a local val lets each branch smart-cast it, so Error can read message and
    // Success can read info without casts.
    when (val state = uiState) {
        is VodDetailUiState.Loading -> {
            // The loading branch paints the same dark background as the success branch, so the
            // colour does not jump when content arrives.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF0C0A0A)),
            ) {
                LoadingIndicator()
            }
        }
        is VodDetailUiState.Error -> {
            // The error branch draws no background of its own, so its look depends entirely on
            // ErrorState.
            ErrorState(state.message)
        }
        is VodDetailUiState.Success -> {
            val info = state.info
            // Every TMDB-driven element below checks this for null, so a title with no TMDB data
            // still shows its name, the play and favourite buttons and the trailer labels.
            val tmdb: TmdbInfo? = info.tmdbInfo

            // A fixed list of labels remembered once for the life of this composition; it does not
            // depend on the loaded info.
            val trailerNames = remember { listOf("Official Trailer", "Official Clip", "Final Trailer") }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF0C0A0A)),
            ) {
                // A null TMDB block or a null backdrop both become an empty string, so the
                // fallback chain below needs only blank checks.
                val backdrop = tmdb?.backdrop ?: ""
                // The hero image is chosen in order: TMDB backdrop, then the stream's cover URL,
                // then the TMDB cover image. For example, a blank backdrop with a set coverUrl
                // uses coverUrl. If all three are blank the result is empty and no hero is drawn.
                val heroUrl = backdrop.ifBlank { info.coverUrl.ifBlank { tmdb?.coverImage ?: "" } }

                // Skipping the whole hero block on an empty URL avoids an image request and
                // drawing gradients over nothing.
                if (heroUrl.isNotBlank()) {
                    // The hero sits in the top-right corner and covers 65% of the width and
                    // height. The text column is laid over its left part.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.65f)
                            .fillMaxHeight(0.65f)
                            .align(Alignment.TopEnd),
                    ) {
                        AsyncImage(
                            model = heroUrl,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                        // A gradient from the opaque page colour on the left to transparent on the
                        // right makes the image's left edge fade into the background behind the
                        // title text.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Brush.horizontalGradient(listOf(Color(0xFF0C0A0A), Color.Transparent))),
                        )
                        // A second gradient, from transparent at the top to the page colour at the
                        // bottom, fades the lower edge. Drawn after the first, it stacks on top of
                        // both the image and that gradient.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xFF0C0A0A)))),
                        )
                    }
                }

                // The whole content column scrolls vertically, so long plots and the cast row stay
                // reachable on short screens. The hero image is outside this column and does not
                // scroll.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 24.dp, vertical = 24.dp),
                ) {
                    // Pushes the title down from the top edge so it starts below the upper part of
                    // the hero image.
                    Spacer(modifier = Modifier.height(56.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                    ) {
                        // The text column takes 38% of the row width, and the spacer with weight
                        // 0.62 takes the rest. This keeps text to the left and leaves the hero
                        // visible on the right.
                        Column(
                            modifier = Modifier.weight(0.38f),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            // The title is upper-cased and cut to two lines with an ellipsis, so a
                            // long name cannot push the buttons off screen.
                            Text(
                                text = info.name.uppercase(),
                                color = Color.White,
                                fontSize = 38.sp,
                                fontWeight = FontWeight.ExtraBold,
                                fontFamily = LocalAppFontFamily.current,
                                lineHeight = 44.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )

                            Row(
                                horizontalArrangement = Arrangement.spacedBy(14.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // A rating that is missing or does not parse as a float becomes 0,
                                // and no stars are drawn for it. The IMDb text below still shows
                                // the raw string whenever it is non-blank, even if it failed to
                                // parse.
                                val ratingFloat = tmdb?.rating?.toFloatOrNull() ?: 0f
                                if (ratingFloat > 0f) {
                                    StarRating(rating = ratingFloat)
                                }

                                if (tmdb != null) {
                                    // isNullOrBlank carries a Kotlin contract, so after this check
                                    // tmdb.rating and the other fields checked the same way are
                                    // smart-cast to non-null String and can be passed straight to
                                    // Text.
                                    if (!tmdb.rating.isNullOrBlank()) {
                                        Text(
                                            text = "IMDb ${tmdb.rating}",
                                            color = Color(0xFFF5C518),
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = LocalAppFontFamily.current,
                                        )
                                    }
                                    // 0xFFFFFFFF is opaque white, so this produces the same 70%
                                    // white as the release line below.
                                    if (!tmdb.duration.isNullOrBlank()) {
                                        Text(text = tmdb.duration, color = 0xFFFFFFFF.let { Color(it).copy(alpha = 0.7f) }, fontSize = 12.sp, fontFamily = LocalAppFontFamily.current)
                                    }
                                    if (!tmdb.releaseDate.isNullOrBlank()) {
                                        // Only the first four characters of the release string are
                                        // shown. take(4) returns the whole string when it is
                                        // shorter, so it never throws.
                                        Text(text = tmdb.releaseDate.take(4), color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp, fontFamily = LocalAppFontFamily.current)
                                    }
                                }
                            }

                            // Genre and plot each need their own non-blank check, so either can
                            // appear without the other.
                            if (tmdb != null) {
                                if (!tmdb.genre.isNullOrBlank()) {
                                    Text(text = tmdb.genre, color = Color.White.copy(alpha = 0.5f), fontSize = 13.sp, fontFamily = LocalAppFontFamily.current)
                                }
                            }
                            if (tmdb != null) {
                                if (!tmdb.plot.isNullOrBlank()) {
                                    // The plot is capped at four lines with an ellipsis to keep
                                    // the left column's height bounded.
                                    Text(
                                        text = tmdb.plot,
                                        color = Color.White.copy(alpha = 0.8f),
                                        fontSize = 13.sp,
                                        fontFamily = LocalAppFontFamily.current,
                                        lineHeight = 18.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 4,
                                    )
                                }
                            }

                            Row(
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The requester is remembered so the same instance is attached to
                                // the play button across recompositions.
                                val playFocusRequester = remember { FocusRequester() }
                                // Moves the initial focus to the play button.
                                LaunchedEffect(Unit) {
                                    // requestFocus throws if the requester is not yet attached to
                                    // a focus target. The exception is caught and ignored, so the
                                    // screen still shows with focus left where the system put it.
                                    try {
                                        playFocusRequester.requestFocus()
                                    } catch (e: Exception) {
                                    }
                                }

                                // One interaction source is shared by clickable and focusable.
                                // collectIsFocusedAsState then reflects the button's focus, which
                                // drives the scale, background and border below.
                                val playInteraction = remember { MutableInteractionSource() }
                                val playFocused by playInteraction.collectIsFocusedAsState()
                                // The button grows to 105% over 200 ms when focused and shrinks
                                // back when focus leaves. The label only names the animation for
                                // tooling.
                                val playScale by animateFloatAsState(
                                    targetValue = if (playFocused) 1.05f else 1f,
                                    animationSpec = tween(200),
                                    label = "ps",
                                )

                                // Positions of 5 seconds or less count as no progress. Exactly
                                // 5000 ms still shows Watch Now.
                                val hasResume = resumePositionMs > 5000L
                                val playLabel = if (hasResume) {
                                    // Integer division drops seconds. For example, 3,725,000 ms
                                    // gives totalSec 3725, h 1 and m (3725 % 3600) / 60 = 2, so
                                    // the label is "Resume · 1h 2m". For 125,000 ms, h is 0 and
                                    // the label is "Resume · 2m".
                                    val totalSec = resumePositionMs / 1000
                                    val h = totalSec / 3600
                                    val m = (totalSec % 3600) / 60
                                    val timeStr = if (h > 0) "${h}h ${m}m" else "${m}m"
                                    "Resume · $timeStr"
                                } else {
                                    "Watch Now"
                                }
                                // focusRequester must come before focusable so the requester
                                // attaches to that focus target. Padding comes last so the
                                // background and border cover the padded area. The indication is
                                // null, so focus feedback comes only from scale and colour.
                                Row(
                                    modifier = Modifier
                                        .focusRequester(playFocusRequester)
                                        .scale(playScale)
                                        .clip(RoundedCornerShape(14.dp))
                                        .background(if (playFocused) Color.White else Color.White.copy(alpha = 0.9f))
                                        .border(
                                            2.dp,
                                            if (playFocused) Color.White else Color.Transparent,
                                            RoundedCornerShape(14.dp),
                                        )
                                        .clickable(interactionSource = playInteraction, indication = null) { onPlayClick(streamId) }
                                        .focusable(interactionSource = playInteraction)
                                        .padding(
                                            horizontal = 24.dp,
                                            vertical = 10.dp,
                                        ),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Icon(
                                        imageVector = Icons.Default.PlayArrow,
                                        contentDescription = null,
                                        modifier = Modifier.size(18.dp),
                                        tint = Color.Black,
                                    )
                                    Text(
                                        text = playLabel,
                                        color = Color.Black,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = LocalAppFontFamily.current,
                                    )
                                }

                                // The favourite button repeats the play button's pattern with its
                                // own interaction source, so each button tracks its own focus
                                // independently.
                                val favoriteInteraction = remember { MutableInteractionSource() }
                                val favoriteFocused by favoriteInteraction.collectIsFocusedAsState()
                                val favoriteScale by animateFloatAsState(
                                    targetValue = if (favoriteFocused) 1.05f else 1f,
                                    animationSpec = tween(200),
                                    label = "fvs",
                                )
                                // The favourite action only calls back. Whether the heart is
                                // filled depends on the isFavorite value the caller passes on the
                                // next recomposition.
                                Box(
                                    modifier = Modifier
                                        .size(38.dp)
                                        .scale(favoriteScale)
                                        .clip(CircleShape)
                                        .background(Color.White.copy(alpha = if (favoriteFocused) 0.25f else 0.12f))
                                        .border(
                                            1.5.dp,
                                            if (favoriteFocused) Color.White else Color.White.copy(alpha = 0.15f),
                                            CircleShape,
                                        )
                                        .clickable(interactionSource = favoriteInteraction, indication = null) { onFavoriteClick() }
                                        .focusable(interactionSource = favoriteInteraction),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // The heart is drawn as an emoji Text rather than an Icon, so
                                    // it keeps its own colours and is not tinted.
                                    Text(
                                        text = if (isFavorite) "❤️" else "🤍",
                                        fontSize = 14.sp,
                                    )
                                }
                            }
                        }

                        // Takes the remaining 62% of the row width so the text column stays at 38%
                        // even when its content is narrow.
                        Spacer(modifier = Modifier.weight(0.62f))
                    }

                    Spacer(modifier = Modifier.height(36.dp))

                    Text(
                        "Trailer",
                        modifier = Modifier.padding(bottom = 10.dp),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = LocalAppFontFamily.current,
                    )

                    // The trailer entries are plain labels with a transparent background and no
                    // click or focus handling, so the D-pad cannot land on them.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Items are addressed by index into the remembered list. Padding adds to
                        // the row's own 12 dp spacing between entries.
                        items(trailerNames.size) { index ->
                            Box(
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .background(
                                        Color.Transparent,
                                        RoundedCornerShape(8.dp),
                                    )
                                    .padding(horizontal = 12.dp, vertical = 6.dp),
                            ) {
                                Text(
                                    text = trailerNames[index],
                                    color = Color.White,
                                    fontSize = 14.sp,
                                )
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                    ) {
                        // The director block appears only with non-blank TMDB director text.
                        // Without it, the cast column starts at the left edge.
                        if (tmdb != null && !tmdb.director.isNullOrBlank()) {
                            Column(
                                modifier = Modifier.width(100.dp),
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(
                                    "Director",
                                    modifier = Modifier.align(Alignment.Start),
                                    color = Color.White,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = LocalAppFontFamily.current,
                                )

                                // Only the first comma-separated name is shown. For example, "A,
                                // B" gives "A". The non-blank check above guarantees split returns
                                // at least one element, so first() does not throw.
                                val directorName = tmdb.director.split(",").first().trim()
                                // The name is URL-encoded as UTF-8 so spaces and non-ASCII
                                // characters are valid in the query string of the generated avatar
                                // URL.
                                val fallbackAvatar =
                                    "${OutsideHosts.uiAvatars()}/api/?name=${
                                        URLEncoder.encode(directorName, "UTF-8")
                                    }&background=2d2d44&color=fff&rounded=true&size=200&bold=true&font-size=0.4"
                                // A non-blank directorAvatarUrl from the caller wins. Otherwise
                                // the generated avatar URL is used.
                                val directorAvatar = directorAvatarUrl.ifBlank { fallbackAvatar }

                                // The director tile is focusable so D-pad focus can stop on it.
                                // Its click handler is empty, so focusing only enlarges it to 108%
                                // with the default spring and highlights its border and name.
                                val directorInteraction = remember { MutableInteractionSource() }
                                val directorFocused by directorInteraction.collectIsFocusedAsState()
                                val directorScale by animateFloatAsState(
                                    targetValue = if (directorFocused) 1.08f else 1f,
                                    label = "director",
                                )

                                // Scale is applied to the whole tile, so the avatar and name grow
                                // together when focused.
                                Column(
                                    modifier = Modifier
                                        .scale(directorScale)
                                        .clickable(interactionSource = directorInteraction, indication = null) {}
                                        .focusable(interactionSource = directorInteraction),
                                    verticalArrangement = Arrangement.spacedBy(6.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    // The circle is clipped before the image is drawn, so the
                                    // cropped avatar fills a round frame. The border turns white
                                    // only when the tile is focused.
                                    Box(
                                        modifier = Modifier
                                            .size(54.dp)
                                            .clip(CircleShape)
                                            .background(Color.White.copy(alpha = 0.1f))
                                            .border(
                                                2.dp,
                                                if (directorFocused) Color.White else Color.Transparent,
                                                CircleShape,
                                            ),
                                    ) {
                                        AsyncImage(
                                            model = directorAvatar,
                                            contentDescription = directorName,
                                            modifier = Modifier.fillMaxSize(),
                                            contentScale = ContentScale.Crop,
                                        )
                                    }
                                    Text(
                                        text = directorName,
                                        color = if (directorFocused) Color.White else Color.White.copy(alpha = 0.6f),
                                        fontSize = 9.sp,
                                        fontWeight = if (directorFocused) FontWeight.Bold else FontWeight.Normal,
                                        fontFamily = LocalAppFontFamily.current,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                }
                            }
                        }

                        // The cast column takes all the width left after the fixed 100 dp director
                        // block.
                        if (tmdb != null && !tmdb.cast.isNullOrBlank()) {
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                            ) {
                                Text(
                                    "Cast",
                                    color = Color.White,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = LocalAppFontFamily.current,
                                )

                                // Names are trimmed and empty pieces are dropped, so "A, , B,"
                                // yields [A, B]. At most eight names are kept, which bounds the
                                // number of avatar requests.
                                val castNames = tmdb.cast.split(",")
                                    .map { it.trim() }
                                    .filter { it.isNotBlank() }
                                    .take(8)

                                LazyRow(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                                ) {
                                    // The cast items use no focus or click modifiers, so focus
                                    // does not move into this row.
                                    items(castNames.size) { index ->
                                        val name = castNames[index]
                                        // Lookup uses the trimmed display name as the key, so the
                                        // map keys must match that exact spelling.
                                        val avatarUrl = customAvatarUrls[name]

                                        Column(
                                            modifier = Modifier
                                                .padding(end = 10.dp)
                                                .width(52.dp),
                                            horizontalAlignment = Alignment.CenterHorizontally,
                                        ) {
                                            // A missing or blank custom URL falls back to the same
                                            // generated avatar URL scheme used for the director.
                                            // Here it is not clipped or cropped, unlike the
                                            // director's.
                                            if (avatarUrl.isNullOrBlank()) {
                                                AsyncImage(
                                                    model = "${OutsideHosts.uiAvatars()}/api/?name=${
                                                        URLEncoder.encode(name, "UTF-8")
                                                    }&background=2d2d44&color=fff&rounded=true&size=200&bold=true&font-size=0.4",
                                                    contentDescription = name,
                                                    modifier = Modifier.size(52.dp),
                                                )
                                            } else {
                                                AsyncImage(
                                                    model = avatarUrl,
                                                    contentDescription = name,
                                                    modifier = Modifier.size(52.dp),
                                                )
                                            }

                                            // A trailing suffix such as Jr, Sr, II, III or IV,
                                            // with an optional dot, is removed. The name is then
                                            // split into at most two pieces at the first space,
                                            // and each piece's first character is upper-cased. For
                                            // example, "robert downey Jr." becomes "Robert
                                            // downey". The \b stops the pattern from matching
                                            // inside a longer word such as "XIII".
                                            val shortName = name
                                                .replace(Regex("\\b(Junior|Jr|Senior|Sr|II|III|IV)\\.?$"), "")
                                                .trim()
                                                .split(" ", limit = 2)
                                                .joinToString(" ") { first ->
                                                    first.replaceFirstChar { it.uppercase() }
                                                }

                                            Text(
                                                text = shortName,
                                                color = Color.White,
                                                fontSize = 9.sp,
                                                maxLines = 2,
                                                textAlign = TextAlign.Center,
                                                lineHeight = 11.sp,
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
    }
}

/**
 * Draws a row of five 12 dp star icons with filled and dimmed tints, assuming a 0–10 rating scale.
 */
@Composable
private fun StarRating(
    rating: Float,
    modifier: Modifier = Modifier,
) {
    // The rating is halved, clamped to 0–5 and truncated. For example, 7.8 gives 3.9 and then 3
    // filled stars; 12 gives 6, clamped to 5; negative values give 0.
    val stars = (rating / 2f).coerceIn(0f, 5f).toInt()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Always draws five icons. Those at positions up to stars are fully white; the rest are
        // 20% white, so the row width never changes.
        for (i in 1..5) {
            Icon(
                imageVector = Icons.Default.Star,
                contentDescription = null,
                tint = if (i <= stars) Color.White else Color.White.copy(alpha = 0.2f),
                modifier = Modifier.size(12.dp),
            )
        }
    }
}

/**
 * Entry point that obtains the Hilt view model, turns its flows into Compose state and feeds
 * VodDetailScreen.
 */
@Composable
fun VodDetailRoute(
    streamId: Int,
    onPlayClick: (Int) -> Unit,
    onBack: () -> Unit = {},
    viewModel: VodDetailViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values stop updating in the background and resume on return.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val favoriteIds by viewModel.favoriteIds.collectAsStateWithLifecycle()
    val castPhotos by viewModel.castPhotos.collectAsStateWithLifecycle()
    // The primary photo URL becomes the director avatar passed to the screen, and castPhotos
    // becomes the cast avatar map.
    val primaryPhotoUrl by viewModel.primaryPhotoUrl.collectAsStateWithLifecycle()

    val lastUpdated by viewModel.lastUpdatedMillis.collectAsStateWithLifecycle()
    val rating by viewModel.playbackProgress.collectAsStateWithLifecycle()

    // The lifecycle is read from the composition so the observer below follows the host screen's
    // start and stop events.
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    val lifecycle: Lifecycle = lifecycleOwner.lifecycle

    // Keyed on streamId: the loads run when the route first composes and again whenever the id
    // changes. The previous observer is disposed before the new one is added.
    DisposableEffect(streamId) {
        viewModel.loadVodInfo(streamId)
        viewModel.loadSavedPosition(streamId)

        // Only ON_START triggers work. startCollectingPlayerFlows therefore runs each time the
        // screen returns to the foreground, for the stream id captured when this effect started.
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_START -> viewModel.startCollectingPlayerFlows(streamId)
                Lifecycle.Event.ON_STOP -> {}
                else -> {}
            }
        }
        // A newly added lifecycle observer is brought up to the current state. If the lifecycle is
        // already started, ON_START arrives immediately and player flow collection begins at once.
        lifecycle.addObserver(observer)

        // Removing the observer on dispose stops a stale stream id from receiving later ON_START
        // events after the id changes or the route leaves composition.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    // Favourite state is derived here by checking membership of streamId in the collected id set.
    // Toggling is delegated to the view model, which later updates favoriteIds and so the heart.
    VodDetailScreen(
        uiState = uiState,
        streamId = streamId,
        onPlayClick = onPlayClick,
        onBack = onBack,
        isFavorite = streamId in favoriteIds,
        onFavoriteClick = { viewModel.toggleFavorite(streamId) },
        customAvatarUrls = castPhotos,
        directorAvatarUrl = primaryPhotoUrl,
        resumePositionMs = lastUpdated,
        rating = rating,
    )
}
