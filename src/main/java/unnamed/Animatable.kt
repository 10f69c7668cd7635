/*
 * Holds a value of type T and converts it to an AnimationVector for animating and bounds checks.
 * snapTo and internalRunAnimation both do their work inside mutatorMutex.mutate, so snaps and
 * animation loops go through the same runner. snapTo first stops motion by clearing the velocity,
 * resetting the frame clock and marking the value not running. It then clamps the target and
 * writes it to both internalState and valueState. The default bounds are chosen from the vector
 * dimension when the object is built.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

/**
 * Value holder that can be snapped or animated to a target value, clamped to its bounds.
 */
class Animatable<T, V : AnimationVector>(
    initialValue: T,
    val typeConverter: TwoWayConverter<T, V>,
    private val visibilityThreshold: T? = null
) {

    /**
     * Backing animation state: value reads, the velocity vector and the last frame time all come
     * from here.
     */
    private val internalState: AnimationState<T, V> =
        AnimationState(typeConverter, initialValue = initialValue)

    /**
     * [isRunning] indicates whether the animation is currently running.
     */
    val isRunning: Boolean
        get() = _isRunning.value
    /**
     * Compose state, so readers of isRunning see changes; cancelAnimation sets it back to false.
     */
    private val _isRunning = mutableStateOf(false)

    /**
     * [value] is the current value of this [Animatable].
     */
    val value: T
        get() = internalState.value

    private val valueState = mutableStateOf(initialValue)

    internal val mutatorMutex = SerialRunner()
    private val defaultSpringSpec: SpringSpec<T> = SpringSpec(visibilityThreshold = visibilityThreshold)
    /**
     * Chosen by the runtime type of the velocity vector, so a 2D value gets 2D bounds. Any type
     * other than 1D, 2D or 3D falls through to the 4D bounds.
     */
    internal val lowerBoundVector = when (internalState.velocityVector) {
        is AnimationVector1D -> AnimationVectors.lowerBound1D as V
        is AnimationVector2D -> AnimationVectors.lowerBound2D as V
        is AnimationVector3D -> AnimationVectors.lowerBound3D as V
        else -> AnimationVectors.lowerBound4D as V
    }
    internal val upperBoundVector = when (internalState.velocityVector) {
        is AnimationVector1D -> AnimationVectors.upperBound1D as V
        is AnimationVector2D -> AnimationVectors.upperBound2D as V
        is AnimationVector3D -> AnimationVectors.upperBound3D as V
        else -> AnimationVectors.upperBound4D as V
    }

    private val currentLowerBound: V = lowerBoundVector
    private val currentUpperBound: V = upperBoundVector
    private fun cancelAnimation() {
        internalState.velocityVector.reset()
        // Long.MIN_VALUE marks that no frame time is recorded; internalRunAnimation reads this
        // field as its start time.
        internalState.lastFrameTimeNanos = Long.MIN_VALUE
        _isRunning.value = false
    }

    /**
     * Animates from the current value to [targetValue] while holding the mutex.
     */
    internal suspend fun internalRunAnimation(
        targetValue: T,
        animationSpec: ValueSource<T> = defaultSpringSpec,
        initialVelocity: T = typeConverter.convertFromVector(internalState.velocityVector),
        onFrame: ((Animatable<T, V>) -> Unit)? = null
    ): Any? {
        // The start value and start time are read before the mutex is taken, so they reflect the
        // state when this method is called, not when the loop begins.
        val startValue = value
        val targetBasedAnimation =
            TargetBasedAnimation(
                animationSpec,
                typeConverter,
                startValue,
                targetValue,
                typeConverter.convertToVector(initialVelocity)
            )

        val startTime = internalState.lastFrameTimeNanos

        return mutatorMutex.mutate {
            runAnimationLoop(
                initialAnimationVector = initialVelocity,
                animation = targetBasedAnimation,
                startTime = startTime,
                onFrame = onFrame
            )
        }
    }

    /**
     * Sets the value of this [Animatable] to the target value specified by [targetValue].
     */
    suspend fun snapTo(targetValue: T) {
        mutatorMutex.mutate {
            cancelAnimation()
            // Clamping runs after cancelAnimation, and both value holders receive the same clamped
            // value.
            val clampedValue = coerceToBounds(targetValue)
            internalState.value = clampedValue
            valueState.value = clampedValue
        }
    }

    /**
     * Ensures that the given target value is within the lower and upper bounds.
     */
    private fun coerceToBounds(targetValue: T): T =
        if (currentLowerBound != lowerBoundVector || currentUpperBound != upperBoundVector) {
            // Clamping is only attempted when the current bounds differ from the default bound
            // vectors; otherwise targetValue is returned unchanged.
            val targetVector = typeConverter.convertToVector(targetValue)
            val dimension = targetVector.size
            var coerced = false
            repeat(dimension) { index ->
                if (targetVector[index] < currentLowerBound[index] ||
                    targetVector[index] > currentUpperBound[index]
                ) {
                    // set takes the value first and the index second. For example, with bounds 0
                    // to 1 in a dimension, 1.5 becomes 1 and coerced is set.
                    targetVector.set(
                        targetVector[index].coerceIn(currentLowerBound[index], currentUpperBound[index]),
                        index
                    )
                    coerced = true
                }
            }
            // Converting back only when a component changed returns the original targetValue
            // instance if it was already in range.
            if (coerced) {
                typeConverter.convertFromVector(targetVector)
            } else {
                targetValue
            }
        } else {
            targetValue
        }
}
