package unnamed

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

// Up to 10 attempts, 50 ms apart, until the request no longer throws.
internal suspend fun retryWithDelayCoroutine(focusRequester: FocusRequester) {
    var attempt = 0
    while (attempt < 10) {
        try {
            focusRequester.requestFocus()
            return
        } catch (e: Exception) {
            delay(50L)
            attempt++
        }
    }
}
