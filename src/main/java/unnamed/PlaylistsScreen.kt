/*
 * Shows the playlist picker: a header with the device ID and key, a five-column grid of playlist
 * cards and a hint line, plus a dialog for choosing how a playlist loads. PlaylistsRoute collects
 * the view model's flows and passes plain values down to PlaylistsScreen. A short OK press or a
 * click on a card calls onLoad, and a held OK calls onSelect, which sets the local selected
 * playlist and so opens LoadingModeDialog. Both paths clear the view model's contentCache when the
 * chosen id differs from the active one, launch the view model call in its scope and then call
 * onBack without waiting for that call to finish. Cards and dialog rows handle OK keys themselves,
 * so key-down, key-up and auto-repeat can be told apart.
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.live.impl.PlaylistsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/* ===================== Route ===================== */

@Composable
fun PlaylistsRoute(
    onBack: () -> Unit = {},
    model: PlaylistsViewModel = hiltViewModel()
) {
    val playlists by model.playlists.collectAsStateWithLifecycle()
    val deviceId  by model.deviceId.collectAsStateWithLifecycle()
    val deviceKey     by model.deviceKey.collectAsStateWithLifecycle()
    val loadMode      by model.loadMode.collectAsStateWithLifecycle()
    // The active playlist id decides which card is drawn in the accent colour.
    val loadingId     by model.activePlaylistId.collectAsStateWithLifecycle()

    // The playlist whose loading-mode dialog is open; null means no dialog is shown. It is kept
    // with remember, not saved state.
    var selected by remember { mutableStateOf<Playlist?>(null) }

    // onLoad reads the playlist from the flow's current value, not the collected list. A missing
    // playlist or a blank loadMode both give null, so loadPlaylist gets either a non-blank mode or
    // null. The cache is cleared only when switching to a different playlist, so reopening the
    // active one keeps its cached content.
    PlaylistsScreen(
        deviceId = deviceId,
        deviceKey    = deviceKey,
        playlists    = playlists,
        activePlaylistId = loadingId,
        onLoad       = { id ->
            val pl = model.playlists.value.firstOrNull { it.id == id }
            val mode = pl?.loadMode?.ifBlank { null }
            if (id != model.activePlaylistId.value) model.contentCache.clear()
            model.viewModelScope.launch { model.loadPlaylist(id, mode) }
            onBack()
        },
        onSelect     = { selected = it }
    )

    // The dialog exists only while selected is non-null; dismissing it or picking a mode sets
    // selected back to null.
    selected?.let { pl ->
        val isPortal = pl.type.equals("portal", ignoreCase = true) || pl.type.equals("stalker", ignoreCase = true)
        // Other playlists open the dialog at the view model's current loadMode, not the chosen
        // playlist's own loadMode field. For a portal the choice is forced to "category" both here
        // and in onModeSelected, so "all" is never applied to one.
        LoadingModeDialog(
            title   = pl.name,
            mode    = if (isPortal) "category" else loadMode,
            portal  = isPortal,
            onDismiss = { selected = null },
            onModeSelected = { m ->
                val id = pl.id
                val mode = if (isPortal) "category" else m
                if (id != model.activePlaylistId.value) model.contentCache.clear()
                model.viewModelScope.launch { model.applyLoadMode(id, mode) }
                selected = null
                onBack()
            }
        )
    }
}

/* ===================== UI pieces ===================== */
@Composable
private fun IdRow(label: String, value: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            label,
            color = Color.White.copy(alpha = 0.7f),
            fontSize = scaledSp(12),
            fontWeight = FontWeight.Bold,
            fontFamily = LocalAppFontFamily.current
        )
        Spacer(Modifier.width(8.dp))
        Text(
            value,
            color = Color.White,
            fontSize = scaledSp(13),
            fontWeight = FontWeight.Bold,
            fontFamily = LocalAppFontFamily.current
        )
    }
}

/**
 * One option in the loading-mode dialog. Its own interaction source reports focus, which drives
 * the colours, and selected marks the mode now in use with a check badge.
 */
