/*
 * Exercises ParentalPinDialog and ChangePinDialog in Compose by tapping digit keys and waiting for
 * the text that each step shows. The unlock test checks that a wrong PIN shows an error and calls
 * nothing, and that the right PIN calls onPinCorrect. The change test goes through a wrong current
 * PIN, then a confirmation that does not match, then a matching one. It checks that onSave ran
 * only once.
 */
package unnamed

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The PIN pad that opens locked categories (live, movies, series) and changes the PIN (settings). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class ParentalPinDialogTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Each digit key is found by its content description, which is the digit itself, and the keys
     * are clicked in order.
     */
    private fun type(pin: String) = pin.forEach { compose.onNodeWithContentDescription(it.toString()).performClick() }

    /** The pad checks a full PIN after a short pause. */
    private fun waitForText(text: String) = compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun wrongPinIsRefusedAndTheRightOneUnlocks() {
        var unlocked = 0
        compose.setContent {
            ParentalPinDialog(categoryName = "Adults", onPinCorrect = { unlocked++ }, onDismiss = {}, verifyPin = { it == "3536" })
        }
        type("1234")
        waitForText("Wrong PIN. Try again.")
        assertEquals(0, unlocked)
        type("3536")
        // The counter is polled because it changes only after the pad's pause, not on the last
        // click.
        compose.waitUntil(5_000) { unlocked == 1 }
    }

    @Test
    fun changingThePinAsksForTheCurrentOneThenTheNewOneTwice() {
        val saved = mutableListOf<Pair<String, String>>()
        compose.setContent {
            ChangePinDialog(
                pinLength = 4,
                verifyCurrent = { it == "3536" },
                onSave = { newPin, confirmed, done -> saved += newPin to confirmed; done(true) },
                onDismiss = {},
            )
        }
        type("0000")
        waitForText("Current PIN is wrong. Try again.")
        type("3536")
        waitForText("Enter new PIN")
        type("1111")
        waitForText("Confirm new PIN")
        type("2222")
        waitForText("PINs did not match. Enter the new PIN again.")
        type("1111")
        waitForText("Confirm new PIN")
        type("1111")
        waitForText("PIN changed")
        // onSave ran once, with the current PIN as the first value and the confirmed new PIN as
        // the second. The mismatched 2222 never reached it.
        assertEquals(listOf("3536" to "1111"), saved)
    }
}
