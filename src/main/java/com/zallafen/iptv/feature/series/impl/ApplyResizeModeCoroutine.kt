/*
 * Sets the attached PlayerView's resize mode from the chosen mode string. It then reapplies the
 * view model's selected language through the player controller.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.ui.PlayerView

internal fun applyResizeMode(
    model: SeriesPlayerViewModel,
    playerView: MutableState<PlayerView?>,
    resizeMode: State<String>
) {
    // The view step is skipped while no PlayerView is attached. Any unrecognised string, such as
    // "zoom", falls through to mode 3.
    playerView.value?.resizeMode = when (resizeMode.value) {
        "fit" -> 0 // AspectRatioFrameLayout.RESIZE_MODE_FIT
        "16:9" -> 1 // AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        "4:3" -> 2 // AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
        else -> 3 // AspectRatioFrameLayout.RESIZE_MODE_FILL
    }
    model.playerController.selectLanguage(model.aspectRatioFlow.value)
}
