/*
 * Decays value toward zero by multiplying it by 0.95 once per frame, calling onFrame with each new
 * value and onFinished after each frame. Once its magnitude is below 0.01 it is set to exactly
 * zero in one more frame. The isRunning flag rejects overlapping calls, and the finally block
 * clears it, velocity and lastFrameTime even if the coroutine is cancelled.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

/**
 * Animates [value] toward zero, one frame at a time.
 */
class AnimatableFloat(valueSource: ValueSource<Float>) {
    val sourceState = valueSource.observe(ValueKeys.Default)
    var value: Float = 0f
    var isRunning: Boolean = false
    var velocity: AnimationVector1D = ZeroValue
    var lastFrameTime: Long = Long.MIN_VALUE
    
    suspend fun animateToZero(onFrame: (Float) -> Unit, onFinished: () -> Unit) {
        check(!isRunning) { "animateToZero called while previous animation is running" }
        // Read once before the loop, so a change to the scale during the animation is not seen.
        val durationScale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        isRunning = true
        try {
            // Starting from 1f, 0.95 to the power n first drops below 0.01 at n = 90, so this
            // takes 90 frames.
            while (!(abs(value) < 0.01f)) {
                withFrameNanos { nanos ->
                    value *= 0.95f
                    lastFrameTime = nanos
                    onFrame(value)
                }
                onFinished()
                // Stop after one frame when the duration scale is zero
                if (durationScale == 0f) break
            }
            // Skipped when the value already is exactly zero, so no extra frame is spent.
            if (value != 0f) {
                withFrameNanos { nanos ->
                    value = 0f
                    lastFrameTime = nanos
                    onFrame(value)
                }
                onFinished()
            }
        } finally {
            lastFrameTime = Long.MIN_VALUE
            velocity = ZeroValue
            isRunning = false
        }
    }

    companion object {
        val ZeroValue = AnimationVector1D(0f)
    }
}