@Composable
private fun ModeOptionRow(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    selected: Boolean = false,
    autoFocus: Boolean = false
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val rowFr = remember { FocusRequester() }
    // OK/Enter key-downs are ignored until a key-up has been seen, so a press
    // still held from the long press that opened the dialog does not pick a row.
    var waitingForKeyUp by remember { mutableStateOf(true) }
    // Requests focus up to five times, 60 ms apart, so for at most about 300 ms. It stops at the
    // first call that does not throw, and a throwing call is caught and retried after the next
    // delay.
    if (autoFocus) {
        LaunchedEffect(Unit) {
            repeat(5) {
                delay(60)
                if (runCatching { rowFr.requestFocus() }.isSuccess) return@LaunchedEffect
            }
        }
    }

    val accent = Color(0xFFE53947)
    // Focus takes priority over selection, so a focused active row shows the solid accent. The
    // border follows the same order, and its width is 2 dp whenever the row is focused or
    // selected.
    val bg = when {
        focused  -> accent // focused
        selected -> accent.copy(alpha = 0.18f) // mode that is currently active
        else     -> Color.White.copy(alpha = 0.06f)   // idle
    }
    val border = when {
        focused  -> Color.White
        selected -> accent
        else     -> Color.White.copy(alpha = 0.10f)
    }
    val borderWidth = when {
        focused  -> 2.dp
        selected -> 2.dp
        else     -> 1.dp
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(bg)
            .border(borderWidth, border, RoundedCornerShape(10.dp))
            .focusRequester(rowFr)
            .focusable(interactionSource = interactionSource)
            .onKeyEvent { ev ->
                if (ev.key == Key.DirectionCenter || ev.key == Key.Enter || ev.key == Key.NumPadEnter) {
                    // Returning true consumes the OK event. Other keys return false and pass on,
                    // so arrow keys still move focus between rows.
                    when (ev.type) {
                        KeyEventType.KeyUp -> {
                            waitingForKeyUp = false
                            true
                        }
                        // Every OK key-down after the first release calls onClick, including
                        // repeats while the key is held.
                        KeyEventType.KeyDown -> {
                            if (!waitingForKeyUp) onClick()
                            true
                        }
                        else -> false
                    }
                } else false
            }
            .clickable(interactionSource = interactionSource, indication = null) { if (!waitingForKeyUp) onClick() }
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text column takes all the width left over, which pushes the check badge to the right
        // edge.
        Column(Modifier.weight(1f)) {
            Text(
                title,
                color = Color.White,
                fontSize = scaledSp(14),
                fontWeight = FontWeight.Bold,
                fontFamily = LocalAppFontFamily.current
            )
            Spacer(Modifier.height(2.dp))
            Text(
                subtitle,
                color = Color.White.copy(alpha = 0.78f),
                fontSize = scaledSp(11),
                fontFamily = LocalAppFontFamily.current
            )
        }
        if (selected) {
            Spacer(Modifier.width(10.dp))
            Box(
                modifier = Modifier.size(22.dp).clip(CircleShape).background(accent),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.Filled.Check,
                    contentDescription = "Active",
                    modifier = Modifier.size(14.dp),
                    tint = Color.White
                )
            }
        }
    }
}

