package unnamed

import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that snaps the placement animation of [animation] back to zero
 * and marks it as no longer in progress.
 */
class CancelPlacementAnimation(val animation: LazyLayoutAnimation) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animation.dwc.obltqeai(IntOffset.Zero)
        animation.vdb(IntOffset.Zero)
        animation.vdok.value = false
    }
}
