package unnamed

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The player's OkHttp call factory: each call it makes is kept in the player's activeCalls, so a
 * stream switch or stop can cancel what is still in flight. RequestEventLogger drops it when it ends.
 */
class PlayerCallFactory(
    private val client: OkHttpClient,
    private val owner: DefaultZallaFenPlayer
) : Call.Factory {
    override fun newCall(request: Request): Call = client.newCall(request).also { owner.activeCalls.add(it) }
}
