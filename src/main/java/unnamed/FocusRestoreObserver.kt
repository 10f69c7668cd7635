/*
 * Listens for lifecycle events and, on resume, launches VodScrollToRandomEffect in the grid's
 * coroutine scope with the stream list, grid state, focus requester and index. Other code must
 * first set the shared pendingRestore flag and returnFocusIndex for a restore to happen.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zallafen.iptv.core.model.VodStream
import com.zallafen.iptv.feature.vod.impl.VodScrollToRandomEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FocusRestoreObserver(
    val gridScope: CoroutineScope,
    val pendingRestore: MutableState<Boolean>,
    val returnFocusIndex: MutableIntState,
    val uniqueStreams: List<VodStream>,
    val gridState: LazyGridState,
    val returnFocusRequester: FocusRequester
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Acts only on resume, only while a restore is pending, and only with an index of zero or
        // more; a negative index skips the restore.
        if (event == Lifecycle.Event.ON_RESUME &&
            pendingRestore.value &&
            returnFocusIndex.intValue >= 0
        ) {
            // The flag is cleared before the launch, so later resumes do nothing until it is set
            // again.
            pendingRestore.value = false
            gridScope.launch {
                VodScrollToRandomEffect(
                    uniqueStreams,
                    gridState,
                    returnFocusRequester,
                    returnFocusIndex
                )
            }
        }
    }
}
