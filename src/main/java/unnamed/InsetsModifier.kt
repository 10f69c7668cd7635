/*
 * Pads a measured child by a set of insets and exposes a combined inset value under the
 * InsetsLocals.insets key. Both states start as the bare constructor insets. Each modifier-local
 * update rebuilds them from the value currently held under that key: insetsState becomes
 * ParentInsets(own, current) and drives measure, and valueState becomes ChildInsets(current, own)
 * and is what value returns.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

internal class InsetsModifier(
    private val insets: InsetsValues
) : MeasureModifier, LocalValueProvider<InsetsValues>, LocalScopeObserver {
    private val insetsState: MutableState<InsetsValues> = mutableStateOf(insets)
    private val valueState: MutableState<InsetsValues> = mutableStateOf(insets)
    override val key: ModifierLocalScope<InsetsValues>
        get() = InsetsLocals.insets
    override val value: InsetsValues
        get() = valueState.value

    override fun onModifierLocalsUpdated(scope: LocalReadScope) {
        val current = scope.current(InsetsLocals.insets)
        insetsState.value = ParentInsets(insets, current)
        valueState.value = ChildInsets(current, insets)
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult = with(insetsState.value) {
        val left = calculateLeft(this@measure, layoutDirection)
        val top = calculateTop(this@measure)
        val right = calculateRight(this@measure, layoutDirection)
        val bottom = calculateBottom(this@measure)
        val horizontal = left + right
        val vertical = top + bottom
        // The child gets constraints shrunk by the inset sums, e.g. left 8 + right 8 against
        // maxWidth 100 leaves it 84; the layout then adds the 16 back and clamps to the incoming
        // constraints.
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        return@with layout(
            constraints.constrainWidth(placeable.width + horizontal),
            constraints.constrainHeight(placeable.height + vertical)
        ) {
            // placeRelative mirrors the x offset in right-to-left layouts.
            placeable.placeRelative(
                left,
                top
            )
        }
    }

    /**
     * Equality and hashCode use only the constructor insets, never the derived states.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsModifier) return false
        return other.insets == insets
    }

    override fun hashCode(): Int {
        return insets.hashCode()
    }
}
