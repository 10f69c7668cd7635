/*
 * Suspending pointer helpers on PointerAwaitScope. One runs a press that stays within touch slop
 * through start, drag and stop or cancel callbacks. One waits for an event in which every change
 * is a down. One counts consecutive clicks as Single, Double or Other. After a drag returns true,
 * the gesture helpers consume the up changes.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

suspend fun PointerAwaitScope.awaitTapGesture(
    pressScope: PressGestureHandler,
    firstPointerDown: PointerEventBatch,
) {
    try {
        val down = ListItems.firstItem(firstPointerDown.changes)
        // If there is no press change for the first pointer, the gesture ends without any
        // callback.
        val change = awaitPressChange(down.id) ?: return
        val position = change.position
        // Only a press that stays within touch slop starts the gesture.
        if (OffsetMath.distance(OffsetMath.minus(down.position, position)) < viewConfiguration.touchSlop) {
            pressScope.onStart(position)
            // True consumes the ups and reports onStop; false reports onCancel.
            if (dragPointer(change.id, PressDragCallback(pressScope))) {
                val changes = currentEvent.changes
                for (i in 0 until changes.size) {
                    val pointerChange = changes[i]
                    if (PointerChangeChecks.changedToUp(pointerChange)) {
                        pointerChange.consume()
                    }
                }
                pressScope.onStop()
            } else {
                pressScope.onCancel()
            }
        }
    } catch (e: CancellationException) {
        pressScope.onCancel()
        throw e
    }
}

suspend fun PointerAwaitScope.awaitAllPointersDown(): PointerEventBatch {
    var event: PointerEventBatch
    do {
        event = awaitPointerEvent(PointerPass.Main)
    } while (!event.changes.all { PointerChangeChecks.changedToDown(it) })
    return event
}

suspend fun PointerAwaitScope.awaitClickCount(
    callback: ClickHandler,
    state: ClickState,
    pointerEvent: PointerEventBatch,
) {
    val lastClick = state.last
    val currentClick = pointerEvent.changes[0]
    // Example: last click at uptime 1000, current at 1200, timeout 300 and 30 apart gives count 2,
    // which is Double.
    if (lastClick != null && currentClick.uptime - lastClick.uptime < state.config.timeout() &&
        OffsetMath.distance(OffsetMath.minus(currentClick.position, lastClick.position)) < 100.0
    ) {
        state.count = state.count + 1
    } else {
        state.count = 1
    }
    // The click is recorded before accept, so a rejected press still counts.
    state.last = currentClick
    val press = pointerEvent.changes[0]
    val mode = when (state.count) {
        1 -> ClickMode.Single
        2 -> ClickMode.Double
        else -> ClickMode.Other
    }
    // A rejected press returns without calling release.
    if (!callback.accept(press.position, mode)) {
        return
    }
    if (dragPointer(press.id, ClickDragCallback(callback, mode))) {
        val changes = currentEvent.changes
        for (i in 0 until changes.size) {
            val pointerChange = changes[i]
            if (PointerChangeChecks.changedToUp(pointerChange)) {
                pointerChange.consume()
            }
        }
    }
    callback.release()
}

// True when every change in the event reports pointer type 2.
fun PointerEventBatch.allPointersUp(): Boolean {
    val changes = changes
    for (i in 0 until changes.size) {
        if (!PointerTypeCheck.matches(changes[i].type, 2)) {
            return false
        }
    }
    return true
}
