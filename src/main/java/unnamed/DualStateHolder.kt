/*
 * Holds two separate Compose states that start with the same value, reading the first as the
 * current value and the second as the target value.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class DualStateHolder<S>(initialState: S) : TargetedState<S>() {
    val firstState = mutableStateOf(initialState)
    val secondState = mutableStateOf(initialState)

    override val currentValue: S get() = firstState.value
    override val targetValue: S get() = secondState.value

    override fun onChanged() {}
}
