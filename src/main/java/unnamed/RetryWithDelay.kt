/*
 * Requests focus on the first requester, retrying up to 20 times 50 ms apart while the request
 * throws; an empty list throws every time, so it just waits about one second and returns.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun retryWithDelay(actions: List<FocusRequester>) {
    val maxRetries = 20
    val delayMs = 50L
    var attempt = 0
    while (attempt < maxRetries) {
        try {
            val target = actions[0]
            target.requestFocus()
            break
        } catch (e: Exception) {
            delay(delayMs)
        }
        attempt++
    }
}
