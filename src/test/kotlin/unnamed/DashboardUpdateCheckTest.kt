/*
 * Checks the sidebar dashboard's update prompt and the version comparison behind it. With the stub
 * server's Remote Config the installed version counts as current, so no dialog appears.
 * isNewerVersion is checked directly with dotted version names.
 */
package unnamed

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** The sidebar dashboard's optional update prompt, against the stub server's Remote Config. */
@RunWith(RobolectricTestRunner::class)
class DashboardUpdateCheckTest {
    @get:Rule
    val compose = createComposeRule()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(File("stubs"), 0)
        System.setProperty("leoplus.server", server.baseUrl())
        // UpdatePromptState holds global flags. Resetting all three lets each test run the check
        // again instead of inheriting an earlier result.
        UpdatePromptState.checked = false
        UpdatePromptState.dismissed = false
        UpdatePromptState.downloadStarted = false
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("leoplus.server")
    }

    @Test
    fun installedVersionIsCurrentSoNoPrompt() {
        compose.setContent { GhostWolfDashboardScreen({}, {}, {}, {}, {}, {}) }
        // checked turns true once the check has finished. waitForIdle then lets any prompt compose
        // before its absence is asserted.
        compose.waitUntil(15_000) { UpdatePromptState.checked }
        compose.waitForIdle()
        compose.onNodeWithText("Application Update").assertDoesNotExist()
    }

    @Test
    fun versionNamesCompareNumberByNumber() {
        // The parts are compared as numbers. Since 10 > 9, "1.10" is newer even though it sorts
        // before "1.9" as a string.
        assertTrue(isNewerVersion("1.10", "1.9"))
        assertTrue(isNewerVersion("1.1.1", "1.1.0"))
        assertFalse(isNewerVersion("1.2", "1.2.0"))
        assertFalse(isNewerVersion("1.1.0", "1.1.0"))
        assertFalse(isNewerVersion("1.0.9", "1.1"))
    }
}
