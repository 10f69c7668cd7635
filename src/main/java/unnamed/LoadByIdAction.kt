package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class LoadByIdAction(val loading: MutableState<Boolean>, val model: SettingsViewModel, val id: String) : Function0<Unit> {
    override operator fun invoke() {
        // The load is launched in the view model scope, and loading drops once loadByIdWithInfo finishes.
        model.viewModelScope.launch {
            try {
                model.repository.loadByIdWithInfo(id)
            } finally {
                loading.value = false
            }
        }
    }
}
