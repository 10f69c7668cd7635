/*
 * Restores keyboard or D-pad focus to a series grid cell when the screen comes back to the
 * foreground. The caller owns the shared pendingRestore and returnFocusIndex states, arms the
 * restore by setting them, and this observer consumes them on ON_RESUME. The restore itself runs
 * in the grid's coroutine scope through restoreSeriesFocus.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zallafen.iptv.core.database.entity.SeriesEntity
import com.zallafen.iptv.feature.series.impl.restoreSeriesFocus
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PendingRestoreObserver(
    private val gridScope: CoroutineScope,
    private val pendingRestore: MutableState<Boolean>,
    private val returnFocusIndex: MutableIntState,
    private val uniqueSeries: List<SeriesEntity>,
    private val gridState: FocusGrid,
    private val returnFocusRequester: FocusRequester,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && pendingRestore.value) {
            // A negative index leaves pendingRestore set, so a later resume tries again once a
            // valid index has been stored.
            if (returnFocusIndex.intValue >= 0) {
                // The flag is cleared before launching, so another resume while the coroutine is
                // still running does not start a second restore.
                pendingRestore.value = false
                gridScope.launch {
                    restoreSeriesFocus(uniqueSeries, gridState, returnFocusRequester, returnFocusIndex)
                }
            }
        }
    }
}
