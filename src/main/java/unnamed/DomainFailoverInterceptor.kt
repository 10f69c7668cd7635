/*
 * Rewrites each request's scheme, host and port onto a chosen base server and moves to other
 * domains when the current one fails. intercept wraps interceptRouted and rethrows any IOException
 * with host details removed from its message. Requests carrying the activation-route header go
 * through interceptWithFailover without reauth, then a portal fallback, then one Firebase refresh.
 * Other requests go straight to the portal server when it yields a valid URL, and otherwise into
 * interceptWithFailover. That loop advances domainRepository on each failure and ends in
 * tryFirebaseRefreshOrThrow, which may rerun the loop once with reauth disabled.
 */
package unnamed

import android.util.Log

import dagger.Lazy

import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.NoRouteToHostException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * domainRepository holds the mutable current domain shared by every request. firebaseRefresher is
 * wrapped in dagger Lazy, so the refresher is only obtained when a refresh is attempted.
 */
class DomainFailoverInterceptor @Inject constructor(
    val domainRepository: DomainRepository,
    val firebaseRefresher: Lazy<FirebaseRefresher>,
    val portalServerSource: PortalServerSource
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            interceptRouted(chain)
        } catch (error: IOException) {
            // Rethrow the same kind of exception with embedded URLs, known domain hosts,
            // quoted host names and IPv4 addresses scrubbed from the message.
            val failedHost = chain.request().url.host
            // A linked set keeps the failed host first and drops duplicates, so each host is
            // replaced only once.
            val hosts = linkedSetOf<String>()
            hosts.add(failedHost)
            // This blocks the calling thread on the portal lookup. Any failure here is discarded,
            // so scrubbing still runs with the remaining hosts.
            runCatching { runBlocking { portalServerSource.fetchPortalServer() } }
                .getOrNull()
                ?.let { fetched ->
                    fetched.toHttpUrlOrNull()?.host?.let { hosts.add(it) }
                }
            domainRepository.domains.toList().forEach { base ->
                base.toHttpUrlOrNull()?.host?.let { hosts.add(it) }
            }
            val scrubHosts = hosts.filterNot { it.isBlank() }
            val raw = error.message.orEmpty()
            var safe = urlPattern.replace(raw, "server")
            // The third argument makes the match case-insensitive, so hosts written in upper case
            // in the message are replaced too.
            scrubHosts.forEach { safe = safe.replace(it, "server", true) }
            safe = quotedHostPattern.replace(safe, "\"server\"")
            safe = ipPattern.replace(safe, "x.x.x.x")
            // SSLHandshakeException is a subclass of SSLException, so it must be tested first to
            // keep its type. The rebuilt exception carries only the scrubbed message, not the
            // original cause.
            val sanitized = when (error) {
                is UnknownHostException -> UnknownHostException(safe)
                is SocketTimeoutException -> SocketTimeoutException(safe)
                is ConnectException -> ConnectException(safe)
                is NoRouteToHostException -> NoRouteToHostException(safe)
                is SSLHandshakeException -> SSLHandshakeException(safe)
                is SSLException -> SSLException(safe)
                is ProtocolException -> ProtocolException(safe)
                else -> IOException(safe)
            }
            throw sanitized
        }
    }

    fun interceptRouted(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val header = request.header("X-Activation-Route")

        if (header != null) {
            // The marker header is stripped before any request leaves the interceptor.
            val cleanRequest = request.newBuilder().removeHeader("X-Activation-Route").build()
            return try {
                // Passing false stops the loop itself from calling Firebase. The one refresh for
                // this path happens in the catch below, with allowReauth true.
                interceptWithFailover(chain, cleanRequest, false)
            } catch (error: IOException) {
                val fallback = runCatching { runBlocking { portalServerSource.fetchPortalServer() } }
                    .getOrNull()
                if (fallback != null) {
                    val fallbackBase = fallback.toHttpUrlOrNull()
                    if (fallbackBase != null) {
                        val baseDomains = domainRepository.domains.toList()
                            .mapNotNull { base -> base.toHttpUrlOrNull()?.host?.lowercase() }
                            .toSet()
                        val fallbackHost = fallbackBase.host.lowercase()

                        // The portal server is tried only when its host is not already one of the
                        // repository domains that failover just used. For example, portal
                        // p.example with domains [a.example] is tried.
                        if (!baseDomains.contains(fallbackHost)) {
                            val url = cleanRequest.url.newBuilder()
                                .scheme(fallbackBase.scheme)
                                .host(fallbackBase.host)
                                .port(fallbackBase.port)
                                .build()
                            val fallbackRequest = cleanRequest.newBuilder()
                                .url(url)
                                .header("Connection", "close")
                                .build()
                            // A network failure on the fallback becomes null, so the flow
                            // continues to the Firebase refresh instead of throwing.
                            val fallbackResponse = try {
                                chain.proceed(fallbackRequest)
                            } catch (e: IOException) {
                                null
                            }

                            // The fallback is accepted only if it is neither a gateway-type status
                            // nor a block page. A rejected response is closed at the next step to
                            // release its connection.
                            if (fallbackResponse != null &&
                                !retryStatusCodes.contains(fallbackResponse.code) &&
                                !isBlockPage(fallbackResponse)
                            ) {
                                return fallbackResponse
                            }
                            fallbackResponse?.close()
                        }
                    }
                }
                try {
                    // error.cause is used because the IOException thrown by failover usually wraps
                    // the real network error.
                    tryFirebaseRefreshOrThrow(
                        chain = chain,
                        request = cleanRequest,
                        allowReauth = true,
                        cause = error.cause ?: error,
                        errorMessage = "Activation domains unreachable"
                    )
                } catch (refreshError: IOException) {
                    // Prefer an underlying network error over the refresh wrapper
                    throw refreshError.cause as? IOException ?: error.cause as? IOException ?: refreshError
                }
            }
        }

        // There is no runCatching here, so a failing portal lookup propagates to intercept's
        // catch. The lookup runs on every request that lacks the header.
        val portalFields = runBlocking {
            portalServerSource.fetchPortalServer()
        }
        val cleanRequest = chain.request()
        val base = portalFields.toHttpUrlOrNull()

        // A blank or unparsable portal value falls back to domain failover with reauth allowed. A
        // portal response is returned as-is, without status or block-page checks.
        if (!portalFields.isBlank() &&
            base != null
        ) {
            val url = cleanRequest.url.newBuilder()
                .scheme(base.scheme)
                .host(base.host)
                .port(base.port)
                .build()

            val portalRequest = cleanRequest.newBuilder()
                .url(url)
                .header("Connection", "close")
                .build()

            return chain.proceed(portalRequest)
        }

        return interceptWithFailover(chain, cleanRequest, true)
    }

    fun interceptWithFailover(
        chain: Interceptor.Chain,
        request: Request,
        allowReauth: Boolean
    ): Response {
        // Allows one pass per known domain, and at least one. With three domains there are up to
        // three passes; return@repeat starts the next pass.
        val maxAttempts = domainRepository.domains.toList().size.coerceAtLeast(1)
        var lastIOException: IOException? = null

        repeat(maxAttempts) {
            // The domain is re-read on every pass, so whatever refreshDomain left in domainFlow is
            // used next.
            val baseUrl = domainRepository.domainFlow.value
            val httpBase = baseUrl.toHttpUrlOrNull()

            if (httpBase == null) {
                Log.e("DomainFailover", "Invalid domain URL: '$baseUrl' -> switching / refreshing")
                val newDomain = runBlocking {
                    domainRepository.refreshDomain()
                }
                // The loop continues only when the refresh produced a parseable URL. Otherwise it
                // goes straight to the Firebase path.
                if (newDomain != null && !newDomain.isBlank() && newDomain.toHttpUrlOrNull() != null) {
                    return@repeat
                }
                return tryFirebaseRefreshOrThrow(
                    chain = chain,
                    request = request,
                    allowReauth = allowReauth,
                    cause = null,
                    errorMessage = "No valid domain configured"
                )
            }

            val newUrl = request.url.newBuilder()
                .scheme(httpBase.scheme)
                .host(httpBase.host)
                .port(httpBase.port)
                .build()

            val newRequest = request.newBuilder()
                .url(newUrl)
                .build()

            try {
                val response = chain.proceed(newRequest)

                // The response is closed before switching domains so its connection is released.
                if (retryStatusCodes.contains(response.code)) {
                    val status = response.code
                    response.close()

                    val nextDomain = runBlocking {
                        domainRepository.refreshDomain()
                    }
                    if (nextDomain != null) return@repeat

                    return tryFirebaseRefreshOrThrow(chain, request, allowReauth, null, "All domains down (HTTP $status)")
                }

                // Block-page detection applies only to paths containing player_api.php. HTML
                // returned on other paths is passed through.
                if (newRequest.url.encodedPath.contains("player_api.php") && isBlockPage(response)) {
                    val contentType = response.header("Content-Type")
                    response.close()

                    val nextDomain = runBlocking {
                        domainRepository.refreshDomain()
                    }
                    if (nextDomain != null) return@repeat

                    return tryFirebaseRefreshOrThrow(
                        chain = chain,
                        request = request,
                        allowReauth = allowReauth,
                        cause = null,
                        errorMessage = "All domains return block pages"
                    )
                }

                // On success the failure count is reset and DomainStateUpdate runs on ioDispatcher
                // with the current domain. The OkHttp thread waits until this finishes.
                if (response.isSuccessful) {
                    runBlocking {
                        val current = domainRepository.domainFlow.value
                        domainRepository.failureCount = 0
                        withContext(domainRepository.ioDispatcher) {
                            DomainStateUpdate(current, domainRepository)
                        }
                    }
                }

                // Non-retry statuses such as 404 are returned unchanged.
                return response
            } catch (error: IOException) {
                // Only connect, unknown-host and timeout errors trigger a domain switch. Other
                // IOExceptions, SSL errors for instance, propagate at once.
                if (
                    error !is ConnectException &&
                    error !is UnknownHostException &&
                    error !is SocketTimeoutException
                ) {
                    throw error
                }

                lastIOException = error

                val nextDomain = runBlocking {
                    domainRepository.refreshDomain()
                }
                if (nextDomain != null) return@repeat

                return tryFirebaseRefreshOrThrow(chain, request, allowReauth, error, "All domains unreachable")
            }
        }

        // This is reached only when every pass ended by continuing. It throws the last network
        // error, or a generic one if none occurred.
        throw lastIOException ?: IOException("Domain failover exhausted all attempts")
    }

    /**
     * The retry passes allowReauth false, so each failover chain gets at most one Firebase refresh
     * and the recursion stays bounded.
     */
    fun tryFirebaseRefreshOrThrow(
        chain: Interceptor.Chain,
        request: Request,
        allowReauth: Boolean,
        cause: Throwable?,
        errorMessage: String
    ): Response {
        if (allowReauth) {
            val status = runBlocking {
                try {
                    // Any exception from refresh is treated the same as a false result.
                    firebaseRefresher.get().refresh()
                } catch (e: Exception) {
                    false
                }
            }
            if (status) {
                return interceptWithFailover(chain, request, false)
            }
        }
        Log.e("DomainFailover", if (allowReauth) "Firebase refresh failed — surfacing original error" else "$errorMessage — Firebase refresh budget exhausted")
        // The message tells apart a failed refresh from a refresh that succeeded but whose domains
        // still failed; the cause is attached for callers to unwrap.
        throw IOException(
            if (allowReauth) "$errorMessage. Firebase refresh failed." else "$errorMessage. Firebase refresh did not yield working domains.",
            cause
        )
    }

    /**
     * A response counts as a block page if it is declared as HTML or its body starts with "<"
     * after trimming. For example, "  <html>" gives true and "{...}" gives false.
     */
    fun isBlockPage(response: Response): Boolean {
        val contentType = response.header("Content-Type")?.lowercase().orEmpty()

        if (contentType.contains("text/html")) return true

        return try {
            // peekBody reads at most 256 bytes without consuming the body, so the caller can still
            // read the full response.
            response.peekBody(256).string().trim().startsWith("<")
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        // Statuses that make the current domain count as down
        val retryStatusCodes = setOf(
            HttpURLConnection.HTTP_BAD_GATEWAY,
            HttpURLConnection.HTTP_UNAVAILABLE,
            HttpURLConnection.HTTP_GATEWAY_TIMEOUT,

            520, 521, 522, 523, 524, 530
        )

        /**
         * Matches http, https, rtmp and rtsp URLs up to the next whitespace, in any case.
         */
        val urlPattern = Regex("""(?i)\b(?:https?|rtmp|rtsp)://\S+""")
        /**
         * Matches a double-quoted dotted name ending in at least two letters, such as
         * "api.example.com" including its quotes.
         */
        val quotedHostPattern = Regex("\"[A-Za-z0-9.-]+\\.[A-Za-z]{2,}\"")
        val ipPattern = Regex("\\b\\d{1,3}(?:\\.\\d{1,3}){3}\\b")
    }
}
