/*
 * After one second, resets the selection index to 0 and the tap timestamp to -1; cancelling during
 * the delay leaves both unchanged.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

private suspend fun tapSeekReset(
    selectedIndex: MutableIntState,
    tapTimestamp: MutableLongState
) {
    delay(1000L)
    selectedIndex.intValue = 0
    tapTimestamp.longValue = -1L
}
