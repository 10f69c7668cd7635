/*
 * Suspending scroll helpers for ScrollableState that run inside a scroll block at default priority
 * and return the pixels actually consumed.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState

suspend fun ScrollableState.scrollBy(value: Float): Float {
    var previousValue = 0f
    scroll(MutatePriority.Default) {
        // Inside the block, this is the ScrollScope, so this call consumes pixels instead of
        // recursing into the extension.
        previousValue = scrollBy(value)
    }
    return previousValue
}

suspend fun ScrollableState.animateScrollBy(
    value: Float,
    animationSpec: AnimationSpec<Float>
): Float {
    var previousValue = 0f
    scroll(MutatePriority.Default) {
        // Each frame scrolls only the gap between the animated value and the total consumed so
        // far. At 30 with 20 consumed, it scrolls 10; anything cut short at the content edge stays
        // in the gap for the next frame.
        animate(0f, value, animationSpec = animationSpec) { currentValue, _ ->
            previousValue += scrollBy(currentValue - previousValue)
        }
    }
    return previousValue
}

suspend fun ScrollableState.animateScrollByDefault(value: Float): Float {
    return this.animateScrollBy(value, spring())
}
