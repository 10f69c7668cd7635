/*
 * An OkHttp event listener that turns call milestones (start, TCP connect, response headers) into
 * text for the owner's logZapTiming and removes the call from the owner's activeCalls once it
 * fails, ends or is cancelled. The logged text holds only the host's length, whether
 * Content-Length is present and the Content-Type.
 */
package unnamed

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol
import okhttp3.Response

class RequestEventLogger(
    private val owner: DefaultZallaFenPlayer
) : EventListener() {
    override fun callStart(call: Call) {
        owner.logZapTiming("http start ${call.request().url.host.length}-char host")
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        owner.logZapTiming("tcp connected")
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        // priorResponse is non-null when OkHttp reached this response after following an earlier
        // one, such as a redirect.
        owner.logZapTiming(
            "headers ${response.code} redirect=${response.priorResponse != null} " +
                "length=${response.header("Content-Length") != null} " +
                "type=${response.header("Content-Type")}"
        )
    }

    /**
     * The let discards the result of remove so each of these three overrides returns Unit, as the
     * overridden methods do.
     */
    override fun callFailed(call: Call, ioe: IOException) = owner.activeCalls.remove(call).let { Unit }
    override fun callEnd(call: Call) = owner.activeCalls.remove(call).let { Unit }
    override fun canceled(call: Call) = owner.activeCalls.remove(call).let { Unit }
}
