package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The stored panel session: the credentials and MAC the app logs in with and the portal server
 * that answered the login. SessionManager is the implementation.
 */
interface PortalServerSource : DeviceApi {
    var username: String
    var password: String
    var mac: String
    var serverUrl: String

    /** Dispatcher for the blocking disk writes of saveSession and flush. */
    val dispatcher: CoroutineDispatcher

    fun saveSession(username: String, password: String, mac: String, serverUrl: String, expDate: String, notes: String)

    /** Records how the session was opened: "code" (activation code) or "credentials". */
    fun saveLoginMode(mode: String)

    /** Blocks until saved values are on disk. */
    fun flush()

    suspend fun loadServerUrl(): String

    /** The stored portal server base URL, or "" before the first login. */
    suspend fun fetchPortalServer(): String

    suspend fun clear()
}
