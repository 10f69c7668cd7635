package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.zallafen.iptv.feature.vod.impl.readBooleanState
import kotlinx.coroutines.delay

internal suspend fun VodPlayerAutoHideCoroutine(
    interactionState: MutableState<Boolean>,
    activeTouchCount: MutableIntState,
    controlsVisible: MutableState<Boolean>
) {
    // Waits 7 s before checking; if the coroutine is cancelled during the delay, the controls are
    // left visible.
    delay(7000)
    // Hide the controls only when nothing is interacting with the player
    if (!readBooleanState(interactionState) && activeTouchCount.intValue == 0) {
        controlsVisible.value = false
    }
}
