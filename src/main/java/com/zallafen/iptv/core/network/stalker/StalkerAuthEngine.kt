package com.zallafen.iptv.core.network.stalker

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import java.net.URLEncoder
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Opens the portal session of StalkerSession's host and MAC: a handshake gives the token, and
 * get_profile binds it to the MAC. The auth is kept in the session until invalidateAuth().
 */
@Singleton
class StalkerAuthEngine @Inject constructor(
    private val session: StalkerSession,
    private val api: StalkerApiService,
    private val gson: Gson,
) {
    private val mutex = Mutex()

    suspend fun ensureHandshake(): StalkerAuth {
        session.cachedAuth?.let { return it }
        return mutex.withLock { session.cachedAuth ?: handshake().also { session.cachedAuth = it } }
    }

    private suspend fun handshake(): StalkerAuth {
        val host = session.portalHost?.trim()?.trimEnd('/')?.removeSuffix("/c")
        val mac = session.deviceMac?.trim()?.uppercase()
        if (host.isNullOrBlank() || mac.isNullOrBlank()) throw IOException("No portal session")
        val cookie = "mac=${URLEncoder.encode(mac, "UTF-8")}; stb_lang=en; timezone=UTC"
        var failure: Exception? = null
        // The portal's load.php sits at one of these places; the first that gives a token is kept.
        for (endpoint in listOf("$host/server/load.php", "$host/stalker_portal/server/load.php", "$host/portal.php")) {
            val token = try {
                readToken(api.handshake(endpoint, cookie).string())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failure = e
                null
            } ?: continue
            val profile = api.getProfile(endpoint, cookie, "Bearer $token").js
            // A status other than 0 is the portal refusing this MAC (unknown, expired or blocked).
            if (profile == null || (profile.status ?: 0) != 0) {
                throw IOException("Portal refused the device: ${profile?.msg ?: "no profile"}")
            }
            session.lastSuccessfulEndpoint = endpoint
            return StalkerAuth(cookie, token)
        }
        throw IOException("Portal handshake failed", failure)
    }

    /** The token of {"js":{"token":...}}, read past anything a portal puts before the JSON. */
    private fun readToken(body: String): String? {
        val start = body.indexOf('{')
        if (start < 0) return null
        val js = gson.fromJson(body.substring(start), JsonObject::class.java)?.get("js")
        val token = if (js != null && js.isJsonObject) js.asJsonObject.get("token") else null
        return token?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }
    }
}
