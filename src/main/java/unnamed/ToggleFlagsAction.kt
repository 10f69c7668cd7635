/*
 * Sets isVisible to false and isTyping to true together in one invocation.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class ToggleFlagsAction(val isVisible: MutableState<Boolean>, val isTyping: MutableState<Boolean>) : Function0<Unit> {
    override operator fun invoke() {
        isVisible.value = false
        isTyping.value = true
    }
}