/* ===================== Main screen ===================== */
@Composable
private fun PlaylistsScreen(
    deviceId: String,
    deviceKey: String,
    playlists: List<Playlist>,
    activePlaylistId: String,
    onLoad: (String) -> Unit,
    onSelect: (Playlist) -> Unit = {}
) {
    // The header, the grid or empty message, and the hint are stacked in one Box. The grid's
    // content padding, 110 dp at the top and 76 dp at the bottom, keeps its rows clear of the
    // header and the hint.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFF2A1B1D), Color(0xFF0A0B11))))
    ) {

        // Header / IDs
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppLogoKt.AppLogo(Modifier, 60f, true, currentComposer, 0, 5)
            Spacer(Modifier.width(14.dp))
            Column {
                Text(
                    "Playlists",
                    color = Color.White,
                    fontSize = scaledSp(22),
                    fontWeight = FontWeight.Bold,
                    fontFamily = LocalAppFontFamily.current
                )
            }
            // The weighted spacer takes the free width, so the ID column sits at the right edge.
            Spacer(Modifier.width(0.dp).fillMaxWidth().weight(1f))
            Column(horizontalAlignment = Alignment.End) {
                // A blank id or key shows as a dash.
                IdRow("Device ID:", deviceId.ifBlank { "—" })
                Spacer(Modifier.height(2.dp))
                IdRow("Device Key:", deviceKey.ifBlank { "—" })
            }
        }

        if (playlists.isEmpty()) {
            Text(
                text = "No playlists yet — your reseller will add them here.",
                modifier = Modifier.align(Alignment.Center),
                color = Color.White.copy(alpha = 0.55f),
                fontSize = scaledSp(14),
                fontFamily = LocalAppFontFamily.current
            )
        } else {
            // Focus the first card once there are playlists; runs again when their count changes.
            val firstCardFr = remember { FocusRequester() }
            // Keyed on the count, so adding or removing a playlist refocuses the first card, while
            // a change that keeps the count does not. The 200 ms delay gives the grid time to
            // place the first card, and a failing request is ignored.
            LaunchedEffect(playlists.size) {
                if (playlists.isEmpty()) return@LaunchedEffect
                delay(200)
                runCatching { firstCardFr.requestFocus() }
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(5),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 28.dp, top = 110.dp, end = 28.dp, bottom = 76.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // Item keys are playlist ids, so ids must be unique or the grid throws. Only the
                // item equal to the first playlist gets the focus requester. A short press loads
                // the playlist and a held OK opens the mode dialog.
                items(playlists, key = { it.id }) { pl ->
                    PlaylistCard(pl, selected = pl.id == activePlaylistId, onClick = { onLoad(pl.id) }, onLongClick = { onSelect(pl) }, modifier = (if (pl == playlists.first()) Modifier.focusRequester(firstCardFr) else Modifier))
                }
            }
        }
        Text(
            text = "Tap a playlist to open it. To change how a playlist loads, hold the " +
                   "OK button on it. Load by Category opens faster and fills in as you " +
                   "browse, while Load All downloads everything first and takes a little " +
                   "longer to start.",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 40.dp, vertical = 14.dp),
            color = Color.White.copy(alpha = 0.5f),
            fontSize = scaledSp(12),
            fontFamily = LocalAppFontFamily.current,
            textAlign = TextAlign.Center,
            lineHeight = scaledSp(17)
        )
    }
}

/* ===================== Mode dialog (Load by Category / Load All) ===================== */
@Composable
private fun LoadingModeDialog(
    title: String, mode: String, portal: Boolean = false,
    onDismiss: () -> Unit, onModeSelected: (String) -> Unit
) {
    // The content is shown in a separate dialog window, and onDismiss runs on back or on a tap
    // outside it.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .width(420.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(Color(0xFF1A1320))
                .border(1.dp, Color.White.copy(alpha = 0.15f), RoundedCornerShape(14.dp))
                .padding(22.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            Text(
                "Loading mode",
                color = Color.White,
                fontSize = scaledSp(17),
                fontWeight = FontWeight.Bold,
                fontFamily = LocalAppFontFamily.current
            )
            Text(
                "How should \"$title\" load content?",
                color = Color.White.copy(alpha = 0.75f),
                fontSize = scaledSp(13),
                fontFamily = LocalAppFontFamily.current
            )
            // For a portal this row is always both selected and focused. Otherwise, mode
            // "category" selects and focuses it, and "all" gives both to the second row. Any other
            // value focuses this row but marks neither row, so exactly one row ever asks for
            // focus.
            ModeOptionRow(
                title = "Load by Category",
                subtitle = "Faster start. Content loads as you browse.",
                onClick = { onModeSelected("category") },
                selected = portal || mode == "category",
                autoFocus = portal || mode != "all"
            )
            // Portals get a note in place of the Load All row.
            if (!portal) {
                ModeOptionRow(
                    title = "Load All Content",
                    subtitle = "Slower start. Everything available right away.",
                    onClick = { onModeSelected("all") },
                    selected = mode == "all",
                    autoFocus = mode == "all"
                )
            } else {
                Text(
                    text = "MAC portals load by category only.",
                    color = Color.White.copy(alpha = 0.5f),
                    fontSize = scaledSp(11),
                    fontFamily = LocalAppFontFamily.current
                )
            }
        }
    }
}

