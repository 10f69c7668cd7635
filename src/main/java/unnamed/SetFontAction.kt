/*
 * Launches setFont with the chosen key in the view model scope and clears loading without waiting
 * for that call to complete.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class SetFontAction(val loading: MutableState<Boolean>, val model: SettingsViewModel, val key: String) : Function0<Unit> {
    override operator fun invoke() {
        model.viewModelScope.launch { model.setFont(key) }
        loading.value = false
    }
}
