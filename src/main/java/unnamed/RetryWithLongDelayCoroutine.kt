/*
 * Requests focus, retrying while the request throws, and returns silently after eight failures.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

// Waits 60 ms before each of up to 8 attempts.
internal suspend fun retryWithLongDelayCoroutine(focusRequester: FocusRequester) {
    var attempt = 0
    delay(60L)
    while (attempt < 8) {
        try {
            focusRequester.requestFocus()
            return
        } catch (e: Throwable) {
            attempt++
            if (attempt >= 8) {
                return
            }
            delay(60L)
        }
    }
}
