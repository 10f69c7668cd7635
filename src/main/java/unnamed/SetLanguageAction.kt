/*
 * Applies a language choice: updates the language state, launches setLanguage in the view model
 * scope, then clears the loading flag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class SetLanguageAction(
    val language: String,
    val model: SettingsViewModel,
    val languageState: MutableState<String>,
    val loading: MutableState<Boolean>
) : Function0<Unit> {
    override operator fun invoke() {
        // The state holds the new language at once, whatever setLanguage later does.
        languageState.value = language
        model.viewModelScope.launch { model.setLanguage(language) }
        loading.value = false
    }
}
