/*
 * Checks how AppStrings finds a text: German answers in German, a language without the key falls
 * back to English, and resolve returns an unknown key unchanged.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStringsTest {
    @Test
    fun resolvesLanguageThenEnglishThenTheKey() {
        assertEquals("Aktivierungscode", AppStrings("de").lookup("login_active_code"))
        // "ur" has no login_ keys: English answers
        assertEquals("Active Code", AppStrings("ur").lookup("login_active_code"))
        assertEquals("no_such_key", AppStrings("fr").resolve("no_such_key"))
    }
}
