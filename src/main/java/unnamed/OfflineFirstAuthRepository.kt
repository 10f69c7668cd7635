/*
 * Logs a user in through the Xtream API service and turns the response into either an exception or
 * an AuthSession, persisting the session on success. authenticate is the core: it sends the
 * credentials with the app name, maps error text and the auth and status fields to the two nested
 * exceptions, and derives a base server URL. It then writes the session source's fields and saves
 * and flushes on that source's dispatcher. The code and credentials logins wrap authenticate and
 * record a login mode only after it returns, so a failed login leaves the stored mode unchanged.
 */
package unnamed

import com.zallafen.iptv.core.model.AuthSession
import com.zallafen.iptv.core.model.ServerInfo
import com.zallafen.iptv.core.model.UserInfo
import com.zallafen.iptv.core.network.XtreamApiService
import javax.inject.Inject
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class OfflineFirstAuthRepository @Inject constructor(
    private val api: XtreamApiService,
    private val sessionManager: PortalServerSource,
    private val domainManager: DomainRepository,
    private val appName: String,
) : AccountRepository {

    /**
     * Thrown for error text that matches none of the inactive-account keywords, and when user info
     * is missing or auth is not 1.
     */
    class InvalidCredentialsException : Exception("WRONG_CODE")
    /**
     * The reason follows the colon, e.g. "ACCOUNT_INACTIVE:Banned"; it is either a fixed word from
     * the error text or the raw status string.
     */
    class AccountInactiveException(reason: String) : Exception("ACCOUNT_INACTIVE:$reason")

    companion object {
        /**
         * Parses a port value from the server info. Returns null when absent, invalid, or out of range.
         */
        fun parsePort(raw: String?): Int? = raw?.trim()?.toIntOrNull()?.takeIf { it in 1..65535 }

        /**
         * Builds a scheme://host[:port] base URL, or null when the host is blank or the result does not parse.
         * Wraps IPv6 literals in brackets so the resulting URL parses back correctly.
         */
        fun buildBaseUrl(scheme: String, host: String, port: Int?): String? {
            if (host.isBlank()) return null
            val hostPart = if (host.contains(':')) "[$host]" else host
            val portPart = port?.let { ":$it" } ?: ""
            val candidate = "$scheme://$hostPart$portPart"
            // The parse only validates; the hand-built string is returned, so no trailing slash is
            // added.
            return candidate.toHttpUrlOrNull()?.let { candidate }
        }

        /** Normalizes a stored URL (e.g. the public domain) to the same base form. */
        fun normalizeUrl(raw: String): String? {
            val parsed = raw.trim().toHttpUrlOrNull() ?: return null
            return buildBaseUrl(parsed.scheme, parsed.host, parsed.port)
        }
    }

    override suspend fun authenticate(
        username: String,
        password: String,
        mac: String,
        fallbackServerUrl: String
    ): AuthSession {
        AppLog.log(4, username)
        val params = mapOf(
            "username" to username,
            "password" to password,
            "mac" to mac,
            "appname" to appName
        )

        System.currentTimeMillis()
        val response = api.authenticateLogin(params)
        System.currentTimeMillis()

        val ui = response.userInfo
        val si = response.serverInfo
        val err = response.error

        // A non-blank error wins even when auth is 1. Matching ignores case and follows this
        // order, so "EXPIRED_BAN" reports Expired.
        if (!err.isNullOrBlank()) {
            val upper = err.uppercase()
            when {
                "EXPIR" in upper -> throw AccountInactiveException("Expired")
                "BAN" in upper -> throw AccountInactiveException("Banned")
                "DISAB" in upper -> throw AccountInactiveException("Disabled")
                else -> throw InvalidCredentialsException()
            }
        }

        if (ui == null || ui.auth != 1) {
            throw InvalidCredentialsException()
        }

        val normalizedStatus = ui.status
        // Only the exact string "Active" passes; a null status is accepted, while "active" would
        // throw.
        if (normalizedStatus != null && normalizedStatus != "Active") {
            throw AccountInactiveException(normalizedStatus)
        }

        // Build the base URL (scheme://host[:port]) from server_info. The scheme comes from
        // server_info.protocol when it is http/https, otherwise from the returned URL; the port
        // comes from server_info (https_port first for https), otherwise from the returned URL
        // unless it is the scheme's default.
        val rawServerUrl = si?.url?.trim().orEmpty()
        val portalUrl: String? =
            if (rawServerUrl.isEmpty()) null
            else {
                // A bare "host:8080" gets an http prefix so that it parses.
                val canonical = if ("://" in rawServerUrl) rawServerUrl else "http://$rawServerUrl"
                canonical.toHttpUrlOrNull()?.let { parsed ->
                    val scheme = si?.protocol?.trim()?.lowercase()
                        ?.takeIf { it == "http" || it == "https" }
                        ?: parsed.scheme
                    val sPort = parsePort(si?.port)
                    val sHttpsPort = parsePort(si?.httpsPort)
                    val resolvedPort = when (scheme) {
                        "https" -> sHttpsPort
                            ?: sPort?.takeIf { it != 80 }
                            ?: parsed.port.takeIf { it != HttpUrl.defaultPort(parsed.scheme) }
                        else -> sPort ?: parsed.port.takeIf {
                            it != HttpUrl.defaultPort(parsed.scheme)
                        }
                    }
                    // Null when the host is blank or unusable, which lets the next source below
                    // take over.
                    buildBaseUrl(scheme, parsed.host, resolvedPort)
                }
            }

        // Priority: returned server_info > current domain > previously stored server URL.
        // A failure while reading the stored URL is treated as an empty URL.
        val serverUrl = portalUrl
            ?: domainManager.currentDomain.value?.let { normalizeUrl(it) }
            ?: normalizeUrl(runCatching { sessionManager.loadServerUrl() }.getOrNull() ?: "")
            ?: ""

        val expDate = ui.expDate ?: ""
        // These fields are set before the persisted save, so they already hold the new values if
        // saveSession throws.
        sessionManager.username = username
        sessionManager.password = password
        sessionManager.mac = mac
        sessionManager.serverUrl = serverUrl
        // The save runs on the session source's own dispatcher, and flush follows it inside the
        // same block.
        withContext(sessionManager.dispatcher) {
            sessionManager.saveSession(
                username = username,
                password = password,
                mac = mac,
                serverUrl = serverUrl,
                expDate = expDate,
                notes = fallbackServerUrl
            )
            sessionManager.flush()
        }

        // The session echoes the input credentials, not those in the response. Missing strings
        // become empty and bad numbers become 0, and isTrial is true only for "1".
        return AuthSession(
            username = username,
            password = password,
            mac = mac,
            serverUrl = serverUrl,
            userInfo = ui?.let {
                UserInfo(
                    username = it.username ?: "",
                    password = it.password ?: "",
                    status = it.status ?: "",
                    expDate = it.expDate ?: "",
                    isTrial = it.isTrial == "1",
                    maxConnections = it.maxConnections?.toIntOrNull() ?: 0,
                    activeConnections = it.activeConnections?.toIntOrNull() ?: 0,
                    createdAt = it.createdAt ?: "",
                    allowedOutputFormats = it.allowedOutputFormats ?: emptyList()
                )
            } ?: UserInfo("", "", "", "", false, 0, 0, "", emptyList()),
            serverInfo = si?.let {
                ServerInfo(
                    url = it.url ?: "",
                    port = it.port ?: "",
                    httpsPort = it.httpsPort ?: "",
                    protocol = it.protocol ?: "",
                    rtmpPort = it.rtmpPort ?: "",
                    timezone = it.timezone ?: "",
                    timestampNow = it.timestampNow ?: 0L,
                    timeNow = it.timeNow ?: ""
                )
            } ?: ServerInfo("", "", "", "", "", "", 0L, "")
        )
    }

    override suspend fun getActivationPassword(): String {
        System.currentTimeMillis()
        val response = api.getActivationCodePassword("getactivecodepass")
        System.currentTimeMillis()
        // Only a null password throws; an empty string is returned as is.
        return response.uniquePassword ?: throw Exception("No password returned from server")
    }

    override suspend fun clearSession() {
        sessionManager.clear()
    }

    override suspend fun loginWithCode(code: String) {
        val password = getActivationPassword()
        // The code acts as the username, paired with the password fetched from the server just
        // before.
        authenticate(code, password, sessionManager.fetchMac(), "")
        // Reached only when authenticate did not throw.
        sessionManager.saveLoginMode("code")
    }

    override suspend fun loginWithCredentials(code: String, credentials: String) {
        // The second argument is sent as the username and the first as the password.
        authenticate(credentials, code, sessionManager.fetchMac(), "")
        sessionManager.saveLoginMode("credentials")
    }

    /**
     * loadBalancingKey is not used; this runs the code login.
     */
    override suspend fun login(credentials: String, loadBalancingKey: String) = loginWithCode(credentials)

    /**
     * Same as clearSession, which clears the session source.
     */
    override suspend fun logout() = clearSession()
}
