/*
 * Saves the language via userPreferences, switching to its dispatcher for the write.
 */
package unnamed

import com.zallafen.iptv.feature.auth.impl.AuthViewModel
import kotlinx.coroutines.withContext

suspend fun AuthViewModel.setLanguage(language: String) {
    withContext(userPreferences.dispatcher) {
        userPreferences.setLanguage(language)
    }
}
