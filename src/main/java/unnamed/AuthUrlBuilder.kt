package unnamed

import com.zallafen.iptv.core.model.StreamType
import com.zallafen.iptv.core.model.StreamUrl
import javax.inject.Inject
import javax.inject.Singleton

/** Stream URLs of the signed-in account: {base}/{kind}/{user}/{pass}/{id}.{ext}?mac=..&appname=.. */
open class AuthUrlBuilder @Inject constructor(
    private val sessionManager: SessionManager,
    private val domainRepository: DomainRepository,
    val appName: String
) {
    data class Credentials(val username: String, val password: String, val mac: String)

    suspend fun credentials() = Credentials(sessionManager.fetchUsername(), sessionManager.fetchPassword(), sessionManager.fetchMac())

    /** The portal server of the session, else the current panel domain, without a trailing slash. */
    suspend fun baseUrl(): String =
        sessionManager.fetchPortalServer().ifBlank { domainRepository.domainFlow.value }.trimEnd('/')

    suspend fun liveUrl(streamId: Int): StreamUrl {
        val c = credentials()
        return StreamUrl("${baseUrl()}/live/${c.username}/${c.password}/$streamId.ts?mac=${c.mac}&appname=$appName", StreamType.LIVE)
    }
}

/** The name the generated view-model factory uses for the AuthUrlBuilder singleton. */
@Singleton
class EpgRepository @Inject constructor(
    sessionManager: SessionManager,
    domainRepository: DomainRepository,
    appName: String
) : AuthUrlBuilder(sessionManager, domainRepository, appName)
