package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class LoadByIdAction(val loading: MutableState<Boolean>, val model: SettingsViewModel, val id: String) : Function0<Unit> {
    override operator fun invoke() {
        // The load is launched without waiting, so loading drops before loadByIdWithInfo finishes.
        model.viewModelScope.launch { model.repository.loadByIdWithInfo(id) }
        loading.value = false
    }
}
