package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

// Waits for a down event that comes at least the double-tap minimum time after [firstDown].
class AwaitSecondDown(private val firstDown: PointerInputChange) {
    /**
     * Downs earlier than the first down's time plus doubleTapMinTimeMillis are skipped and waiting
     * continues. With the first down at 1000 and a minimum of 40, a down at 1030 is skipped and
     * one at 1045 is returned.
     */
    suspend operator fun AwaitPointerEventScope.invoke(): PointerInputChange {
        var secondDown: PointerInputChange
        val awaitMinimumTime = viewConfiguration.doubleTapMinTimeMillis + firstDown.uptimeMillis
        do {
            secondDown = awaitFirstDown()
        } while (secondDown.uptimeMillis < awaitMinimumTime)

        return secondDown
    }
}
