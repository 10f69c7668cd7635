/*
 * Drives the app from its launcher activity under Robolectric, through the sign-in flows and then
 * into the dashboard, movies and settings, against one stub server shared by every test in the
 * class. The companion starts that server before any test and puts its base address in a system
 * property before any activity exists. Each test launches its own scenario, and closeActivity
 * closes it and settles database work before the next test starts. The helpers wrap the compose
 * rule's waits and render the window to PNG files. The tests check both what the screens show and
 * what the session and preference flows hold afterwards.
 */
package com.zallafen.iptv

import android.graphics.Bitmap
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.test.core.app.ActivityScenario
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.view.drawToBitmap
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer
import unnamed.settleDatabaseWork
import unnamed.waitForText

/**
 * The app from its launcher activity, with the real component, against the stub server: the
 * splash, then the sign-in screen. It also writes what shows to target/screenshots/ (the README's
 * start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp")
class AppStartTest {
    /**
     * An empty compose rule hosts no activity of its own, so each test launches MainActivity
     * through ActivityScenario and the rule then finds that activity's composition.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Set only through onActivity during a launch, so screenshot and the reads of sessionManager
     * and userPreferences work only after a test has launched the app.
     */
    private lateinit var activity: MainActivity
    private lateinit var scenario: ActivityScenario<MainActivity>

    /** Closing the activity ends its view models' work (a sync holds a process-wide lock). */
    @After
    fun closeActivity() {
        // The scenario is closed before settleDatabaseWork runs, so the activity starts no new
        // work while the database work is settled for the next test.
        scenario.close()
        settleDatabaseWork()
    }

    private fun launchOnline() {
        // The package-level launch helper of the same name builds the scenario, and onActivity
        // records the activity for the screenshots and assertions.
        scenario = unnamed.launchOnline().onActivity { activity = it }
    }

    /**
     * Waits 20 seconds by default. The sign-in waits pass 30 seconds because they span the whole
     * login until the dashboard text appears.
     */
    private fun waitForText(text: String, timeoutMs: Long = 20_000) = rule.waitForText(text, timeoutMs)

    private fun screenshot(name: String) {
        // mkdirs does nothing when the folder already exists, so a later run overwrites the PNG of
        // the same name.
        val dir = File("target/screenshots").apply { mkdirs() }
        // Renders the decor view as it is laid out at that moment; the native graphics mode set on
        // the class is what makes this produce real pixels.
        val bitmap = activity.window.decorView.drawToBitmap()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${File(dir, "$name.png").absolutePath}")
    }

    @Test
    fun withoutInternetTheNoInternetPopupOffersARetry() {
        // Launches MainActivity directly instead of through launchOnline, and checks only that the
        // retry control appears and accepts a click.
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        waitForText("\ud83d\udd04")
        rule.onNodeWithText("\ud83d\udd04").performClick()
    }

    @Test
    fun startsOnTheSplashThenShowsSignIn() {
        launchOnline()
        // The splash text is checked at once, before any wait, so the screenshot that follows
        // captures the splash.
        rule.onNodeWithText("Loading...").assertExists()
        screenshot("splash")
        // Waits until no node at all shows the loading text, allowing up to 10 seconds, before it
        // checks for the sign-in screen.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Loading...")).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Active Code").assertExists()
        screenshot("sign-in")
    }

    /**
     * The code form has exactly one text field and the credentials form has two, which is how the
     * tests tell the two forms apart.
     */
    private fun waitForSignInForm() =
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }

    private fun login() = rule.onNodeWithText("Login").performClick()

    /** From the start, the activation code 12345678 signs in to the dashboard. */
    private fun signInWithTheCode() {
        launchOnline()
        waitForSignInForm()
        rule.onNode(hasSetTextAction()).performTextInput("12345678")
        login()
        // This title comes from the stub data, so its appearance marks a completed sign-in.
        waitForText("The Quiet Harbor", timeoutMs = 30_000)
    }

    @Test
    fun signsInWithAnActivationCodeToTheDashboardAndOpensMovies() {
        signInWithTheCode()
        screenshot("dashboard")
        // loggedIn is a flow, and first() under runBlocking reads its current value.
        assertTrue(runBlocking { activity.sessionManager.loggedIn.first() })
        rule.onNodeWithText("Movies").performClick()
        waitForText("Paper Moons")
    }

    @Test
    fun refusesAnExpiredCode() {
        launchOnline()
        waitForSignInForm()
        // With this code the screen must show the expired message, and loggedIn must stay false
        // afterwards.
        rule.onNode(hasSetTextAction()).performTextInput("87654321")
        login()
        waitForText("Code Expired!")
        assertFalse(runBlocking { activity.sessionManager.loggedIn.first() })
    }

    @Test
    fun signsInWithUsernameAndPassword() {
        launchOnline()
        waitForSignInForm()
        // Clicking the Active Code label switches the form to username and password, so the wait
        // below expects two text fields.
        rule.onNodeWithText("Active Code").performClick()
        rule.waitUntil(5_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
        // Field 0 takes the username and field 1 the password, in their order in the semantics
        // tree.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("demo")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("demo1234")
        login()
        waitForText("The Quiet Harbor", timeoutMs = 30_000)
        // Checks the stored login mode, so a credentials sign-in that was saved as a code login
        // fails the test.
        assertEquals("credentials", runBlocking { activity.sessionManager.loginModeFlow.first() })
    }

    @Test
    fun aStoredSessionSignsInAtLaunch() {
        // commit writes synchronously, so the session is stored before launchOnline starts the app
        // and reads it.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
            .putString("username", "12345678").putString("password", "leo-code-2024").putString("login_mode", "code").commit()
        launchOnline()
        waitForText("The Quiet Harbor", timeoutMs = 30_000)
    }

    @Test
    fun theLanguageChoiceTranslatesTheSignInScreen() {
        launchOnline()
        waitForSignInForm()
        // Matched by substring, so a label that holds more than the language name still matches.
        // English is clicked first, then Deutsch is picked.
        rule.onNodeWithText("English", substring = true).performClick()
        rule.onNodeWithText("Deutsch", substring = true).performClick()
        waitForText("Aktivierungscode")
        // The choice is stored as the language code, and the assertion reads it back from the
        // preferences flow.
        assertEquals("de", runBlocking { activity.userPreferences.languageFlow.first() })
    }

    /** The text style's font of the first node that shows [text]. */
    private fun fontOf(text: String): FontFamily? {
        // The semantics action fills the given list with the node's text layouts. The style's
        // fontFamily is null when no font is set.
        val layouts = mutableListOf<TextLayoutResult>()
        rule.onAllNodesWithText(text)[0].fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts[0].layoutInput.style.fontFamily
    }

    /**
     * Top edge in root coordinates; a larger value means lower on the screen, which is how the
     * last test compares the order of rows.
     */
    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun theFontAndTheCategoryMenusChangeWhatTheScreensShow() {
        signInWithTheCode()
        val prefs = activity.userPreferences
        // Movies: a held category locks (its PIN comes first from then on) and rearranges the list.
        rule.onNodeWithText("Movies").performClick()
        waitForText("Comedy")
        // A long press on a category row opens its menu, which offers both Lock and Rearrange.
        rule.onNodeWithText("Comedy").performTouchInput { longClick() }
        // useUnmergedTree finds the menu text even when it is merged into its clickable parent.
        rule.onNodeWithText("Lock Category", substring = true, useUnmergedTree = true).performClick()
        waitForText("\uD83D\uDD12 Comedy")
        // "11" is the id stored for Comedy once it is locked.
        assertTrue("11" in runBlocking { prefs.lockedCategoryIds.first() })
        rule.onNodeWithText("Drama").performTouchInput { longClick() }
        rule.onNodeWithText("Rearrange Category", substring = true, useUnmergedTree = true).performClick()
        waitForText("move")
        // The first key brings the focus into the dialog, the second moves Drama down, OK saves.
        rule.onNodeWithText("move", substring = true, useUnmergedTree = true).performKeyInput {
            pressKey(Key.DirectionDown)
            pressKey(Key.DirectionDown)
            pressKey(Key.DirectionCenter)
        }
        // Polls the saved order until it reads 11, 10, 12: Comedy's 11 is now first and Drama has
        // moved down one place.
        rule.waitUntil(5_000) { runBlocking { prefs.categoryOrderVodFlow.first() } == listOf("11", "10", "12") }
        // Back returns to the dashboard, where the Settings entry is.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Settings: the chosen font reaches every screen's texts.
        waitForText("Settings")
        rule.onNodeWithText("Settings").performClick()
        waitForText("App Fonts")
        rule.onNodeWithText("App Fonts").performScrollTo().performClick()
        rule.onNodeWithText("serif").performClick()
        // Reads the font of the settings label itself, so the test sees the new font applied
        // without leaving the screen.
        rule.waitUntil(5_000) { fontOf("App Fonts") == FontFamily.Serif }
        // A held Live category in Manage Categories is saved last in the section's override.
        rule.onNodeWithText("Manage Categories").performScrollTo().performClick()
        waitForText("Kids")
        rule.onNodeWithText("News").performTouchInput { longClick() }
        // Polls because the move is saved and redrawn after the long press, and compares the top
        // edges because the rows carry no index.
        rule.waitUntil(5_000) { top("News") > top("Kids") }
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startStubServer() {
            // Port 0 asks for any free port, so baseUrl is the only source of the address.
            server = StubServer.start(File("stubs"), 0)
            // Set once, before any test launches the app, so every test in the class gets the same
            // stub address.
            System.setProperty("leoplus.server", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopStubServer() {
            // Runs once after the last test, so the server lives across all the tests of the
            // class.
            server.stop()
        }
    }
}
