/*
 * Runs the app's player, ExoPlayerController over DefaultZallaFenPlayer, against an in-process
 * HTTP server. The server returns one bundled MP4 at a single path and 404 for every other path.
 * It records each request's User-Agent, so the tests can check which agent the player sends for a
 * movie and for a portal live stream. awaitState polls the controller's state while it advances
 * Robolectric's main-looper clock. After each test the controller and its player are released, and
 * then the server stops.
 */
package unnamed

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.zallafen.iptv.core.model.StreamType
import com.zallafen.iptv.core.model.StreamUrl
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player as the app builds it (ExoPlayerController over DefaultZallaFenPlayer) against a local HTTP server. */
@RunWith(RobolectricTestRunner::class)
class PlayerControllerTest {
    private val movie = javaClass.getResourceAsStream("/player/movie.mp4")!!.readBytes()
    /**
     * A copy-on-write list, because the server's handler threads append to it while the test
     * thread reads it.
     */
    private val userAgents = CopyOnWriteArrayList<String>()
    /**
     * The server uses the loopback address and port 0, so the system picks a free port, which
     * url() reads back.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val controller =
        ExoPlayerController(DefaultZallaFenPlayer(ApplicationProvider.getApplicationContext()))

    @Before
    fun startServer() {
        server.createContext("/") { exchange ->
            userAgents += exchange.requestHeaders.getFirst("User-Agent")
            if (exchange.requestURI.path == "/movie/user/pass/7.mp4") {
                exchange.responseHeaders.add("Content-Type", "video/mp4")
                exchange.sendResponseHeaders(200, movie.size.toLong())
                exchange.responseBody.use { it.write(movie) }
            } else {
                // A length of -1 sends the 404 with no response body.
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            }
        }
        // A cached pool serves at once any requests the player opens in parallel.
        server.executor = Executors.newCachedThreadPool()
        server.start()
    }

    @After
    fun stopAll() {
        controller.release()
        controller.getPlayer().release()
        server.stop(0)
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    /**
     * Runs the main looper, moving Robolectric's clock on so that the player's own thread gets
     * its delayed work done, until the controller reports a state that [done] accepts.
     */
    private fun awaitState(done: (PlaybackState) -> Boolean): PlaybackState {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            val state = controller.playbackState.value
            if (done(state)) return state
            if (System.currentTimeMillis() > deadline) fail("still $state")
            Thread.sleep(10)
        }
    }

    @Test
    fun loadsAMovieUntilReadyThenStops() {
        assertEquals(PlaybackState.Idle, controller.playbackState.value)
        controller.selectPlayerEngine(PlayerEngine.EXO_PLAYER)
        controller.loadStream(StreamUrl(url("/movie/user/pass/7.mp4"), StreamType.VOD))
        controller.play()
        // The state is already Buffering right after play(), before the looper has run.
        assertEquals(PlaybackState.Buffering, controller.playbackState.value)

        val reached = awaitState { it !is PlaybackState.Buffering }
        // Either Ready or Playing is accepted as the first state after buffering.
        assertTrue("reached $reached", reached == PlaybackState.Ready || reached == PlaybackState.Playing)
        // The movie request carries the desktop-player agent string shown here.
        assertEquals("VLC/3.0.20 LibVLC/3.0.20", userAgents.first())

        controller.stop()
        assertEquals(PlaybackState.Idle, controller.playbackState.value)
        // stop() also resets the reported position to 0.
        assertEquals(0L, controller.currentPosition.value)
    }

    @Test
    fun aMissingPortalStreamEndsInErrorAndWasAskedForAsASetTopBox() {
        // This path matches none of the server's routes, so the server answers 404.
        controller.loadStream(StreamUrl(url("/live/user/pass/9.ts?play_token=abc"), StreamType.LIVE))
        controller.play()

        val reached = awaitState { it !is PlaybackState.Buffering }
        assertTrue("reached $reached", reached is PlaybackState.Error)
        // Every recorded request, including any retries, carried the set-top-box agent checked
        // here.
        assertTrue(userAgents.isNotEmpty() && userAgents.all { "MAG200 stbapp" in it })
    }
}
