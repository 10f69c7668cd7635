package unnamed

import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor that adds authentication query parameters
 * (username, password, mac, appname) to outgoing requests.
 */
class AuthInterceptor @Inject constructor(
    val sessionManager: SessionManager,
    val appName: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalUrl = originalRequest.url
        
        // The active code request only gets the app name, no credentials
        if (originalUrl.queryParameter("action") == "getactivecodepass") {
            val urlWithAppName = originalUrl.newBuilder()
                .addQueryParameter("appname", appName)
                .build()
            return chain.proceed(originalRequest.newBuilder().url(urlWithAppName).build())
        }

        // If a username is already present in the URL, don't add parameters (avoids duplicate credentials)
        if (originalUrl.queryParameter("username") != null) {
            return chain.proceed(originalRequest)
        }

        // Retrieve session credentials synchronously.
        val credentials = runBlocking {
            Triple(
                sessionManager.fetchUsername(),
                sessionManager.fetchPassword(),
                sessionManager.fetchMac()
            )
        }

        val username = credentials.first
        val password = credentials.second
        val mac = credentials.third

        // Only append credentials if the username is not blank.
        if (username.isBlank()) {
            return chain.proceed(originalRequest)
        }

        val authUrl = originalUrl.newBuilder()
            .addQueryParameter("username", username)
            .addQueryParameter("password", password)
            .addQueryParameter("mac", mac)
            .addQueryParameter("appname", appName)
            .build()

        return chain.proceed(originalRequest.newBuilder().url(authUrl).build())
    }
}
