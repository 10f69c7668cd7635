/*
 * The settings screen (route "settings"): account information, language, players, font, dashboard
 * design, live aspect ratio, content strategy, start-on-live, parental PIN, category management,
 * playlists, content refresh, the network speed test, the update check, clearing the user's data
 * and logging out. Each choice goes through its action class (SetLanguageAction, SetPlayerAction,
 * SetFontAction, SetStyleAction, SetAspectRatioAction, SetModeAction, RefreshAction,
 * RefreshCacheAction) to SettingsViewModel.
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

/** The UI strings of every language, by language code (AppStrings.translations). */
@JvmField
val localizedStrings: Map<String, Map<String, String>> = AppStrings.translations

/** The languages the app has strings for, in the order the picker lists them. */
val settingsLanguages = listOf(
    "en" to "English", "ar" to "العربية", "bn" to "বাংলা", "de" to "Deutsch", "es" to "Español",
    "fr" to "Français", "hi" to "हिन्दी", "pt" to "Português", "ru" to "Русский", "tr" to "Türkçe", "ur" to "اردو",
)

/**
 * These labels are also the option keys in both player pickers, so SetPlayerAction receives a
 * label. playerLabel maps the stored keys back to these labels.
 */
private val playerNames = listOf("Built-in Player", "MX Player", "VLC Player")
/**
 * Each font key is also its own label in the font picker.
 */
private val fontKeys = listOf("default", "varelaround", "monospace", "serif")
/** The live aspect ratios (live_aspect_ratio), in the order the players cycle through them. */
val aspectRatios = listOf("fill", "fit", "16:9", "4:3")

/** A picker the screen has open: its title, its options (key to label) and what a choice does. */
private class Choice(val title: String, val options: List<Pair<String, String>>, val selected: String, val onPick: (String) -> Unit)

/**
 * Entry point of the "settings" route. onPlaylists opens the reseller playlists, onLogout runs
 * after the logout has cleared the stored content and the session.
 */
