/*
 * When invoked, writes its tab's name into the shared categoryName state, with the same effect as
 * SelectCategoryNameAction.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class SetCategoryNameAction(
    private val tab: Tab,
    private val categoryName: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        this.categoryName.value = this.tab.name
    }
}
