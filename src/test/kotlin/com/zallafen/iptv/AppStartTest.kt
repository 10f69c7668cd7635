package com.zallafen.iptv

import android.graphics.Bitmap
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer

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

    /** Robolectric's network has no internet capability until it is given one. */
    private fun launchOnline() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
    }

    private fun waitForText(text: String, timeoutMs: Long = 20_000) =
        rule.waitUntil(timeoutMs) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun screenshot(name: String) {
        val dir = File("target/screenshots").apply { mkdirs() }
        val bitmap = activity.window.decorView.drawToBitmap()
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${File(dir, "$name.png").absolutePath}")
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

    @Test
    fun signsInWithAnActivationCodeToTheDashboard() {
        launchOnline()
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }
        rule.onNode(hasSetTextAction()).performTextInput("12345678")
        rule.onNodeWithText("LOGIN", ignoreCase = true, substring = true).performClick()
        waitForText("Live", timeoutMs = 30_000)
        screenshot("dashboard")
        assertTrue(runBlocking { activity.sessionManager.loggedIn.first() })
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
