package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The device UUID, kept under "device_id" in the app's preferences (logout removes it). */
open class DeviceIdManager @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {
    val deviceIdFlow: Flow<String> = dataStore.data.map { it[DEVICE_ID] ?: "" }

    /** Creates and stores a UUID when none is stored yet. */
    suspend fun ensureDeviceId() {
        dataStore.edit { prefs ->
            if (prefs[DEVICE_ID].isNullOrBlank()) prefs[DEVICE_ID] = UUID.randomUUID().toString()
        }
    }

    private companion object {
        val DEVICE_ID = stringPreferencesKey("device_id")
    }
}

/** The name the generated view-model factory uses for the DeviceIdManager singleton. */
@Singleton
class ContentRepository @Inject constructor(dataStore: DataStore<Preferences>) : DeviceIdManager(dataStore)
