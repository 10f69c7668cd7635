package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every stream request with the player's current user agent: prepareStream picks the MAG
 * set-top box one for play_token URLs and VLC's for all others.
 */
class RequestInterceptor(private val owner: DefaultZallaFenPlayer) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", owner.userAgent).build())
}
