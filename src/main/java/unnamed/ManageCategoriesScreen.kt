/*
 * Shows a full-screen dialog where the user picks one of three content sections and switches each
 * of its categories on or off. ManageCategoriesScreen collects every section's categories and
 * hidden-id set from SettingsViewModel, picks the pair for the selected tab, and hands them to
 * CategoryList, which draws one CategoryToggleRow with a TogglePill per category. The only local
 * state is the selected tab key. Focusing or clicking a SectionTab changes that key, and each
 * toggle or bulk action calls the view model with it, so rows change only when the view model's
 * flows emit new values.
 */
package unnamed

import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Movie
import androidx.compose.material.icons.rounded.Tv
import androidx.compose.material.icons.rounded.VideoLibrary
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel

/**
 * Shared palette: a focused or active element gets onActiveColor as its background and accentColor
 * for its text and icons, while idle elements sit on the two translucent white surfaces.
 */
private val accentColor = Color(0xFF240A0D)
private val onActiveColor = Color(0xFFFFFFFF)
private val mutedTextColor = Color.White.copy(alpha = 0.06f)
private val subtleSurfaceColor = Color.White.copy(alpha = 0.04f)
/**
 * Each Triple holds a section key, its tab label and its icon. The keys must match the strings in
 * ManageCategoriesScreen's when branches, where any key other than "live" or "vod" falls through
 * to the series data.
 */
internal val sectionTabs = listOf(
    Triple("live", "Live TV", Icons.Rounded.Tv),
    Triple("vod", "Movies", Icons.Rounded.Movie),
    Triple("series", "Series", Icons.Rounded.VideoLibrary),
)

/**
 * Dialog root that owns the selected section and connects the tabs, bulk buttons and category list
 * to the view model. It closes through onDismiss on a system back, on an Escape key release, or on
 * a dismiss request from the dialog.
 */
@Composable
fun ManageCategoriesScreen(
    viewModel: SettingsViewModel,
    onDismiss: () -> Unit,
) {
    // All six flows are collected at once, so switching tabs needs no new subscription, only a
    // different pick in the when blocks below.
    val liveCategories by viewModel.liveCategories.collectAsStateWithLifecycle()
    val vodCategories by viewModel.vodCategories.collectAsStateWithLifecycle()
    val seriesCategories by viewModel.seriesCategories.collectAsStateWithLifecycle()
    val hiddenLive by viewModel.liveHiddenIds.collectAsStateWithLifecycle()
    val hiddenVod by viewModel.vodHiddenIds.collectAsStateWithLifecycle()
    val hiddenSeries by viewModel.seriesHiddenIds.collectAsStateWithLifecycle()

    // The state holder is kept apart from the delegated var so the holder itself, not a snapshot
    // of its value, can be passed to SaveCategoryTypeLambda.
    val selectedTabState = remember { mutableStateOf("live") }
    var selectedTab by selectedTabState

    // Categories that Unknowns flags by name are dropped before counting, bulk actions and
    // listing, so they never show up in this screen.
    val categories = when (selectedTab) {
        "live" -> liveCategories
        "vod" -> vodCategories
        else -> seriesCategories
    }.filterNot { category ->
        Unknowns.isUnknownCategoryName(category.name)
    }
    val hiddenIds = when (selectedTab) {
        "live" -> hiddenLive
        "vod" -> hiddenVod
        else -> hiddenSeries
    }
    // Counts cover only the filtered list, and hidden ids with no matching category are ignored.
    // For example, 10 categories with 3 of their ids hidden give "7 visible · 3 hidden", and with
    // none hidden the header reads just "10 visible".
    val visibleCount = categories.count { it.id !in hiddenIds }
    val hiddenCount = categories.size - visibleCount

    // indexOfFirst returns -1 for an unknown key, and coerceAtLeast turns that into 0, so the
    // label and focus requester lookups cannot go out of range.
    val tabIndex = sectionTabs.indexOfFirst { it.first == selectedTab }.coerceAtLeast(0)
    val activeSectionLabel = sectionTabs[tabIndex].second
    // One requester per tab, created once. The list at tabIndex also becomes the target for moving
    // up from the first category row.
    val tabFocusRequesters = remember { List(sectionTabs.size) { FocusRequester() } }

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Handles the system back action inside the dialog window. The Escape handler below covers
        // hardware keyboards.
        BackHandler(enabled = true) { onDismiss() }
        // Start with focus on the section tabs.
        LaunchedEffect(Unit) {
            // Focusing the first tab also fires its onFocused, which sets the selection to "live"
            // when the dialog opens.
            tabFocusRequesters.first().requestFocus()
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(Color(0xFF551B23), Color(0xFF260B0F), Color(0xFF05060C)),
                    ),
                )
                .onPreviewKeyEvent { event ->
                    if (event.type == KeyEventType.KeyUp && event.key == Key.Escape) {
                        onDismiss()
                        true
                    } else {
                        false
                    }
                }
                .padding(horizontal = 24.dp, vertical = 12.dp),
        ) {
            val fontFamily = LocalAppFontFamily.current
            Column {
                Text(
                    text = activeSectionLabel + " Categories",
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = "$visibleCount visible" + if (hiddenCount > 0) " · $hiddenCount hidden" else "",
                    color = Color.White.copy(alpha = 0.45f),
                    fontSize = 12.sp,
                )
                Spacer(modifier = Modifier.height(20.dp))

                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Each tab's key is destructured from sectionTabs. Only the series tab shows
                    // "Coming soon", but it can still be selected and lists its categories like
                    // the others.
                    sectionTabs.forEachIndexed { index, (key, label, icon) ->
                        SectionTab(
                            label = label,
                            icon = icon,
                            subtitle = if (key == "series") "Coming soon" else "Categories",
                            active = selectedTab == key,
                            compact = false,
                            modifier = Modifier
                                .weight(1f)
                                .focusRequester(tabFocusRequesters[index]),
                            onFocused = { selectedTab = key },
                            onClick = { selectedTab = key },
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))

                // The ids come from the filtered list, so both bulk actions leave categories
                // removed by the Unknowns filter untouched.
                val categoryIds = categories.map { it.id }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Enabled only when at least one id in the section's hidden set belongs to a
                    // listed category. If everything is already visible, the button is dimmed and
                    // ignores clicks.
                    BulkButton(
                        label = "Show all",
                        icon = Icons.Rounded.Visibility,
                        enabled = hiddenIds.any { it in categoryIds },
                        modifier = Modifier.weight(1f),
                        onClick = { viewModel.setCategoriesVisible(selectedTab, categoryIds, true) },
                    )
                    // Enabled only on the live tab. On the other tabs it can still take focus,
                    // because focusable is separate from the disabled clickable, but clicking does
                    // nothing.
                    BulkButton(
                        label = "Hide empty",
                        icon = Icons.Rounded.VisibilityOff,
                        enabled = selectedTab == "live",
                        modifier = Modifier.weight(1f),
                        onClick = { viewModel.hideEmptyCategories(selectedTab, categoryIds) },
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "Toggle off the categories you don't want to see.",
                    color = Color.White.copy(alpha = 0.5f),
                    fontSize = 11.sp,
                )
                Spacer(modifier = Modifier.height(10.dp))

                // onToggle passes true as the visibility flag when the category is currently
                // hidden and false when it is visible, so each click flips that one category.
                CategoryList(
                    categories = categories,
                    hiddenIds = hiddenIds,
                    fontFamily = fontFamily,
                    tabFocusRequester = tabFocusRequesters[tabIndex],
                    onToggle = { categoryId ->
                        viewModel.setCategoryVisible(selectedTab, categoryId, categoryId in hiddenIds)
                    },
                    // A held OK or long press saves the section's override that lists the category last.
                    onMove = SaveCategoryTypeLambda(viewModel, selectedTabState),
                )
            }
        }
    }
}

