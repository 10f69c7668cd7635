/*
 * Moves a chosen category to the end of the current section's order. The callback receives the
 * category id, reads the section type from state and launches updateCategoryType in the model's
 * viewModelScope. That coroutine takes the section's stored override, or a new one for that type,
 * and writes back a copy whose order drops the id and then appends it, so order [a, b, c] with b
 * becomes [a, c, b] and an absent id is simply appended.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.data.repository.CategoryTypeOverride
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveCategoryTypeLambda(
    val model: SettingsViewModel,
    val state: MutableState<String>
) : Function1<String, Unit> {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(input: String) {
        val tabs = sectionTabs
        // Read when the callback runs, so a later section change is picked up.
        val type = state.value
        model.viewModelScope.launch(
            block = updateCategoryType(model, type, input, null) as suspend CoroutineScope.() -> Unit
        )
    }
}

/**
 * The coroutine SaveCategoryTypeLambda launches: the category override of section [type] lists
 * [categoryId] last in its order, so applyCategoryOverrides shows that category after the others.
 */
@Suppress("UNUSED_PARAMETER")
fun updateCategoryType(model: SettingsViewModel, type: String, categoryId: String, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    val current = model.categoryOverrides.overrides.value[type] ?: CategoryTypeOverride(type)
    model.categoryOverrides.update(current.copy(order = current.order - categoryId + categoryId))
}
