/*
 * Starts refreshAll in the view model scope and clears the refreshing flag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class RefreshAction(val model: SettingsViewModel, val refreshing: MutableState<Boolean>) : Function0<Unit> {
    override operator fun invoke() {
        model.viewModelScope.launch { model.refreshAll() }
        // launch does not wait for refreshAll to complete, so the flag can drop first.
        refreshing.value = false
    }
}
