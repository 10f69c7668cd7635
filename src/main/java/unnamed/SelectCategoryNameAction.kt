/*
 * Click action that makes its tab the selected one by writing the tab's name into the shared
 * categoryName state.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class SelectCategoryNameAction(
    private val tab: Tab,
    private val categoryName: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        this.categoryName.value = this.tab.name
    }
}
