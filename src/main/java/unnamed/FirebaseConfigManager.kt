/*
 * Serves FirebaseRefresher and a few extra reads from Firebase Remote Config. Each read first
 * calls fetch, which sets a zero minimum fetch interval and then fetches and activates. A failed
 * fetch becomes false, UNKNOWN or a cached value, depending on the caller. refresh passes a
 * changed panel_domains list to DomainRepository. The two version checks compare dotted numbers
 * through compareVersions, and getApiKey keeps the TMDB key in UserPreferences for a day.
 */
package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONObject

/** Remote Config reads of the app: panel domains, the update checks, the TMDB key and the device id. */
@Singleton
class FirebaseConfigManager @Inject constructor(
    private val domainRepository: DomainRepository,
    private val deviceIdManager: DeviceIdManager,
    private val userPreferences: UserPreferences,
) : FirebaseRefresher {

    private val remoteConfig: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()

    /** Fetches and activates; false when the fetch failed. */
    private suspend fun fetch(): Boolean = try {
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build()
        ).await()
        // The boolean of fetchAndActivate is dropped: true here only means neither task failed.
        remoteConfig.fetchAndActivate().await()
        true
    } catch (e: Exception) {
        false
    }

    override suspend fun refresh(): Boolean {
        if (!fetch()) return false
        // A value that is not a JSON array of strings yields an empty list, which counts as no
        // change.
        val domains = runCatching {
            val array = JSONArray(remoteConfig.getString("panel_domains"))
            (0 until array.length()).map { array.getString(it) }
        }.getOrDefault(emptyList())
        // Equality is order-sensitive, so the same domains in a new order are treated as new and
        // restart at the first entry.
        if (domains.isEmpty() || domains == domainRepository.domains.toList()) return false
        domainRepository.updateDomains(domains)
        return true
    }

    override suspend fun fetchApkUrl(): String? {
        // The fetch result is ignored, so after a failure the last activated value is still
        // returned.
        fetch()
        return remoteConfig.getString("app_update").ifBlank { null }
    }

    override suspend fun checkVersion(currentVersion: String): FirebaseRefresher.Status {
        if (!fetch()) return FirebaseRefresher.Status.UNKNOWN
        val required = remoteConfig.getString("min_version").ifBlank { return FirebaseRefresher.Status.UNKNOWN }
        return if (compareVersions(currentVersion, required) < 0) {
            FirebaseRefresher.Status.UPDATE_REQUIRED
        } else {
            FirebaseRefresher.Status.UP_TO_DATE
        }
    }

    override suspend fun getApiKey(): String? {
        val cached = userPreferences.getTmdbApiKeyCached()
        // The cache wins only when it is non-blank and under a day old: a key stored 23 hours ago
        // is returned without a fetch, while one stored 25 hours ago triggers a fetch.
        if (!cached.isNullOrBlank() && System.currentTimeMillis() - userPreferences.getTmdbApiKeyTimestamp() < DAY_MS) {
            return cached
        }
        // On a failed fetch, or below on a blank remote key, an older non-blank key is still
        // returned rather than null.
        if (!fetch()) return cached?.ifBlank { null }
        val key = remoteConfig.getString("tmdb_api_key").ifBlank { return cached?.ifBlank { null } }
        userPreferences.setTmdbApiKeyCached(key, System.currentTimeMillis())
        return key
    }

    /** The name FetchCastPhotosJob reads the TMDB key by. */
    suspend fun getTmdbApiKey(): String? = getApiKey()

    /** The id this device is known by (Firestore's devices/{id}). */
    suspend fun fetchDeviceId(): String {
        deviceIdManager.ensureDeviceId()
        return deviceIdManager.deviceIdFlow.first()
    }

    /** True when Remote Config's `app_update` names a version newer than [versionName]. */
    suspend fun getVersionBlockStatus(versionName: String?): Boolean {
        if (versionName == null || !fetch()) return false
        val latest = runCatching { JSONObject(remoteConfig.getString("app_update")).optString("version_name") }.getOrDefault("")
        return latest.isNotBlank() && compareVersions(versionName, latest) < 0
    }

    private companion object {
        const val DAY_MS = 24 * 60 * 60 * 1000L

        /**
         * Compares part by part, and missing or non-numeric parts count as 0. For example, "1.10"
         * against "1.9" compares 10 with 9 and is positive, "1.2" against "1.2.0" gives 0, and
         * "1.2-beta" reads as 1.0.
         */
        fun compareVersions(a: String, b: String): Int {
            val x = a.split('.').map { it.toIntOrNull() ?: 0 }
            val y = b.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }
    }
}
