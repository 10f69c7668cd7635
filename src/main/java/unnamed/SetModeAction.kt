/*
 * Starts setMode for the chosen mode in the view model scope and clears the loading flag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class SetModeAction(val loading: MutableState<Boolean>, val model: SettingsViewModel, val mode: String) : Function0<Unit> {
    override operator fun invoke() {
        // Cancelling the previous job first leaves at most one mode change running in modeJob;
        // CancelJobAction uses the same field.
        model.modeJob?.cancel()
        model.modeJob = model.viewModelScope.launch { model.setMode(mode) }
        loading.value = false
    }
}
