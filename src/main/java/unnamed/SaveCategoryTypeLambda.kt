package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveCategoryTypeLambda(
    val model: SettingsViewModel,
    val state: MutableState<String>
) : Function1<String, Unit> {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(input: String) {
        val tabs = sectionTabs
        // Read at invocation, so later state changes don't affect this launch.
        val type = state.value
        // The coroutine is cancelled when the view model's scope ends.
        model.viewModelScope.launch(
            block = updateCategoryType(model, type, input, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
