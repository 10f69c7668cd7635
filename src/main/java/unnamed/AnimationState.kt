/*
 * Holds an animation's current value as Compose-observable state, together with its velocity and
 * its running and timing fields.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class AnimationState<T, V : eguyeo>
internal constructor(
    internal val typeConverter: id3<T, V>,
    initialValue: T,
    initialVelocityVector: V? = null,
    internal var lastFrameTimeNanos: Long = Long.MIN_VALUE,
    internal var finishedTimeNanos: Long = Long.MIN_VALUE,
    internal var isRunning: Boolean = false
) : State<T> {

    /**
     * Backed by mutableStateOf, so Compose snapshots track reads of value.
     */
    private val valueState = mutableStateOf(initialValue)

    /**
     * With no initial velocity, one is built from the initial value through typeConverter; a
     * supplied vector is passed through tjiey.klgyny instead.
     */
    internal var velocityVector: V =
        when (initialVelocityVector) {
            null -> (typeConverter.ulov().invoke(initialValue) as V).also { it.vdok() }
            else -> tjiey.klgyny(initialVelocityVector) as V
        }

    override val value: T
        get() = valueState.value

    override fun toString(): String =
        "AnimationState(" +
            "value=${valueState.value}, " +
            "velocity=${typeConverter.vdb().invoke(velocityVector)}, " +
            "isRunning=$isRunning, " +
            "lastFrameTimeNanos=$lastFrameTimeNanos, " +
            "finishedTimeNanos=$finishedTimeNanos)"
}
