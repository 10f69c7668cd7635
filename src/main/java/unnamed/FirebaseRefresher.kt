package unnamed

/**
 * What the app asks of Remote Config outside the settings screen: new panel domains for the
 * failover interceptor, the update checks of ZallaFenApp and the TMDB key of the detail screens.
 * FirebaseConfigManager implements it.
 */
interface FirebaseRefresher {
    /** Status of the installed version against the one Remote Config requires. */
    enum class Status { UPDATE_REQUIRED, UP_TO_DATE, UNKNOWN }

    /** Fetches the panel domains; true when it handed new ones to the domain list. */
    suspend fun refresh(): Boolean

    /** The `app_update` JSON ({version_name, version_code, apk_url, changelog}), or null. */
    suspend fun fetchApkUrl(): String?

    suspend fun checkVersion(currentVersion: String): Status

    /** The TMDB API key (cached for a day), or null when there is none. */
    suspend fun getApiKey(): String?
}