/* ===================== Playlist card ===================== */
@Composable
private fun PlaylistCard(
    playlist: Playlist,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val accent = Color(0xFFE53947)
    val bg = if (selected) accent else Color.White
    val textColor = if (selected) Color.White else Color(0xFF111111)
    // Not used by the card.
    val secondaryTextColor = if (selected) Color.White.copy(alpha = 0.92f) else Color(0xFF555555)
    val focusBorder = if (selected) Color.White else accent
    // Focus is shown by a 4 dp border and the 4% scale-up on the next lines. The border is white
    // on the active card and accent on the others, so it stays visible against either background.
    val borderWidth = if (focused) 4.dp else 1.dp
    val idleBorder = if (selected) Color.Transparent else Color.Black.copy(alpha = 0.1f)
    val cardScale = if (focused) 1.04f else 1f
    // pressStart is 0 while no OK press is being timed. consumedAsLong stops one held press from
    // firing both the long and the short action.
    var pressStart by remember { mutableStateOf(0L) }
    var consumedAsLong by remember { mutableStateOf(false) }
    val longThreshold = 500L
    Column(
        modifier = modifier
            .height(120.dp)
            .scale(cardScale)
            .clip(RoundedCornerShape(8.dp))
            .background(bg)
            .border(borderWidth, if (focused) focusBorder else idleBorder, RoundedCornerShape(8.dp))
            .onKeyEvent { ev ->
                if (ev.key != Key.DirectionCenter && ev.key != Key.Enter && ev.key != Key.NumPadEnter) {
                    false
                } else when {
                    // The first key-down records the time, and later key-downs are auto-repeats of
                    // the held key. The first repeat at least 500 ms after the press fires the
                    // long action once. Example: down at 1000 with repeats up to 1500 runs
                    // onLongClick at the 1500 repeat, and the later release does nothing.
                    ev.type == KeyEventType.KeyDown -> {
                        if (pressStart == 0L) {
                            pressStart = System.currentTimeMillis()
                            consumedAsLong = false
                        } else if (!consumedAsLong &&
                            System.currentTimeMillis() - pressStart >= longThreshold) {
                            consumedAsLong = true
                            onLongClick()
                        }
                        true
                    }
                    // A release with dur from 1 to 499 ms counts as a short press: down at 1000
                    // and up at 1300 gives 300, so onClick runs. A key-up with no recorded down
                    // leaves pressStart at 0, so dur is the whole clock value and falls outside
                    // the range. A release in the same millisecond gives 0 and is skipped too.
                    // Both fields then reset for the next press.
                    ev.type == KeyEventType.KeyUp -> {
                        val dur = System.currentTimeMillis() - pressStart
                        pressStart = 0L
                        if (!consumedAsLong && dur in 1L until longThreshold) {
                            onClick()
                        }
                        consumedAsLong = false
                        true
                    }
                    else -> false
                }
            }
            .clickable(interactionSource = interactionSource, indication = null) { onClick() }
            .focusable(interactionSource = interactionSource)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // Only the playlist name is drawn, centred vertically in the fixed 120 dp card.
        Text(
            text = playlist.name,
            color = textColor,
            fontSize = scaledSp(15),
            fontWeight = FontWeight.Bold,
            fontFamily = LocalAppFontFamily.current
        )
    }
}
