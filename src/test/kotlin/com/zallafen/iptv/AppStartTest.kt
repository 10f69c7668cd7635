package com.zallafen.iptv

import android.graphics.Bitmap
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import java.time.Duration
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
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

/**
 * The app from its launcher activity, with the real component, against the stub server: the
 * splash, then the sign-in screen. It also writes what shows to target/screenshots/ (the README's
 * start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp")
class AppStartTest {
    @get:Rule val rule = createEmptyComposeRule()

    private lateinit var activity: MainActivity
    private lateinit var scenario: ActivityScenario<MainActivity>

    /** Closing the activity ends its view models' work (a sync holds a process-wide lock). */
    @After
    fun closeActivity() {
        scenario.close()
        settleDatabaseWork()
    }

    /** Robolectric's network has no internet capability until it is given one. */
    private fun launchOnline() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
    }

    /** Robolectric's clock stands still while the test waits, so each poll moves it on 10 ms (the app's delays run). */
    private fun waitForText(text: String, timeoutMs: Long = 20_000) = rule.waitUntil(timeoutMs) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun screenshot(name: String) {
        val dir = File("target/screenshots").apply { mkdirs() }
        val bitmap = activity.window.decorView.drawToBitmap()
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${File(dir, "$name.png").absolutePath}")
    }

    @Test
    fun withoutInternetTheNoInternetPopupOffersARetry() {
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        waitForText("\ud83d\udd04")
        rule.onNodeWithText("\ud83d\udd04").performClick()
    }

    @Test
    fun startsOnTheSplashThenShowsSignIn() {
        launchOnline()
        rule.onNodeWithText("Loading...").assertExists()
        screenshot("splash")
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Loading...")).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Active Code").assertExists()
        screenshot("sign-in")
    }

    private fun waitForSignInForm() =
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }

    private fun login() = rule.onNodeWithText("Login").performClick()

    @Test
    fun signsInWithAnActivationCodeToTheDashboardAndOpensMovies() {
        launchOnline()
        waitForSignInForm()
        rule.onNode(hasSetTextAction()).performTextInput("12345678")
        login()
        waitForText("The Quiet Harbor", timeoutMs = 30_000)
        screenshot("dashboard")
        assertTrue(runBlocking { activity.sessionManager.loggedIn.first() })
        rule.onNodeWithText("Movies").performClick()
        waitForText("Paper Moons")
    }

    @Test
    fun refusesAnExpiredCode() {
        launchOnline()
        waitForSignInForm()
        rule.onNode(hasSetTextAction()).performTextInput("87654321")
        login()
        waitForText("Code Expired!")
        assertFalse(runBlocking { activity.sessionManager.loggedIn.first() })
    }

    @Test
    fun signsInWithUsernameAndPassword() {
        launchOnline()
        waitForSignInForm()
        rule.onNodeWithText("Active Code").performClick()
        rule.waitUntil(5_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("demo")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("demo1234")
        login()
        waitForText("The Quiet Harbor", timeoutMs = 30_000)
        assertEquals("credentials", runBlocking { activity.sessionManager.loginModeFlow.first() })
    }

    @Test
    fun aStoredSessionSignsInAtLaunch() {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
            .putString("username", "12345678").putString("password", "leo-code-2024").putString("login_mode", "code").commit()
        launchOnline()
        waitForText("The Quiet Harbor", timeoutMs = 30_000)
    }

    @Test
    fun theLanguageChoiceTranslatesTheSignInScreen() {
        launchOnline()
        waitForSignInForm()
        rule.onNodeWithText("English", substring = true).performClick()
        rule.onNodeWithText("Deutsch", substring = true).performClick()
        waitForText("Aktivierungscode")
        assertEquals("de", runBlocking { activity.userPreferences.languageFlow.first() })
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startStubServer() {
            server = StubServer.start(File("stubs"), 0)
            System.setProperty("leoplus.server", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopStubServer() {
            server.stop()
        }
    }
}
