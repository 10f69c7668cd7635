/*
 * Clears loading on each call; for a style not already selected, it also launches
 * setDashboardStyleContinuation.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class SetStyleAction(val isSelected: Boolean, val model: SettingsViewModel, val style: String, val loading: MutableState<Boolean>, val dashboardState: MutableState<String>) : Function0<Unit> {
    override operator fun invoke() {
        loading.value = false
        if (!isSelected) {
            model.viewModelScope.launch { setDashboardStyleContinuation(model, style) }
            // This is set once launch returns, without waiting for the style change to finish.
            dashboardState.value = "loading"
        }
    }
}
