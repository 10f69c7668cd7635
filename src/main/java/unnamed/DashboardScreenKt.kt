/*
 * Draws a remote-friendly home screen: a fixed side menu of seven entries on the left and, on the
 * right, vertically scrolling rows of movie and series posters. The integer state selectedTab
 * decides which of the passed-in lists fill the two main rows. Menu focus changes that tab, and
 * cards send focus back to the menu. On first composition the screen requests focus on a menu
 * entry. It also checks Firebase Remote Config once per activity instance, with the gate kept in
 * UpdatePromptState, for an "app_update" JSON entry; if that entry is newer than the installed
 * build it shows an update dialog that runs downloadAndInstallUpdate. The content column scrolls
 * through centeredFocusScroll, which uses CenteredBringIntoViewSpec to keep the focused row
 * centred, and a full-screen loading overlay covers everything while syncing.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import android.view.KeyEvent
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.zallafen.iptv.core.designsystem.component.LoadingIndicator
import com.zallafen.iptv.core.model.Series
import com.zallafen.iptv.core.model.VodStream
import com.streambuzz.leoplus.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import kotlin.math.roundToInt

// Scrolls so that the focused child ends up centred in the viewport.
@OptIn(ExperimentalFoundationApi::class)
private val CenteredBringIntoViewSpec = object : BringIntoViewSpec {
    // Returns how far to scroll so that the child's centre lands on the container's centre.
    // Example: offset 500, size 200, container 600 gives 100 + 500 - 300 = 300; after scrolling
    // 300 the child starts at 200 and its centre sits at 300, half of 600. The result is non-zero
    // even when the child is already fully visible, so every focus move re-centres, limited only
    // by the clamping in centeredFocusScroll.
    override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float =
        size / 2f + offset - containerSize / 2f

    // Keeps the default animation, so only the target distance differs from the standard
    // behaviour.
    override val scrollAnimationSpec: AnimationSpec<Float>
        get() = BringIntoViewSpec.DefaultScrollAnimationSpec
}

/**
 * Navigation callbacks are wired to the side menu, and onMovieClick/onSeriesClick receive the id
 * of the clicked card. onLiveFocusChanged and onLiveHold are attached only to the first menu
 * entry. The lists and rating maps are read on every recomposition, so the caller updates the rows
 * by passing new lists.
 */
