/*
 * Saves the chosen category id under the preference key for its content type.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel

suspend fun toggleCategory(viewModel: SettingsViewModel, categoryType: String, categoryId: String) {
    // Each branch runs its own suspending DataStore edit that overwrites the earlier id for that
    // type. Any other type string changes nothing.
    with(viewModel.userPreferences) {
        when (categoryType) {
            "live" -> dataStore.edit {
                it[liveKey] = categoryId
            }
            "series" -> dataStore.edit {
                it[seriesKey] = categoryId
            }
            "vod" -> dataStore.edit {
                it[vodKey] = categoryId
            }
        }
    }
}
