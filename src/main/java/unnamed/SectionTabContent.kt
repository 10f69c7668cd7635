/*
 * Lays out one section's controls: a row of two bulk buttons, a warning when every category is
 * off, and the category list. Every change goes through viewModel and uses categoryName.value,
 * read at click time, as the section key. The counts passed to the constructor decide which
 * buttons are enabled and whether the warning shows; they are not checked against hiddenIds here.
 * When allOn is false, pressing down from either button moves focus to focusEnter, and the list
 * gets the same requester.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel

internal class SectionTabContent(
    private val categories: List<Category>,
    private val activeCount: Int,
    private val subtitle: String,
    private val fontFamily: FontFamily,
    private val hiddenIds: Set<String>,
    private val allOn: Boolean,
    private val focusEnter: FocusRequester,
    private val hiddenCount: Int,
    private val viewModel: SettingsViewModel,
    private val categoryName: MutableState<String>,
) {
    @Composable
    operator fun invoke(m: Modifier) {
        Column(modifier = m) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Enabled only while at least one category is hidden. The onClick repeats that
                // check, so a click does nothing when hiddenCount is zero.
                showBulkButton(
                    label = "All on",
                    icon = Icons.Filled.Visibility,
                    enabled = hiddenCount > 0,
                    modifier = Modifier
                        .weight(1f)
                        .focusProperties(remember<FocusProperties.() -> Unit>(allOn, focusEnter) { { if (!allOn) down = focusEnter } }),
                    onClick = { if (hiddenCount > 0) viewModel.setAllOn(categoryName.value, categories) }
                )
                // Mirrors "All on": it is enabled, and its click takes effect, only while
                // activeCount is above zero.
                showBulkButton(
                    label = "All off",
                    icon = Icons.Filled.VisibilityOff,
                    enabled = activeCount > 0,
                    modifier = Modifier
                        .weight(1f)
                        .focusProperties(remember<FocusProperties.() -> Unit>(allOn, focusEnter) { { if (!allOn) down = focusEnter } }),
                    onClick = { if (activeCount > 0) viewModel.setAllOff(categoryName.value, categories) }
                )
            }
            // An empty section shows no warning. The warning shows only when the section has
            // categories and none of them is on.
            if (categories.isNotEmpty() && activeCount == 0) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "Every " + subtitle + " category is off, so " + subtitle + " will show nothing. Switch at least one on.",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0x22FFC857))
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = Color(0xFFFFC857),
                    fontSize = 12.sp,
                    fontFamily = fontFamily
                )
            }
            Spacer(Modifier.height(10.dp))
            // Rebuild the list whenever the selected section changes.
            key(categoryName.value) {
                // The list gets focusEnter only when allOn is false, so it matches the buttons'
                // down target. Each toggle sends the category id together with the current section
                // name.
                showCategoryList(
                    categories = categories,
                    hiddenIds = hiddenIds,
                    fontFamily = fontFamily,
                    focusRequester = if (allOn) null else focusEnter,
                    onToggle = { categoryId -> viewModel.toggle(categoryName.value, categoryId) }
                )
            }
        }
    }
}
