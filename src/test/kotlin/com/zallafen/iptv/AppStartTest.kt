package com.zallafen.iptv

import android.graphics.Bitmap
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String, timeoutMs: Long = 20_000) =
        rule.waitUntil(timeoutMs) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun screenshot(name: String) {
        val dir = File("target/screenshots").apply { mkdirs() }
        val bitmap = rule.activity.window.decorView.drawToBitmap()
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${File(dir, "$name.png").absolutePath}")
    }

    @Test
    fun startsOnTheSplashThenShowsSignIn() {
        rule.onNodeWithText("Loading...").assertExists()
        screenshot("splash")
        waitForText("Active Code")
        rule.onNodeWithText("Loading...").assertDoesNotExist()
        screenshot("sign-in")
    }

    @Test
    fun signsInWithAnActivationCodeToTheDashboard() {
        waitForText("Active Code")
        rule.onNode(hasSetTextAction()).performTextInput("12345678")
        rule.onNodeWithText("LOGIN", ignoreCase = true, substring = true).performClick()
        waitForText("Live", timeoutMs = 30_000)
        screenshot("dashboard")
        assertTrue(runBlocking { rule.activity.sessionManager.loggedIn.first() })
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
