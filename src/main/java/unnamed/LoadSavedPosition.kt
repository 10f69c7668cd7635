/*
 * Loads a VOD title's saved position and progress from user preferences into the view model's
 * flows. It reads one snapshot of each preference map.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.vod.impl.VodDetailViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun VodDetailViewModel.loadSavedPosition(vodId: Int) = viewModelScope.launch {
    val positions = userPreferences.vodPositionsFlow.first()
    val saved = positions[vodId] ?: 0L
    val progressMap = userPreferences.vodProgressFlow.first()
    val progress = progressMap[vodId] ?: 0f
    // A title at 95% or more restarts from 0. For example, progress 0.97 gives 0L, while 0.5 keeps
    // the saved value.
    lastUpdatedMillisFlow.value = if (progress >= 0.95f) 0L else saved
    playbackProgressFlow.value = progress
}
