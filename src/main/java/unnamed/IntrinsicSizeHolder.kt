/*
 * Holds an observable measure policy for the given node that starts as null; requireMeasurePolicy
 * throws IllegalStateException if it is read before a policy is set.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.obltqeai

class IntrinsicSizeHolder(val node: obltqeai) {
    val measurePolicyState: MutableState<MeasurePolicy?> = mutableStateOf(null)
    val requireMeasurePolicy: MeasurePolicy get() {
        return measurePolicyState.value
            ?: error("Intrinsic size is queried but there is no measure policy in place.")
    }
}
