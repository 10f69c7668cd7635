/*
 * Registers this node in the requester's modifier list while attached, but only when the requester
 * is a BringIntoViewRequesterImpl.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.BringIntoViewRequesterImpl
import androidx.compose.ui.Modifier

internal class BringIntoViewModifier(var requester: BringIntoViewRequester) : Modifier.Node() {
    /**
     * Removing before adding keeps the node from being listed twice if it attaches again.
     */
    override fun onAttach() {
        (requester as? BringIntoViewRequesterImpl)?.modifiers?.remove(this)
        (requester as? BringIntoViewRequesterImpl)?.modifiers?.add(this)
    }

    override fun onDetach() {
        (requester as? BringIntoViewRequesterImpl)?.modifiers?.remove(this)
    }
}
