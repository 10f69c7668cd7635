/*
 * Drives SettingsRoute over a SettingsViewModel from AppGraph, with real preferences, repositories
 * and Room against the stub server. Rows are opened by scrolling to their label and clicking. Each
 * change is then checked in the stored preferences or in the database through awaitMain, which
 * runs the main looper until the condition holds. Tests that need content sign in with credentials
 * and refresh only the live catalogue first. AppGraph is closed before the server stops.
 */
package unnamed

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.zallafen.iptv.feature.live.impl.DashboardViewModel
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/** The settings screen over SettingsViewModel and the real preferences, repositories and Room. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class SettingsTest {
    @get:Rule
    val compose = createComposeRule()
    private val server = StubServer.start(File("stubs"), 0)
    private val graph = AppGraph(server)

    @After
    fun stop() {
        graph.close()
        server.stop()
    }

    /**
     * Wraps awaitMain with its default 10-second limit, so the tests pass only a condition.
     */
    private fun waitUntil(condition: suspend () -> Boolean) = awaitMain(condition = condition)

    /**
     * The row is scrolled into view first, because the settings list may place it off screen at
     * 960×540 dp.
     */
    private fun open(row: String) = compose.onNodeWithText(row).performScrollTo().performClick()

    private fun signInAndSync() = runBlocking {
        graph.auth.loginWithCredentials("demo1234", "demo")
        // Only live content is refreshed, since these tests read only live categories and
        // channels.
        graph.live.refresh()
    }

    @Test
    fun languagePlayerAndPinAreChanged() {
        val prefs = graph.userPreferences
        val vm = graph.settingsViewModel()
        compose.setContent { SettingsRoute(onBack = {}, onPlaylists = {}, onLogout = {}, viewModel = vm) }

        open("Current Language")
        compose.onNodeWithText("Français").performClick()
        waitUntil { prefs.languageFlow.first() == "fr" }

        open("Choose LIVE Player")
        // Choosing the live player changes playerEngine only. playerPreferenceFlow keeps
        // "exoplayer", as checked next.
        compose.onNodeWithText("VLC Player").performClick()
        waitUntil { prefs.playerEngine.first() == "vlc" }
        assertEquals("exoplayer", runBlocking { prefs.playerPreferenceFlow.first() })

        open("Save PIN")
        // Current PIN (the default), then the new one twice; each step moves on after a short pause.
        for ((pin, next) in listOf("3536" to "Enter new PIN", "4321" to "Confirm new PIN", "4321" to "PIN changed")) {
            pin.forEach { compose.onNodeWithContentDescription(it.toString()).performClick() }
            compose.waitUntil(5_000) { compose.onAllNodesWithText(next).fetchSemanticsNodes().isNotEmpty() }
        }
        // The text on screen does not prove that the save happened, so the stored PIN is awaited
        // as well.
        waitUntil { prefs.parentalPin.first() == "4321" }
    }

    @Test
    fun manageCategoriesHidesACategory() {
        signInAndSync()
        val vm = graph.settingsViewModel()
        compose.setContent { SettingsRoute(onBack = {}, onPlaylists = {}, onLogout = {}, viewModel = vm) }

        open("Manage Categories")
        compose.waitForText("News")
        compose.onNodeWithText("News").performClick()
        // A click toggles the category. The first click stores News's id "1" as hidden, and the
        // second click removes it again.
        waitUntil { graph.userPreferences.hiddenLiveCategoryIds.first() == setOf("1") }
        compose.onNodeWithText("News").performClick()
        waitUntil { graph.userPreferences.hiddenLiveCategoryIds.first().isEmpty() }
    }

    /** Load by Category: the categories are stored, their channels not yet. */
    @Test
    fun accountInfoShowsTheMacAndExpiryAndHideEmptyKeepsCategoriesWithChannels() {
        signInAndSync()
        val vm = graph.settingsViewModel()
        compose.setContent { SettingsRoute(onBack = {}, onPlaylists = {}, onLogout = {}, viewModel = vm) }
        compose.onNodeWithText(graph.session.mac).assertExists()
        compose.onNodeWithText(DashboardViewModel.formatExpiry(4102444800000L)).assertExists()

        open("Manage Categories")
        // Hide empty asks for each category's channels. A count of 5 means all stub channels
        // arrived, and the empty hidden set means no category was hidden.
        compose.onNodeWithText("Hide empty").performClick()
        // The panel is asked for each category's channels; every stub category has some.
        waitUntil { graph.live.getCount().first() == 5 }
        assertTrue(runBlocking { graph.userPreferences.hiddenLiveCategoryIds.first() }.isEmpty())
    }

    @Test
    fun logoutClearsTheStoredContentAndTheSession() {
        signInAndSync()
        // A device id is created first, so the empty id after logout shows that logout cleared it,
        // not that it was never set.
        runBlocking { graph.deviceIds.ensureDeviceId() }
        var loggedOut = false
        val vm = graph.settingsViewModel()
        compose.setContent { SettingsRoute(onBack = {}, onPlaylists = {}, onLogout = { loggedOut = true }, viewModel = vm) }

        // The label includes the escaped character before "Logout", so the text must match it
        // exactly.
        open("\uD83D\uDEAA Logout")
        waitUntil { loggedOut }
        runBlocking {
            // Logout empties the live categories and channels in Room, signs the session out and
            // clears the stored device id.
            assertTrue(graph.live.pagingSource().first().isEmpty())
            assertEquals(0, graph.live.getCount().first())
            assertFalse(graph.session.loggedIn.first())
            assertEquals("", graph.deviceIds.deviceIdFlow.first())
        }
    }
}
