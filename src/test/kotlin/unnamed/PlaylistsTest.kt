package unnamed

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/** Device activation and the reseller's playlists, against the stub's activation store (never active). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class PlaylistsTest {
    @get:Rule
    val compose = createComposeRule()
    private val server = StubServer.start(File("stubs"), 0)
    private val graph = AppGraph(server)

    @After
    fun stop() {
        graph.close()
        server.stop()
    }

    @Test
    fun screenShowsTheDeviceIdAndKeyAndNoPlaylists() {
        val model = graph.playlistsViewModel()
        compose.setContent { PlaylistsRoute(onBack = {}, model = model) }

        // The device id is made when the activation store is first asked about this device, the
        // key when the screen first shows.
        awaitMain { graph.deviceIds.deviceIdFlow.first().isNotBlank() && graph.userPreferences.deviceActivationKeyFlow.first() != null }
        val deviceId = runBlocking { graph.deviceIds.deviceIdFlow.first() }
        val key = runBlocking { graph.userPreferences.deviceActivationKeyFlow.first()!! }
        assertTrue(key.matches(Regex("\\d{6}")))
        compose.waitUntil(10_000) { compose.onAllNodesWithText(deviceId).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(key).assertExists()
        compose.onNodeWithText("No playlists yet — your reseller will add them here.").assertExists()
    }

    @Test
    fun aDeviceThatIsNotActiveGetsNoPlaylistsAndBindsNothing() = runBlocking {
        // The store holds playlists for every device, and a pending activation for this one.
        val activation = graph.activation.activationFlow.first { it != null }!!
        assertFalse(activation.isActive)
        assertTrue(graph.activation.playlistsFlow.first().isEmpty())
        val playlist = QueryItem("pl-panel", "Demo panel", "xtream", "panel-demo", -1L, "all")
        assertFalse(graph.activation.bind(playlist))
        assertNull(graph.session.serverUrl.ifBlank { null })
    }
}
