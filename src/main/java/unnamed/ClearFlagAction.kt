/*
 * Sets the held Boolean state to false each time it is invoked.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class ClearFlagAction(val state: MutableState<Boolean>) : Function0<Unit> {
    override operator fun invoke() {
        state.value = false
    }
}
