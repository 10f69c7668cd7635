/*
 * Scrolls a focus grid to a stored or default index, then keeps retrying a focus action until one
 * call completes without throwing.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/**
 * Scrolls the grid to the remembered index (or the first item), then tries up to
 * 15 times, 40 ms apart, to move focus until the focus action stops throwing.
 */
class FocusFirstMovieCoroutine(
    private val controller: LazyGridState,
    private val focusIndex: MutableIntState,
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit
) {
    suspend fun run() {
        // Whether a remembered index exists is decided once, before scrolling
        val hasFocusIndex = focusIndex.intValue >= 0
        val idx = if (hasFocusIndex) focusIndex.intValue else 0
        // A negative stored index falls back to item 0.
        controller.scrollToItem(idx)

        val maxRetries = 15
        var attempts = 0

        while (attempts < maxRetries) {
            delay(40)
            val target = if (hasFocusIndex) firstAction else secondAction
            runCatching {
                target()
                // runCatching is inline, so this return exits run() on the first call that does
                // not throw; an exception only counts an attempt, and after 15 failures run() ends
                // quietly.
                return
            }
            attempts++
        }
    }
}
