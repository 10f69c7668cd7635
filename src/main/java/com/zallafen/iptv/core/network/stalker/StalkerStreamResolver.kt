package com.zallafen.iptv.core.network.stalker

import com.zallafen.iptv.core.model.StreamType
import com.zallafen.iptv.core.model.StreamUrl
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

/**
 * Turns a portal cmd into a playable URL through create_link. Null when no portal session is
 * active, the cmd is blank or the portal gives no link, so callers fall back to the panel URL.
 */
@Singleton
class StalkerStreamResolver @Inject constructor(
    private val session: StalkerSession,
    private val api: StalkerApiService,
    private val authEngine: StalkerAuthEngine,
) {
    suspend fun resolveLiveUrl(cmd: String?): StreamUrl? = resolve("itv", cmd, null, StreamType.LIVE)

    suspend fun resolveVodUrl(cmd: String?): StreamUrl? = resolve("vod", cmd, null, StreamType.VOD)

    /** An episode's cmd is "<season cmd>|episode=<n>". */
    suspend fun resolveSeriesUrl(cmd: String): StreamUrl? =
        resolve("vod", cmd.substringBefore("|episode="), cmd.substringAfter("|episode=", "").ifBlank { null }, StreamType.SERIES)

    private suspend fun resolve(type: String, cmd: String?, episode: String?, streamType: StreamType): StreamUrl? {
        if (cmd.isNullOrBlank() || !session.isActive) return null
        return try {
            val auth = authEngine.ensureHandshake()
            val endpoint = session.lastSuccessfulEndpoint ?: return null
            val link = api.createLink(endpoint, auth.macCookie, "Bearer ${auth.token}", type, cmd, episode).js?.cmd
            // Links come as "<solution> <url>", e.g. "ffmpeg http://...": the URL is the last word.
            link?.trim()?.substringAfterLast(' ')?.takeIf { it.startsWith("http") }?.let { StreamUrl(it, streamType) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
