/*
 * Draws one SectionTab per entry of categoryTabs, each labelled with how many of that tab's
 * categories are switched on. For each tab it picks that tab's category list and hidden-id set by
 * the tab's name, and counts the categories whose id is not in that set. A tab is shown as
 * selected when the shared categoryName state holds its name. Both click actions write the tab's
 * name into that state, which changes the selected flag on the next recomposition. categoryItems
 * is read by the same index as categoryTabs, so it needs at least as many FocusRequesters as there
 * are tabs.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.zallafen.iptv.core.model.Category

internal class CategoryListItems(
    private val allOn: Boolean,
    private val categoryItems: List<FocusRequester>,
    private val categories: State<List<Category>>,
    private val filtered: State<List<Category>>,
    private val filteredAll: State<List<Category>>,
    private val hiddenA: State<Set<String>>,
    private val hiddenB: State<Set<String>>,
    private val hiddenC: State<Set<String>>,
    private val categoryName: MutableState<String>,
) {
    @Composable
    fun content(m: Modifier) {
        val categoryName = this@CategoryListItems.categoryName
        val hiddenC = this@CategoryListItems.hiddenC
        val hiddenB = this@CategoryListItems.hiddenB
        val hiddenA = this@CategoryListItems.hiddenA
        val filteredAll = this@CategoryListItems.filteredAll
        val filtered = this@CategoryListItems.filtered
        val categories = this@CategoryListItems.categories
        val categoryItems = this@CategoryListItems.categoryItems
        val allOn = this@CategoryListItems.allOn
        // Loops by index so that the same i picks both the tab and its FocusRequester in
        // categoryItems.
        var i = 0

        val tabs = categoryTabs
        val n = tabs.size
        while (i < n) {
            val t = tabs[i]
            val tabName = t.name
            val tabCategories = filterCategories(categories = categories, filtered = filtered, filteredAll = filteredAll, name = tabName)
            val hiddenForTab = selectHiddenIds(hiddenA = hiddenA, hiddenB = hiddenB, hiddenC = hiddenC, name = tabName)
            val subtitle = t.subtitle
            val icon = t.icon

            // Ids in the hidden set that match none of this tab's categories do not lower the
            // count; for example, 5 categories with 2 matching hidden ids gives 3.
            val active = tabCategories.count { !hiddenForTab.contains(it.id) }

            // Builds a label such as "3 of 5 on" from the count above and the tab's full category
            // total.
            val activeCount = active.toString() + " of " + tabCategories.size.toString() + " on"

            val isSelected = categoryName.value == tabName
            // Throws if categoryItems is shorter than the tab list.
            val itemModifier = m.focusRequester(categoryItems[i])
            // Keyed on the tab, so the same action object is kept across recompositions until the
            // tab changes.
            val select = remember(t) { SelectCategoryNameAction(t, categoryName) }
            val set = remember(t) { SetCategoryNameAction(t, categoryName) }

            SectionTab(
                subtitle = subtitle,
                icon = icon,
                activeCount = activeCount,
                selected = isSelected,
                tvMode = allOn,
                modifier = itemModifier,
                onSelect = select,
                onSet = set
            )
            i = i + 1
        }
    }
}