@Composable
fun GhostWolfDashboardScreen(
    onNavigateToLive: () -> Unit,
    onNavigateToVod: () -> Unit,
    onNavigateToSeries: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onMovieClick: (Int) -> Unit,
    onSeriesClick: (Int) -> Unit,
    liveCount: Int = 0,
    movieCount: Int = 0,
    seriesCount: Int = 0,
    isLoading: Boolean = false,
    isSyncing: Boolean = false,
    username: String = "",
    password: String = "",
    sourceName: String = "",
    profileId: String = "1",
    latestMovies: List<VodStream> = emptyList(),
    latestSeries: List<Series> = emptyList(),
    favoriteMovies: List<VodStream> = emptyList(),
    favoriteSeries: List<Series> = emptyList(),
    myListMovies: List<VodStream> = emptyList(),
    myListSeries: List<Series> = emptyList(),
    movieRatings: Map<Int, Float> = emptyMap(),
    seriesRatings: Map<Int, Float> = emptyMap(),
    onRefreshCache: () -> Unit = {},
    options: DashboardOptions? = null,
    onLiveFocusChanged: (Boolean) -> Unit = {},
    onLiveHold: () -> Unit = {},
) {
    val screenScope = rememberCoroutineScope()

    var heroTitle by remember { mutableStateOf("LEO+") }
    var heroDescription by remember { mutableStateOf("Select a movie or series to view details.") }
    var heroGenre by remember { mutableStateOf("") }
    var heroYear by remember { mutableStateOf("") }
    var heroImage by remember { mutableStateOf("") }
    var heroRating by remember { mutableStateOf("") }
    var heroDuration by remember { mutableStateOf("") }
    // There is one requester per menu entry, in the same order as menuItems below, so
    // menuFocusRequesters[selectedTab] always points at the entry for the current tab. The only
    // values selectedTab can take are 0 (initial), 1, 2, 3 and 4, so indexing by it stays inside
    // the seven entries.
    val menuFocusRequesters = remember { List(7) { FocusRequester() } }
    // Tabs 0, 1 and 2 all show the latest rows. The value 1 or 2 is set by focusing Movies or
    // Series, and 3 or 4 by clicking Favourites or My list.
    var selectedTab by remember { mutableStateOf(0) }

    // Tab 3 shows favourites, tab 4 the user's list, everything else the latest items.
    val movieRow = when (selectedTab) {
        3 -> favoriteMovies
        4 -> myListMovies
        else -> latestMovies
    }
    val seriesRow = when (selectedTab) {
        3 -> favoriteSeries
        4 -> myListSeries
        else -> latestSeries
    }
    // Every visible label is looked up by key through this provider, so adding a menu entry or
    // title also needs a new key there.
    val strings = LocalAppStrings.current
    // Titles follow the same tab mapping as movieRow and seriesRow; tab 4 uses separate keys for
    // the movie and series halves of the user's list.
    val moviesTitle = when (selectedTab) {
        3 -> strings.get("dash_favorite_movies")
        4 -> strings.get("dash_my_list")
        else -> strings.get("dash_latest_movies")
    }
    val seriesTitle = when (selectedTab) {
        3 -> strings.get("dash_favorite_series")
        4 -> strings.get("dash_my_list_series")
        else -> strings.get("dash_latest_series")
    }
    var focusedItem by remember { mutableStateOf<Triple<String, Int, String>?>(null) }

    // The delay gives the menu time to be laid out and attach its requesters. requestFocus throws
    // when a requester is not attached to any node, which is why the call is wrapped and the
    // failure ignored. Keyed on Unit, this runs once each time the screen enters composition,
    // using the tab current at that moment.
    LaunchedEffect(Unit) {
        delay(400)
        try {
            menuFocusRequesters[selectedTab].requestFocus()
        } catch (e: Exception) {
        }
    }

    val context = LocalContext.current
    val appVersionName = remember {
        runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: ""
    }

    // Dialog contents and download progress live in this composition only. The flags that decide
    // whether to check again at all are kept in UpdatePromptState so that they outlive leaving and
    // re-entering the screen.
    var showUpdateDialog by remember { mutableStateOf(false) }
    var updateVersion by remember { mutableStateOf("") }
    var updateApkUrl by remember { mutableStateOf("") }
    var updateChangelog by remember { mutableStateOf("") }
    var isDownloading by remember { mutableStateOf(false) }
    // Holds a fraction from 0 to 1 written by the download's progress callback; the dialog
    // multiplies it by 100 for the percentage text.
    var downloadProgress by remember { mutableFloatStateOf(0f) }
    var downloadError by remember { mutableStateOf<String?>(null) }
    // Falls back to "1.0.0" when the package lookup fails or the version name is null. This value
    // is only used when the remote entry has no usable version code.
    val currentVersionName = remember {
        runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: "1.0.0"
    }
    // longVersionCode exists from API 28 (P); older devices widen the deprecated int code. A
    // failed lookup yields 0, which makes any positive remote code count as newer.
    val currentVersionCode = remember {
        runCatching {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
        }.getOrDefault(0L)
    }

    // Reset the update prompt flags when the hosting activity has been recreated.
    val activity = context as? Activity ?: (context as? ContextWrapper)?.baseContext as? Activity
    // The activity is found either directly or one ContextWrapper level down. When a different
    // activity instance shows this screen than the one recorded last time, all three prompt flags
    // are cleared so the check and prompt can happen again. The first recorded instance finds
    // previousHash at 0 and resets nothing. This block runs on every recomposition, which only
    // rewrites the same hash while the activity is unchanged.
    if (activity != null) {
        val activityHash = System.identityHashCode(activity)
        val previousHash = UpdatePromptState.activityHash
        if (previousHash != 0 && previousHash != activityHash) {
            UpdatePromptState.dismissed = false
            UpdatePromptState.downloadStarted = false
            UpdatePromptState.checked = false
        }
        UpdatePromptState.activityHash = activityHash
    }

    // The check is skipped entirely once the prompt was dismissed, a download was started, or a
    // fetch already succeeded for this activity. The two-second delay keeps the fetch out of the
    // screen's first moments.
    LaunchedEffect(Unit) {
        if (UpdatePromptState.dismissed || UpdatePromptState.downloadStarted || UpdatePromptState.checked) {
            return@LaunchedEffect
        }
        delay(2000)
        try {
            // The minimum fetch interval is set to 0 so this fetch is never served from cache. It
            // is then restored to one hour, so other Remote Config fetches in the app keep the
            // normal throttling.
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build()
            ).await()
            remoteConfig.fetchAndActivate().await()
            remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build()
            ).await()
            // checked is set only after the fetch succeeded and before parsing. A malformed JSON
            // value therefore still counts as checked, while a network failure leaves it false so
            // the next entry into the screen retries. Every exception, from Firebase or from
            // JSONObject, is swallowed, so a failed check never shows anything.
            UpdatePromptState.checked = true
            // A missing key reads back as a blank value, which skips the whole update branch.
            val updateJson = remoteConfig.getString("app_update")
            if (!updateJson.isBlank()) {
                val json = JSONObject(updateJson)
                val remoteVersionName = json.optString("version_name", "")
                val remoteVersionCode = json.optLong("version_code", 0L)
                val apkUrl = json.optString("apk_url", "")
                // Prefer the version code; fall back to comparing version names.
                val isNewer = if (remoteVersionCode > 0L) {
                    remoteVersionCode > currentVersionCode
                } else {
                    isNewerVersion(remoteVersionName, currentVersionName)
                }
                // Both a version name and an APK URL are required, so an entry with only a code
                // never opens the dialog.
                if (!remoteVersionName.isBlank() && !apkUrl.isBlank() && isNewer) {
                    updateVersion = remoteVersionName
                    updateApkUrl = apkUrl
                    updateChangelog = json.optString("changelog", "")
                    showUpdateDialog = true
                }
            }
        } catch (e: Exception) {
        }
    }

    // The layers draw in order: the dark fill, the cropped background picture, a horizontal
    // gradient that darkens the left side out to 1100 px, and then a vertical gradient that
    // darkens toward the bottom. Later children draw on top, so reordering them changes which
    // parts are shaded.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF160A0C))) {
        Image(
            painter = painterResource(R.drawable.login_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Box(
            modifier = Modifier.fillMaxSize().background(
                Brush.horizontalGradient(
                    listOf(
                        Color(0xFF0F0708).copy(alpha = 0.55f),
                        Color(0xFF0F0708).copy(alpha = 0.28f),
                        Color.Transparent,
                        Color.Transparent,
                    ),
                    0f,
                    1100f,
                )
            )
        )
        Box(
            modifier = Modifier.fillMaxSize().background(
                Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        Color(0xFF0F0708).copy(alpha = 0.15f),
                        Color(0xFF0F0708).copy(alpha = 0.55f),
                    )
                )
            )
        )
        // The menu has a fixed 200 dp width and a 1 dp divider follows it; the content column
        // takes the remaining width through weight.
        Row(modifier = Modifier.fillMaxSize()) {
            // Side menu
            Box(
                modifier = Modifier
                    .width(200.dp)
                    .fillMaxHeight()
                    .drawBehind { drawRect(Color.Black.copy(alpha = 0.3f)) }
            ) {
                // Vertical scroll lets the logo and all seven entries stay reachable on short
                // screens.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        AppLogoKt.AppLogo(Modifier.padding(vertical = 10.dp).height(104.dp), 104f, true, currentComposer, 0, 4)
                    }
                    // The order here must match menuFocusRequesters and the index checks below:
                    // index 0 gets the Live focus and hold hooks, indices 1 and 2 change the tab
                    // on focus, and the entries at 3 and 4 only set selectedTab instead of
                    // navigating away.
                    val menuItems = listOf(
                        Triple(strings.get("dash_live"), Icons.Filled.LiveTv, onNavigateToLive),
                        Triple(strings.get("dash_movies"), Icons.Filled.Movie, onNavigateToVod),
                        Triple(strings.get("dash_series"), Icons.Filled.Tv, onNavigateToSeries),
                        Triple(strings.get("dash_favourites"), Icons.Filled.Favorite, { selectedTab = 3 }),
                        Triple(strings.get("dash_my_list"), Icons.Filled.Bookmark, { selectedTab = 4 }),
                        Triple(strings.get("dash_refresh"), Icons.Filled.Refresh, onRefreshCache),
                        Triple(strings.get("dash_settings"), Icons.Filled.Settings, onNavigateToSettings),
                    )
                    // Each entry remembers its own interaction source by position. Since the list
                    // length never changes, every position keeps the same source across
                    // recompositions.
                    menuItems.forEachIndexed { index, (label, icon, onClick) ->
                        val interactionSource = remember { MutableInteractionSource() }
                        val isFocused by interactionSource.collectIsFocusedAsState()
                        // Index 0 reports both gaining and losing focus to the caller. Focusing
                        // index 1 or 2 sets the tab, so moving focus away from Favourites to
                        // Series switches tab 3 to tab 2 and the rows show the latest items again
                        // without a click.
                        LaunchedEffect(isFocused) {
                            if (index == 0) {
                                onLiveFocusChanged(isFocused)
                            }
                            // Focusing Movies or Series switches back to the latest rows.
                            if (isFocused && (index == 1 || index == 2)) {
                                selectedTab = index
                            }
                        }
                        // clickable and focusable share one interaction source, which is what
                        // makes isFocused follow real focus. The indication is turned off, so the
                        // white fill is the only focus cue. focusRequester sits before focusable
                        // in the chain so the requester targets this entry's focus node.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .then(
                                    if (isFocused) {
                                        Modifier.background(Brush.horizontalGradient(listOf(Color.White, Color.White)))
                                    } else {
                                        Modifier
                                    }
                                )
                                .then(if (index == 0) Modifier.onHold(onLiveHold) else Modifier)
                                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
                                .focusRequester(menuFocusRequesters[index])
                                .focusable(interactionSource = interactionSource)
                                .padding(horizontal = 14.dp),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    imageVector = icon,
                                    contentDescription = label,
                                    modifier = Modifier.size(20.dp),
                                    tint = if (isFocused) Color(0xFF240A0D) else Color.White,
                                )
                                Spacer(Modifier.width(12.dp))
                                Text(
                                    text = label,
                                    color = if (isFocused) Color(0xFF240A0D) else Color.White,
                                    fontSize = 14.scaledSp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = LocalAppFontFamily.current,
                                )
                            }
                        }
                    }
                    Spacer(Modifier.weight(1f))
                }
            }
            Box(modifier = Modifier.fillMaxHeight().width(1.dp).background(Color.White.copy(alpha = 0.08f)))

            // Content
            Column(modifier = Modifier.weight(1f).fillMaxHeight()) {
                // Five cards with four 12 dp gaps are fitted into the screen width after
                // subtracting 265 dp, with a minimum of 90 dp. For example, a 960 dp screen gives
                // (960 - 265 - 48) / 5 = 129.4 dp wide and 129.4 × 1.44 ≈ 186.3 dp tall. A 700 dp
                // screen would give 77.4 dp, which is raised to 90 dp.
                val cardWidth = ((LocalConfiguration.current.screenWidthDp - 265 - 12f * 4f) / 5).dp.coerceAtLeast(90.dp)
                val cardHeight = cardWidth * 1.44f
                // The top padding comes before centeredFocusScroll, so it stays fixed outside the
                // scrolling area. The weight gives the scroll modifier the bounded height it uses
                // as the viewport.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .fillMaxWidth()
                        .padding(top = 24.dp)
                        .centeredFocusScroll()
                ) {
                    Column(modifier = Modifier.padding(bottom = 14.dp)) {
                        Text(
                            text = moviesTitle,
                            modifier = Modifier.padding(start = 32.dp, bottom = 6.dp),
                            color = Color.White,
                            fontSize = 14.scaledSp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = LocalAppFontFamily.current,
                        )
                        // The empty-state box uses the card height so the rows below keep their
                        // position whether or not the list has items.
                        if (movieRow.isEmpty()) {
                            Box(
                                modifier = Modifier.fillMaxWidth().height(cardHeight).padding(horizontal = 32.dp),
                                contentAlignment = Alignment.CenterStart,
                            ) {
                                Text(
                                    text = strings.get("dash_no_movies"),
                                    color = Color.White.copy(alpha = 0.3f),
                                    fontSize = 12.scaledSp,
                                    fontFamily = LocalAppFontFamily.current,
                                )
                            }
                        } else {
                            LazyRow(
                                contentPadding = PaddingValues(horizontal = 32.dp),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                            ) {
                                // Focusing a card updates the hero fields, and pressing D-pad left
                                // on a card moves focus back to the menu entry of the current tab
                                // instead of to the neighbouring card.
                                items(movieRow) { stream ->
                                    MovieCard(
                                        stream = stream,
                                        modifier = Modifier.width(cardWidth).height(cardHeight),
                                        cardElev = movieRatings[stream.id] ?: 0f,
                                        onClick = { onMovieClick(stream.id) },
                                        onFocus = {
                                            heroTitle = stream.name
                                            heroImage = stream.streamIcon
                                            focusedItem = Triple("movie", stream.id, stream.name)
                                        },
                                        onLongClick = { menuFocusRequesters[selectedTab].requestFocus() },
                                    )
                                }
                            }
                        }
                    }
                    Column {
                        Text(
                            text = seriesTitle,
                            modifier = Modifier.padding(start = 32.dp, bottom = 6.dp),
                            color = Color.White,
                            fontSize = 14.scaledSp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = LocalAppFontFamily.current,
                        )
                        if (seriesRow.isEmpty()) {
                            Box(
                                modifier = Modifier.fillMaxWidth().height(cardHeight).padding(horizontal = 32.dp),
                                contentAlignment = Alignment.CenterStart,
                            ) {
                                Text(
                                    text = strings.get("dash_no_series"),
                                    color = Color.White.copy(alpha = 0.3f),
                                    fontSize = 12.scaledSp,
                                    fontFamily = LocalAppFontFamily.current,
                                )
                            }
                        } else {
                            LazyRow(
                                contentPadding = PaddingValues(horizontal = 32.dp),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                            ) {
                                items(seriesRow) { series ->
                                    SeriesCard(
                                        series = series,
                                        modifier = Modifier.width(cardWidth).height(cardHeight),
                                        cardElev = seriesRatings[series.id] ?: 0f,
                                        onClick = { onSeriesClick(series.id) },
                                        onFocus = {
                                            heroTitle = series.name
                                            heroImage = series.cover
                                            focusedItem = Triple("series", series.id, series.name)
                                        },
                                        onLongClick = { menuFocusRequesters[selectedTab].requestFocus() },
                                    )
                                }
                            }
                        }
                    }
                    // The extra "my list" row only appears outside the favourites / my list tabs.
                    if (selectedTab >= 0 && selectedTab < 3 && (!myListMovies.isEmpty() || !myListSeries.isEmpty())) {
                        Column(modifier = Modifier.padding(top = 14.dp)) {
                            Text(
                                text = strings.get("dash_my_list"),
                                modifier = Modifier.padding(start = 32.dp, bottom = 6.dp),
                                color = Color.White,
                                fontSize = 14.scaledSp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = LocalAppFontFamily.current,
                            )
                            // Movies and then series share one horizontal row. Movie cards send
                            // D-pad left to the My list entry. Series cards pass a null handler,
                            // so D-pad left there is not consumed and the normal focus search
                            // moves to the neighbour.
                            LazyRow(
                                contentPadding = PaddingValues(horizontal = 32.dp),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                            ) {
                                items(myListMovies) { stream ->
                                    MovieCard(
                                        stream = stream,
                                        modifier = Modifier.width(cardWidth).height(cardHeight),
                                        cardElev = movieRatings[stream.id] ?: 0f,
                                        onClick = { onMovieClick(stream.id) },
                                        onFocus = {
                                            heroTitle = stream.name
                                            heroImage = stream.streamIcon
                                            focusedItem = Triple("movie", stream.id, stream.name)
                                        },
                                        onLongClick = { menuFocusRequesters[4].requestFocus() },
                                    )
                                }
                                items(myListSeries) { series ->
                                    SeriesCard(
                                        series = series,
                                        modifier = Modifier.width(cardWidth).height(cardHeight),
                                        cardElev = seriesRatings[series.id] ?: 0f,
                                        onClick = { onSeriesClick(series.id) },
                                        onFocus = {
                                            heroTitle = series.name
                                            heroImage = series.cover
                                            focusedItem = Triple("series", series.id, series.name)
                                        },
                                        onLongClick = null,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // ===== UPDATE DIALOG =====
    if (showUpdateDialog) {
        // This scope belongs to the dialog branch. A download launched from it is cancelled if the
        // dialog leaves the composition, for example when showUpdateDialog turns false.
        val scope = rememberCoroutineScope()
        // The dark scrim fills the whole size behind the centred 380 dp panel.
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.85f)),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier
                    .width(380.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(Brush.verticalGradient(listOf(Color(0xFF33161A), Color(0xFF240A0D))))
                    .border(1.dp, Color.White.copy(alpha = 0.3f), RoundedCornerShape(24.dp))
                    .padding(28.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = "\uD83D\uDD04", fontSize = 36.scaledSp)
                Spacer(Modifier.height(12.dp))
                Text(
                    text = "Application Update",
                    color = Color.White,
                    fontSize = 18.scaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = LocalAppFontFamily.current,
                    letterSpacing = 1.scaledSp,
                )
                Spacer(Modifier.height(6.dp))
                Text(
                    text = "v$updateVersion available",
                    color = Color.White,
                    fontSize = 13.scaledSp,
                    fontFamily = LocalAppFontFamily.current,
                    letterSpacing = 0.5.scaledSp,
                )
                if (!updateChangelog.isBlank()) {
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = updateChangelog,
                        color = Color.White.copy(alpha = 0.5f),
                        fontSize = 12.scaledSp,
                        fontFamily = LocalAppFontFamily.current,
                        textAlign = TextAlign.Center,
                    )
                }
                Spacer(Modifier.height(20.dp))
                // While downloading, the buttons are replaced by progress, so the user cannot
                // start a second download. Example: a progress of 0.374 shows as 37%.
                if (isDownloading) {
                    Text(
                        text = strings.get("dash_downloading"),
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 11.scaledSp,
                        fontFamily = LocalAppFontFamily.current,
                    )
                    Spacer(Modifier.height(8.dp))
                    LinearProgressIndicator(
                        progress = { downloadProgress },
                        modifier = Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)),
                        color = Color.White,
                        trackColor = Color.White.copy(alpha = 0.1f),
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = "${(downloadProgress * 100).toInt()}%",
                        color = Color.White,
                        fontSize = 12.scaledSp,
                        fontFamily = LocalAppFontFamily.current,
                    )
                } else {
                    // These live in the non-downloading branch, so they are created again each
                    // time a download ends with an error. The update button then gets focus 300 ms
                    // later, and a failed request is ignored like the menu's.
                    val updateFocusRequester = remember { FocusRequester() }
                    LaunchedEffect(Unit) {
                        delay(300)
                        try {
                            updateFocusRequester.requestFocus()
                        } catch (e: Exception) {
                        }
                    }
                    // The message comes from the download's onError callback and is cleared when
                    // the next attempt starts.
                    downloadError?.let { error ->
                        Text(
                            text = error,
                            modifier = Modifier.fillMaxWidth(),
                            color = Color(0xFFFF7A7A),
                            fontSize = 12.scaledSp,
                            fontFamily = LocalAppFontFamily.current,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(Modifier.height(10.dp))
                    }
                    val updateInteraction = remember { MutableInteractionSource() }
                    val updateFocused by updateInteraction.collectIsFocusedAsState()
                    // The guard makes repeated calls harmless. If both the key handler and the
                    // click path fire for one press, the second call finds isDownloading already
                    // true and does nothing. It also does nothing when the URL is blank.
                    val startDownload = {
                        if (!isDownloading && !updateApkUrl.isBlank()) {
                            isDownloading = true
                            downloadError = null
                            // The callbacks write back into this screen's state. Progress drives
                            // the bar, completion closes the dialog, and an error returns to the
                            // buttons with the message shown.
                            scope.launch {
                                downloadAndInstallUpdate(
                                    context = context,
                                    apkUrl = updateApkUrl,
                                    onProgress = { downloadProgress = it },
                                    onComplete = {
                                        isDownloading = false
                                        showUpdateDialog = false
                                    },
                                    onError = { message ->
                                        isDownloading = false
                                        downloadError = message
                                    },
                                )
                            }
                        }
                    }
                    // The button reacts to the key being released for Center or Enter, consuming
                    // the event, and also to a click. Focus is shown by swapping the translucent
                    // fill for solid white with dark text.
                    Text(
                        text = strings.get("dash_update"),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(14.dp))
                            .background(if (!updateFocused) Color.White.copy(alpha = 0.15f) else Color.White)
                            .border(1.dp, Color.White.copy(alpha = 0.4f), RoundedCornerShape(14.dp))
                            .focusRequester(updateFocusRequester)
                            .onKeyEvent { event ->
                                if (event.type == KeyEventType.KeyUp &&
                                    (event.key == Key.DirectionCenter || event.key == Key.Enter)
                                ) {
                                    startDownload()
                                    true
                                } else {
                                    false
                                }
                            }
                            .clickable(interactionSource = updateInteraction, indication = null, onClick = { startDownload() })
                            .focusable(interactionSource = updateInteraction)
                            .padding(vertical = 14.dp),
                        color = if (updateFocused) Color(0xFF240A0D) else Color.White,
                        fontSize = 14.scaledSp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = LocalAppFontFamily.current,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(10.dp))
                    val cancelInteraction = remember { MutableInteractionSource() }
                    val cancelFocused by cancelInteraction.collectIsFocusedAsState()
                    Text(
                        text = strings.get("dash_cancel"),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(14.dp))
                            .background(if (cancelFocused) Color.White.copy(alpha = 0.15f) else Color.Transparent)
                            .border(1.dp, Color.White.copy(alpha = if (cancelFocused) 0.3f else 0.1f), RoundedCornerShape(14.dp))
                            .onKeyEvent { event ->
                                if (event.type == KeyEventType.KeyUp &&
                                    (event.key == Key.DirectionCenter || event.key == Key.Enter)
                                ) {
                                    // Setting dismissed stops the Remote Config check from running
                                    // again until a different activity instance resets the flags
                                    // above.
                                    showUpdateDialog = false
                                    UpdatePromptState.dismissed = true
                                    true
                                } else {
                                    false
                                }
                            }
                            .clickable(interactionSource = cancelInteraction, indication = null) {
                                showUpdateDialog = false
                                UpdatePromptState.dismissed = true
                            }
                            .focusable(interactionSource = cancelInteraction)
                            .padding(vertical = 12.dp),
                        color = if (!cancelFocused) Color.White.copy(alpha = 0.4f) else Color.White,
                        fontSize = 12.scaledSp,
                        fontFamily = LocalAppFontFamily.current,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

    // ===== LOADING OVERLAY =====
    if (isSyncing || isLoading && latestMovies.isEmpty() && latestSeries.isEmpty()) {
        // The overlay is an opaque full-size box over the dashboard content, with a centred
        // loading indicator.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF140608))
                .clickable(enabled = false) {},
            contentAlignment = Alignment.Center,
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LoadingIndicator(text = "Syncing lists, please wait...")
            }
        }
    }
}

/**
 * Custom vertical scrolling: the child is measured at its full height, shifted up by offset
 * pixels, and clipped to the viewport. The offset is kept between 0 and contentH, the amount by
 * which the content is taller than the viewport. Example: 1200 px of content in an 800 px viewport
 * gives contentH 400, so the offset stays between 0 and 400. Focus-driven scrolling goes through
 * CenteredBringIntoViewSpec. reverseDirection flips the sign of drag deltas before they reach the
 * state.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Modifier.centeredFocusScroll(): Modifier {
    var offset by remember { mutableFloatStateOf(0f) }
    var contentH by remember { mutableFloatStateOf(0f) }
    // The lambda returns the change actually applied, so at the bounds the rest of the delta is
    // reported as not consumed. Example: offset 380 with delta 50 clamps to 400 and consumes 20.
    val scrollState = rememberScrollableState { delta ->
        val old = offset
        offset = (offset + delta).coerceIn(0f, contentH)
        offset - old
    }
    return clipToBounds()
        .scrollable(
            state = scrollState,
            orientation = Orientation.Vertical,
            overscrollEffect = null,
            reverseDirection = true,
            bringIntoViewSpec = CenteredBringIntoViewSpec,
        )
        .layout { measurable, constraints ->
            val p = measurable.measure(constraints.copy(maxHeight = Constraints.Infinity))
            // The viewport is the incoming maximum height, so this modifier depends on a bounded
            // height from its parent, which the caller gives through weight. contentH is written
            // during layout and read by the scroll lambda on later scroll events.
            val viewportHeight = constraints.maxHeight
            contentH = (p.height - viewportHeight).coerceAtLeast(0).toFloat()
            layout(constraints.maxWidth, viewportHeight) {
                // The offset is clamped again here because contentH may have shrunk since the
                // offset was last set, for example when a row disappears.
                p.placeRelative(0, -offset.coerceIn(0f, contentH).roundToInt())
            }
        }
}

/**
 * This card scales up to 1.08 while focused and calls onFocus once each time it gains focus. When
 * a handler is given, it consumes a D-pad left press to run it. The poster loads through Coil,
 * with the no-poster drawable shown while loading, on error and when there is no cover.
 */
@Composable
private fun SeriesCard(
    series: Series,
    modifier: Modifier = Modifier,
    cardElev: Float = 0f,
    onClick: () -> Unit,
    onFocus: () -> Unit,
    onLongClick: (() -> Unit)?,
) {
    val fr = remember { MutableInteractionSource() }
    val isFoc by fr.collectIsFocusedAsState()
    // The scale is animated, so the enlarged card grows and shrinks smoothly instead of jumping
    // between sizes.
    val cs by animateFloatAsState(if (isFoc) 1.08f else 1f, label = "series_poster")
    LaunchedEffect(isFoc) {
        if (isFoc) onFocus()
    }
    Card(
        modifier = modifier
            .scale(cs)
            .onKeyEvent { event ->
                val nativeEvent = event.nativeKeyEvent
                // The native key event is checked for the key-down action, so the handler runs on
                // press. Returning true stops the default leftward focus move; returning false
                // lets every other key pass through.
                if (onLongClick != null && nativeEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && nativeEvent.action == KeyEvent.ACTION_DOWN) {
                    onLongClick()
                    true
                } else {
                    false
                }
            }
            .clickable(interactionSource = fr, indication = null, onClick = onClick)
            .focusable(interactionSource = fr),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = PosterBackground),
        border = if (isFoc) BorderStroke(2.dp, Brush.horizontalGradient(listOf(Color.White, Color.White))) else null,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.fillMaxSize().background(PosterBackground, RectangleShape))
            val placeholder = painterResource(R.drawable.no_poster)
            val context = LocalContext.current
            // The request is rebuilt only when the cover changes. A blank cover becomes null data,
            // which makes Coil show the fallback painter.
            val request = remember(series.cover) {
                ImageRequest.Builder(context)
                    .data(if (series.cover.isBlank()) null else series.cover)
                    .crossfade(true)
                    .build()
            }
            AsyncImage(
                model = request,
                contentDescription = series.name,
                modifier = Modifier.fillMaxSize(),
                placeholder = placeholder,
                error = placeholder,
                fallback = placeholder,
                contentScale = ContentScale.Crop,
            )
            // The badge is hidden for a blank rating and for the exact strings "0" and "0.0". Any
            // other text, including "0.00", is shown as given.
            if (!series.rating.isBlank() && series.rating != "0" && series.rating != "0.0") {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(6.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.Black.copy(alpha = 0.75f), RectangleShape)
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.size(10.dp),
                        tint = Color.White,
                    )
                    Text(
                        text = series.rating,
                        color = Color.White,
                        fontSize = 8.scaledSp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = LocalAppFontFamily.current,
                    )
                }
            }
            // The bottom gradient keeps the single-line name readable over bright posters.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f), Color.Black)))
                    .padding(start = 6.dp, top = 18.dp, end = 6.dp, bottom = 6.dp)
            ) {
                Text(
                    text = series.name,
                    color = Color.White,
                    fontSize = 10.scaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = LocalAppFontFamily.current,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Same structure as SeriesCard, but it reads the stream icon for the poster and the stream's own
 * rating and name.
 */
@Composable
private fun MovieCard(
    stream: VodStream,
    modifier: Modifier = Modifier,
    cardElev: Float = 0f,
    onClick: () -> Unit,
    onFocus: () -> Unit,
    onLongClick: (() -> Unit)?,
) {
    val fr = remember { MutableInteractionSource() }
    val isFoc by fr.collectIsFocusedAsState()
    val cs by animateFloatAsState(if (isFoc) 1.08f else 1f, label = "movie_poster")
    LaunchedEffect(isFoc) {
        if (isFoc) onFocus()
    }
    Card(
        modifier = modifier
            .scale(cs)
            .onKeyEvent { event ->
                val nativeEvent = event.nativeKeyEvent
                if (onLongClick != null && nativeEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && nativeEvent.action == KeyEvent.ACTION_DOWN) {
                    onLongClick()
                    true
                } else {
                    false
                }
            }
            .clickable(interactionSource = fr, indication = null, onClick = onClick)
            .focusable(interactionSource = fr),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = PosterBackground),
        border = if (isFoc) BorderStroke(2.dp, Brush.horizontalGradient(listOf(Color.White, Color.White))) else null,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.fillMaxSize().background(PosterBackground, RectangleShape))
            val placeholder = painterResource(R.drawable.no_poster)
            val context = LocalContext.current
            // The request is keyed on the icon string, and a blank icon falls back to the
            // placeholder painter.
            val request = remember(stream.streamIcon) {
                ImageRequest.Builder(context)
                    .data(if (stream.streamIcon.isBlank()) null else stream.streamIcon)
                    .crossfade(true)
                    .build()
            }
            AsyncImage(
                model = request,
                contentDescription = stream.name,
                modifier = Modifier.fillMaxSize(),
                placeholder = placeholder,
                error = placeholder,
                fallback = placeholder,
                contentScale = ContentScale.Crop,
            )
            // The same zero and blank rating filter as the series card applies here.
            if (!stream.rating.isBlank() && stream.rating != "0" && stream.rating != "0.0") {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(6.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.Black.copy(alpha = 0.75f), RectangleShape)
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.size(10.dp),
                        tint = Color.White,
                    )
                    Text(
                        text = stream.rating,
                        color = Color.White,
                        fontSize = 8.scaledSp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = LocalAppFontFamily.current,
                    )
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f), Color.Black)))
                    .padding(start = 6.dp, top = 18.dp, end = 6.dp, bottom = 6.dp)
            ) {
                Text(
                    text = stream.name,
                    color = Color.White,
                    fontSize = 10.scaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = LocalAppFontFamily.current,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Splits both strings on dots and turns each part into an int, with a non-numeric part counting as
 * 0. The shorter list is padded with zeros, and the first differing part decides. Examples: "1.10"
 * against "1.9" compares 10 with 9 and returns true. "2.0" against "2" is equal all the way
 * through and returns false. In "1.2-beta", the part "2-beta" reads as 0, so the whole string
 * counts as 1.0.
 */
fun isNewerVersion(remote: String, current: String): Boolean {
    val cf = current.split(".").map { it.trim().toIntOrNull() ?: 0 }
    val rf = remote.split(".").map { it.trim().toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(cf.size, rf.size)) {
        val c = cf.getOrElse(i) { 0 }
        val r = rf.getOrElse(i) { 0 }
        if (c != r) return r > c
    }
    return false
}
