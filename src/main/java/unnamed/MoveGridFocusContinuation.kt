/*
 * Scrolls the series grid toward an item, then asks that item's focus requester for focus,
 * creating and caching the requester on first use.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.focus.FocusRequester
import com.zallafen.iptv.feature.series.impl.bringGridItemIntoView
import kotlinx.coroutines.CoroutineScope

suspend fun moveGridFocusContinuation(scope: CoroutineScope, focusGrid: LazyGridState, seriesIndex: Int, direction: Int, focusRequesters: MutableMap<Int, FocusRequester>) {
    bringGridItemIntoView(focusGrid, seriesIndex, direction)
    // requestFocus throws when the requester is not attached to a node, and that error is ignored
    // here.
    runCatching {
        focusRequesters.getOrPut(seriesIndex) { FocusRequester() }.requestFocus()
    }
}