/**
 * A section tab whose selection follows focus. Moving across the tabs with the D-pad changes the
 * section without a click, and a click sets the same key.
 */
@Composable
private fun SectionTab(
    label: String,
    icon: ImageVector,
    subtitle: String,
    active: Boolean,
    compact: Boolean,
    modifier: Modifier,
    onFocused: () -> Unit,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // A tab becomes the selected section as soon as it receives focus.
    LaunchedEffect(focused) {
        // Runs when the focus state changes. Losing focus does nothing, so the last focused tab
        // stays selected after focus moves down into the list.
        if (focused) onFocused()
    }
    // A tab is drawn highlighted when it is the selected section or holds focus, so two tabs can
    // briefly look highlighted at the same time.
    val highlighted = active || focused
    val fontFamily = LocalAppFontFamily.current
    // clickable and focusable share one interaction source, which is what feeds the focused state
    // used for the colours. clip comes before background so the fill keeps the rounded corners.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(if (highlighted) onActiveColor else mutedTextColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .focusable(interactionSource = interactionSource)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (!compact) {
            Icon(
                imageVector = icon,
                contentDescription = label,
                modifier = Modifier.size(18.dp),
                tint = if (highlighted) accentColor else Color.White,
            )
        }
        Column {
            Text(
                text = label,
                color = if (highlighted) accentColor else Color.White,
                fontSize = if (compact) 13.sp else 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = fontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = subtitle,
                color = (if (highlighted) accentColor else Color.White).copy(alpha = if (highlighted) 0.65f else 0.55f),
                fontSize = 11.sp,
                fontFamily = fontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * A pill-shaped action button. Its focus styling overrides the disabled look, so a disabled button
 * still reads clearly while focused.
 */
@Composable
private fun BulkButton(
    label: String,
    icon: ImageVector,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val fontFamily = LocalAppFontFamily.current
    // Priority order: focus wins over enabled, and a disabled, unfocused button falls to 35% white
    // for both icon and label.
    val tint = when {
        focused -> accentColor
        enabled -> Color.White
        else -> Color.White.copy(alpha = 0.35f)
    }
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(if (focused) onActiveColor else subtleSurfaceColor)
            .border(
                width = 1.dp,
                color = if (focused) onActiveColor else Color.White.copy(alpha = 0.12f),
                shape = RoundedCornerShape(10.dp),
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick,
            )
            .focusable(interactionSource = interactionSource)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier.size(16.dp),
            tint = tint,
        )
        Text(
            text = label,
            color = tint,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily,
        )
    }
}

