/*
 * Saves the aspect ratio at nextIndex of items through user preferences, running the write on the
 * preferences' own dispatcher.
 */
package unnamed

import com.zallafen.iptv.feature.live.impl.LiveViewModel
import kotlinx.coroutines.withContext

suspend fun LiveViewModel.cycleAspectRatioAction(
    items: List<String>,
    nextIndex: Int
) {
    // An index outside items throws before anything is saved.
    val value = items[nextIndex]
    withContext(userPreferences.dispatcher) {
        userPreferences.persistAspectRatio(value)
    }
}
