/*
 * When count is positive, gathers the category ids and launches ShowAllCategoriesCoroutine in the
 * model's viewModelScope with them, the current section type and the model. A count of zero or
 * less launches nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchCategoryUpdate(val count: Int, val model: SettingsViewModel, val categories: List<Category>, val state: MutableState<String>) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke() {
        if (count > 0) {
            val tabs = sectionTabs
            val type = state.value
            val ids = categories.map { it.id }
            // Launching in viewModelScope ties the work to the view model, which cancels it when
            // cleared.
            model.viewModelScope.launch(
                block = ShowAllCategoriesCoroutine(ids, type, model, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
