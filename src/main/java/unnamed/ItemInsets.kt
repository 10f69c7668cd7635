/*
 * Exposes one inset type's edges as an InsetsSource backed by Compose snapshot state, so readers
 * recompose when update writes new values. update copies the state and visibility for this key
 * from ItemStates.impl. The edge getters read the cached state and ignore density and layout
 * direction. Equality and hash depend on key alone.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

/** Insets of one type, kept in snapshot state and refreshed from [ItemStates]. */
@Stable
class ItemInsets(
    val key: Int,
    val label: String,
) : InsetsSource {

    /**
     * Holds ItemState.Empty until the first update that matches this key.
     */
    private val itemState: MutableState<ItemState> = mutableStateOf<ItemState>(ItemState.Empty)
    private val isVisible = mutableStateOf(true)

    fun isVisible(): Boolean = isVisible.value

    /** Refreshes the stored state when [mask] is 0 or includes this item's [key]. */
    fun update(states: ItemStates, mask: Int) {
        // The key is tested as a bit mask: key 4 refreshes for mask 6 (6 and 4 is 4) but not for
        // mask 3, and mask 0 refreshes every item.
        if (mask == 0 || (mask and this.key) != 0) {
            val state = states.impl.getState(key)
            itemState.value = state
            isVisible.value = states.impl.isItemVisible(key)
        }
    }


    /** Current state of this item. */
    fun getItemState() = itemState.value

    override fun getLeft(density: Density): Int = getItemState().left

    override fun getTop(density: Density, layoutDirection: LayoutDirection): Int = getItemState().top

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = getItemState().right

    override fun getBottom(density: Density): Int = getItemState().bottom

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemInsets) return false
        return key == other.key
    }

    override fun hashCode(): Int = key

    override fun toString(): String {
        val state = getItemState()
        return "$label(${state.top}, ${state.left}, ${state.right}, ${state.bottom})"
    }
}
