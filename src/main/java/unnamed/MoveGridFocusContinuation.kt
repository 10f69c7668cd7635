package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesScreenKt
import kotlinx.coroutines.CoroutineScope

suspend fun moveGridFocusContinuation(scope: CoroutineScope, focusGrid: FocusGrid, seriesIndex: Int, direction: Int, focusRequesters: MutableMap<Int, yg0>) {
    SeriesScreenKt.bringGridItemIntoView(focusGrid, seriesIndex, direction)
    // Focus request failures are ignored; a requester is created per index on first use.
    runCatching {
        focusRequesters.getOrPut(seriesIndex) { yg0() }.ulov()
    }
}
