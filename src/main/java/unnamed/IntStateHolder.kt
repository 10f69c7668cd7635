/*
 * Keeps an IntState in Compose mutable state and reports its inner value as an IntHolder.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class IntStateHolder(initialValue: IntState) : IntHolder {

    lateinit var predicate: (IntState) -> Boolean

    val state = mutableStateOf(initialValue)

    override fun getValue(): Int {
        return state.value.value
    }
}