@Composable
fun SettingsRoute(
    onBack: () -> Unit,
    onPlaylists: () -> Unit,
    onLogout: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    val strings = LocalAppStrings.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Each collected flow recomposes the screen when it emits, and collection pauses while the
    // lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val expiry by viewModel.expiryText.collectAsStateWithLifecycle()
    val activationKey by viewModel.activationKey.collectAsStateWithLifecycle()
    val language by viewModel.language.collectAsStateWithLifecycle()
    val livePlayer by viewModel.playerType.collectAsStateWithLifecycle()
    val vodPlayer by viewModel.fallbackPlayerType.collectAsStateWithLifecycle()
    val font by viewModel.skinName.collectAsStateWithLifecycle()
    val dashboardStyle by viewModel.dashboardStyle.collectAsStateWithLifecycle()
    val aspectRatio by viewModel.scaleType.collectAsStateWithLifecycle()
    val loadingMode by viewModel.browseMode.collectAsStateWithLifecycle()
    val launchToLive by viewModel.launchToLive.collectAsStateWithLifecycle()
    val autoStart by viewModel.autoStart.collectAsStateWithLifecycle()
    val statusMessage by viewModel.statusMessage.collectAsStateWithLifecycle()

    // This is read once while the screen stays composed. A failed lookup or a null versionName
    // gives an empty string, and checkForUpdate receives that empty string.
    val versionName = remember {
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""
    }
    // Shared with the action classes, which clear them when their write is launched.
    val loading = remember { mutableStateOf(false) }
    // Keyed on language, so a new value from the view model resets this state instead of keeping
    // an older pick.
    val languageState = remember(language) { mutableStateOf(language) }
    // Set to "live" or "vod" just before a player picker opens, so SetPlayerAction knows which
    // setting the chosen name belongs to.
    val playerTarget = remember { mutableStateOf<String?>(null) }
    val dashboardState = remember { mutableStateOf("") }
    val refreshing = remember { mutableStateOf(false) }
    val speedTesting = remember { mutableStateOf(false) }
    val speedResult = remember { mutableStateOf("") }
    // Only one picker is open at a time: assigning choice replaces any open picker, and null
    // closes the dialog.
    var choice by remember { mutableStateOf<Choice?>(null) }
    var showManageCategories by remember { mutableStateOf(false) }
    var showChangePin by remember { mutableStateOf(false) }
    var confirmClear by remember { mutableStateOf(false) }
    var updateStatus by remember { mutableStateOf("") }
    var updateUrl by remember { mutableStateOf<String?>(null) }

    // The gradient sits on the outer Box, so it stays in place while the inner column scrolls.
    Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color(0xFF2A1B1D), Color(0xFF0A0B11))))) {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 40.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AppLogoKt.AppLogo(Modifier, 48f, true, currentComposer, 0, 5)
                Spacer(Modifier.width(14.dp))
                Text(strings.get("set_settings"), color = Color.White, fontSize = scaledSp(22), fontWeight = FontWeight.Bold, fontFamily = LocalAppFontFamily.current)
                // The weighted spacer takes the free width, which pushes the close row to the
                // right end of the header.
                Spacer(Modifier.weight(1f))
                // widthIn replaces the default fillMaxWidth modifier and caps the close row at 160
                // dp.
                SettingsRow(strings.get("set_close"), null, Modifier.widthIn(max = 160.dp), onBack)
            }
            // The view model's status shows as a heading only while its text is not blank.
            if (statusMessage.isNotBlank()) SectionTitle(statusMessage)

            SectionTitle(strings.get("set_account_info"))
            // A blank value shows a dash, so the row still shows a value instead of an empty
            // field.
            SettingsRow(strings.get("set_mac_id"), uiState.sessionId.ifBlank { "—" })
            SettingsRow(strings.get("set_active_code"), uiState.sessionToken.ifBlank { "—" })
            SettingsRow(strings.get("set_expiry_date"), expiry.ifBlank { "—" })
            if (activationKey.isNotBlank()) SettingsRow("Activation Key", activationKey)
            // The connected text depends only on a non-blank session token. When the server host
            // is known, it is added after a middle dot, giving the connected text, then " · ",
            // then the host.
            SettingsRow(
                strings.get("set_network"),
                strings.get(if (uiState.sessionToken.isNotBlank()) "set_connected" else "set_disconnected") +
                    if (uiState.accountName.isNotBlank()) " · ${uiState.accountName}" else "",
            )
            SettingsRow(strings.get("set_app_version"), versionName)

            SectionTitle(strings.get("set_more_settings"))
            // Shows the native name of the language; a code missing from settingsLanguages is
            // shown as the raw code.
            SettingsRow(strings.get("set_current_language"), settingsLanguages.firstOrNull { it.first == language }?.second ?: language) {
                choice = Choice(strings.get("set_current_language"), settingsLanguages, language) { code ->
                    SetLanguageAction(code, viewModel, languageState, loading).invoke()
                }
            }
            SettingsRow(strings.get("set_choose_live"), playerLabel(livePlayer)) {
                // The target is set before the dialog opens, so a pick already knows which setting
                // it writes. Dismissing the dialog does not reset it.
                playerTarget.value = "live"
                // selected is a label, like the option keys, so the checkmark lands on the current
                // player.
                choice = Choice(strings.get("set_choose_live"), playerNames.map { it to it }, playerLabel(livePlayer)) { name ->
                    SetPlayerAction(playerTarget, viewModel, name).invoke()
                }
            }
            SettingsRow(strings.get("set_choose_vod"), playerLabel(vodPlayer)) {
                playerTarget.value = "vod"
                choice = Choice(strings.get("set_choose_vod"), playerNames.map { it to it }, playerLabel(vodPlayer)) { name ->
                    SetPlayerAction(playerTarget, viewModel, name).invoke()
                }
            }
            SettingsRow(strings.get("set_app_fonts"), font) {
                choice = Choice(strings.get("set_app_fonts"), fontKeys.map { it to it }, font) { key ->
                    SetFontAction(loading, viewModel, key).invoke()
                }
            }
            // Any stored style other than the cinematic one is shown as grid.
            SettingsRow(
                strings.get("set_dashboard_view"),
                strings.get(if (dashboardStyle == CINEMATIC_DASHBOARD_STYLE) "set_cinematic_desc" else "set_grid_desc"),
            ) {
                choice = Choice(
                    strings.get("set_dashboard_view"),
                    listOf(CINEMATIC_DASHBOARD_STYLE to strings.get("set_cinematic_desc"), GRID_DASHBOARD_STYLE to strings.get("set_grid_desc")),
                    dashboardStyle,
                ) { style -> SetStyleAction(style == dashboardStyle, viewModel, style, loading, dashboardState).invoke() }
            }
            SettingsRow(strings.get("set_aspect_ratio"), aspectRatio) {
                choice = Choice(strings.get("set_aspect_ratio"), aspectRatios.map { it to it }, aspectRatio) { ratio ->
                    SetAspectRatioAction(loading, viewModel, ratio).invoke()
                }
            }
            // Any mode other than "all" is shown as per-category loading.
            SettingsRow(strings.get("set_content_strategy"), strings.get(if (loadingMode == "all") "set_load_all" else "set_load_category")) {
                choice = Choice(
                    strings.get("set_content_strategy"),
                    listOf("all" to strings.get("set_load_all"), "category" to strings.get("set_load_category")),
                    loadingMode,
                ) { mode -> SetModeAction(loading, viewModel, mode).invoke() }
            }
            // Toggles use no picker: each click writes the opposite of the last collected value.
            // The write runs in the view model's scope, so leaving the screen does not cancel it.
            SettingsRow(strings.get("set_start_live"), onOff(launchToLive)) {
                viewModel.viewModelScope.launch { viewModel.setLaunchToLive(!launchToLive) }
            }
            SettingsRow(strings.get("set_resume_last"), onOff(autoStart)) {
                viewModel.viewModelScope.launch { viewModel.setAutoStart(!autoStart) }
            }

            SectionTitle(strings.get("set_parental_control"))
            // The row shows four fixed dots, never the stored PIN, and only opens the change
            // dialog.
            SettingsRow(strings.get("set_save_pin"), "••••") { showChangePin = true }
            SettingsRow(strings.get("set_manage_categories"), null) { showManageCategories = true }

            SectionTitle(strings.get("set_more_options"))
            SettingsRow("Playlists", null, onClick = onPlaylists)
            SettingsRow(strings.get("dash_refresh"), if (refreshing.value) strings.get("set_syncing_all") else null) {
                // The flag is raised here before RefreshAction runs, so the syncing text appears
                // on the next recomposition.
                refreshing.value = true
                RefreshAction(viewModel, refreshing).invoke()
            }
            SettingsRow(strings.get("set_network_info"), if (speedTesting.value) strings.get("set_loading") else speedResult.value) {
                // Clicks while speedTesting is true do nothing, so the row never starts a second
                // test while one is marked as running.
                if (!speedTesting.value) RefreshCacheAction(speedTesting, speedResult).invoke()
            }
            // ifBlank turns an empty status into null, which hides the value until a check starts.
            SettingsRow(strings.get("set_check_update"), updateStatus.ifBlank { null }) {
                updateStatus = strings.get("set_checking_updates")
                // The check runs in the screen's scope, so leaving the screen cancels it. A null
                // URL counts as up to date.
                scope.launch {
                    val url = viewModel.checkForUpdate(versionName)
                    updateUrl = url
                    updateStatus = strings.get(if (url == null) "set_app_up_to_date" else "set_new_version")
                }
            }
            // The update-now row appears only after a check has returned a URL.
            updateUrl?.let { url ->
                SettingsRow(strings.get("set_update_now"), null) {
                    updateStatus = strings.get("set_downloading_update")
                    scope.launch {
                        // Progress is ignored; success clears the status, and an error message
                        // replaces it.
                        downloadAndInstallUpdate(context, url, onProgress = {}, onComplete = { updateStatus = "" }, onError = { updateStatus = it })
                    }
                }
            }
            // Clearing takes two clicks: this row only shows the confirm row, and the confirm row
            // hides itself and then starts the clear.
            SettingsRow(strings.get("set_clear_my_data"), null) { confirmClear = true }
            if (confirmClear) {
                SettingsRow(strings.get("set_yes_clear_data"), null) {
                    confirmClear = false
                    viewModel.viewModelScope.launch { viewModel.clearMyData() }
                }
            }
            SettingsRow(strings.get("set_logout"), null) { viewModel.logout(onLogout) }
        }
    }

    // choice is cleared before onPick runs, so the dialog closes whatever the action then does.
    choice?.let { c ->
        ChoiceDialog(c.title, c.options, c.selected, onDismiss = { choice = null }) { key ->
            choice = null
            c.onPick(key)
        }
    }
    if (showManageCategories) {
        ManageCategoriesScreen(viewModel = viewModel, onDismiss = { showManageCategories = false })
    }
    if (showChangePin) {
        // A pinLength of 4 matches the four dots shown in the PIN row.
        ChangePinDialog(
            pinLength = 4,
            verifyCurrent = viewModel::verifyPin,
            onSave = { current, newPin, onResult -> viewModel.changePin(current, newPin, onResult) },
            onDismiss = { showChangePin = false },
        )
    }
}