/**
 * Shows a placeholder when the list is empty and returns early. Otherwise it shows a lazy list in
 * which only the first row is linked back to the selected tab for upward focus moves.
 */
@Composable
private fun CategoryList(
    categories: List<Category>,
    hiddenIds: Set<String>,
    fontFamily: FontFamily,
    tabFocusRequester: FocusRequester?,
    onToggle: (String) -> Unit,
    onMove: (String) -> Unit,
) {
    // The list can also be empty when every category of the section was removed by the Unknowns
    // filter.
    if (categories.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(subtleSurfaceColor)
                .padding(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "No categories yet. Open this section once so its categories load.",
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 13.sp,
                fontFamily = fontFamily,
            )
        }
        return
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Keying by category id keeps each row's remembered interaction state with its category
        // when the list changes. Ids must be unique within a section, because lazy list keys must
        // be unique.
        itemsIndexed(categories, key = { _, category -> category.id }) { index, category ->
            CategoryToggleRow(
                label = category.name,
                visible = category.id !in hiddenIds,
                fontFamily = fontFamily,
                upFocusRequester = if (index == 0) tabFocusRequester else null,
                onClick = { onToggle(category.id) },
                onHold = { onMove(category.id) },
            )
        }
    }
}

/**
 * One category row: a click toggles it through onClick, a hold triggers onHold through the onHold
 * modifier, and focus drives all of its colours.
 */
@Composable
private fun CategoryToggleRow(
    label: String,
    visible: Boolean,
    fontFamily: FontFamily,
    upFocusRequester: FocusRequester?,
    onClick: () -> Unit,
    onHold: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // The label dims to 45% white for hidden categories unless the row has focus, in which case it
    // uses the accent colour.
    val labelColor = when {
        focused -> accentColor
        visible -> Color.White
        else -> Color.White.copy(alpha = 0.45f)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(if (focused) onActiveColor else mutedTextColor)
            .then(
                if (upFocusRequester != null) {
                    // Sets the up direction only for the first row, so pressing up leaves the list
                    // for the selected tab. Other rows keep the default focus search.
                    Modifier.focusProperties { up = upFocusRequester }
                } else {
                    Modifier
                },
            )
            .onHold(onHold)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .focusable(interactionSource = interactionSource)
            .padding(horizontal = 14.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = labelColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = if (visible) "On" else "Off",
            color = if (focused) {
                accentColor.copy(alpha = 0.7f)
            } else {
                Color.White.copy(alpha = if (visible) 0.75f else 0.4f)
            },
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily,
        )
        Spacer(modifier = Modifier.width(10.dp))
        // The pill uses the same visible and focused flags as the row, so the switch and the
        // On/Off text always agree.
        TogglePill(on = visible, focused = focused)
    }
}

/**
 * Draws an on/off switch from a fixed 44×24 dp track and an 18 dp round knob. It has no input
 * handling of its own and only reflects the flags passed in.
 */
@Composable
private fun TogglePill(
    on: Boolean,
    focused: Boolean,
) {
    val trackWidth = 44.dp
    val trackHeight = 24.dp
    val knobSize = 18.dp
    val padding = 3.dp
    // When focused, the pill swaps roles against the white row background: the on track turns
    // accent-coloured and the knob turns white. Unfocused, the track is white and the knob is
    // accent.
    val onTrackColor = if (focused) accentColor else Color.White
    val offTrackColor = if (focused) accentColor.copy(alpha = 0.12f) else Color.White.copy(alpha = 0.1f)
    val onKnobColor = if (focused) Color.White else accentColor
    val offKnobColor = if (focused) accentColor.copy(alpha = 0.45f) else Color.White.copy(alpha = 0.55f)
    // Worked values: when on, the knob starts 44 − 18 − 3 = 23 dp from the left, leaving a 3 dp
    // gap on the right. When off, it starts at 3 dp. Vertical centering leaves (24 − 18) / 2 = 3
    // dp above and below.
    val knobOffset = if (on) trackWidth - knobSize - padding else padding
    Box(
        modifier = Modifier
            .width(trackWidth)
            .height(trackHeight)
            .clip(RoundedCornerShape(50))
            .background(if (on) onTrackColor else offTrackColor)
            .then(
                if (!on) {
                    // Only the off state gets an outline, drawn from the on-track colour at 35%
                    // alpha, because its faint fill alone would barely show the track's shape.
                    Modifier.border(
                        width = 1.dp,
                        color = onTrackColor.copy(alpha = 0.35f),
                        shape = RoundedCornerShape(50),
                    )
                } else {
                    Modifier
                },
            ),
        contentAlignment = Alignment.CenterStart,
    ) {
        Box(
            modifier = Modifier
                .offset(x = knobOffset)
                .size(knobSize)
                .clip(CircleShape)
                .background(if (on) onKnobColor else offKnobColor),
        )
    }
}
