package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.ScrollScope
import java.util.concurrent.CancellationException
import kotlin.math.abs

private suspend fun ScrollScope.performFling(initialVelocity: Float, flingDecay: DecayAnimationSpec<Float>): Float {
    var velocityLeft = initialVelocity

    // Differential scrolling is only required when velocity exceeds threshold;
    // If within threshold, simply return the original velocity for further dispatch
    if (!(abs(initialVelocity) > 1f)) return velocityLeft

    // Scroll only each frame's change: values 0, 30, 55 scroll 30, then 25.
    var lastValue = 0f
    val animationState = AnimationState(
        initialValue = 0f,
        initialVelocity = initialVelocity
    )

    try {
        animationState.animateDecay(flingDecay) {
            val delta = value - lastValue
            val consumed = scrollBy(delta)
            lastValue = value
            // Kept per frame so an early stop returns the velocity left at that frame.
            velocityLeft = this.velocity

            // avoid rounding errors and stop if anything unconsumed
            if (abs(delta - consumed) > 0.5f) this.cancelAnimation()
        }
    } catch (exception: CancellationException) {
        // On cancellation the last velocity is returned instead of rethrowing.
        velocityLeft = animationState.velocity
    }

    // Return the updated velocityLeft
    return velocityLeft
}