/**
 * Keys other than "mx" and "vlc", including an empty key, show as the built-in player.
 */
private fun playerLabel(key: String): String = when (key) {
    "mx" -> "MX Player"
    "vlc" -> "VLC Player"
    else -> "Built-in Player"
}

private fun onOff(value: Boolean): String = if (value) "On" else "Off"

/**
 * The heading is 55% white, so it reads dimmer than the row labels under it.
 */
@Composable
private fun SectionTitle(text: String) {
    Text(
        text,
        modifier = Modifier.padding(top = 14.dp, bottom = 2.dp),
        color = Color.White.copy(alpha = 0.55f),
        fontSize = scaledSp(13),
        fontWeight = FontWeight.Bold,
        fontFamily = LocalAppFontFamily.current,
    )
}

/** A row with a label and a value; a row with onClick is focusable and clickable. */
@Composable
private fun SettingsRow(label: String, value: String?, modifier: Modifier = Modifier.fillMaxWidth(), onClick: (() -> Unit)? = null) {
    // A row without onClick still remembers a source but never attaches it, so it never reports
    // focus and keeps the dim background.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // A focused row inverts: white background with dark text. The value text uses this colour at
    // 70% alpha.
    val content = if (focused) Color(0xFF240A0D) else Color.White
    Row(
        modifier
            .clip(RoundedCornerShape(10.dp))
            .background(if (focused) Color.White else Color.White.copy(alpha = 0.06f))
            .then(
                if (onClick != null) {
                    // clickable and focusable share one source, so D-pad focus and the focused
                    // flag above belong to the same node.
                    Modifier.clickable(interactionSource = interaction, indication = null, onClick = onClick).focusable(interactionSource = interaction)
                } else {
                    Modifier
                }
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, modifier = Modifier.weight(1f), color = content, fontSize = scaledSp(14), fontFamily = LocalAppFontFamily.current)
        // With a null value the label fills the row alone.
        if (value != null) {
            Text(value, color = content.copy(alpha = 0.7f), fontSize = scaledSp(13), fontFamily = LocalAppFontFamily.current)
        }
    }
}

/**
 * Each option becomes a SettingsRow keyed by its first element, and the row whose key equals
 * selected shows a checkmark.
 */
@Composable
private fun ChoiceDialog(
    title: String,
    options: List<Pair<String, String>>,
    selected: String,
    onDismiss: () -> Unit,
    onPick: (String) -> Unit,
) {
    // Dismissing by back or an outside tap only calls onDismiss, so no pick is made.
    Dialog(onDismissRequest = onDismiss) {
        // padding comes before verticalScroll, so the 20 dp frame stays fixed while a long option
        // list scrolls inside it.
        Column(
            Modifier
                .width(380.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(Color(0xFF1A1320))
                .border(1.dp, Color.White.copy(alpha = 0.15f), RoundedCornerShape(14.dp))
                .padding(20.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(title, color = Color.White, fontSize = scaledSp(17), fontWeight = FontWeight.Bold, fontFamily = LocalAppFontFamily.current)
            Spacer(Modifier.height(4.dp))
            for ((key, label) in options) {
                // Options with duplicate keys would all show the checkmark, and each would send
                // the same key to onPick.
                SettingsRow(label, if (key == selected) "✓" else null) { onPick(key) }
            }
        }
    }
}
