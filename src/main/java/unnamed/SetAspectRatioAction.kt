/*
 * Launches setLiveAspectRatio with the chosen ratio in the view model scope and clears the loading
 * flag without waiting for it to finish.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class SetAspectRatioAction(val loading: MutableState<Boolean>, val model: SettingsViewModel, val ratio: String) : Function0<Unit> {
    override operator fun invoke() {
        model.viewModelScope.launch { setLiveAspectRatio(model, ratio) }
        loading.value = false
    }
}
