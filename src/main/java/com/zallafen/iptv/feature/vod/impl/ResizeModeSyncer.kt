/*
 * Sets the PlayerView resize mode from ratioLabel: only the exact value "fit" gives
 * RESIZE_MODE_FIT, and anything else, such as "16:9", gives FILL; nothing is set while the view is
 * null.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

internal fun syncResizeMode(
    model: VodPlayerViewModel,
    playerView: MutableState<PlayerView?>,
    ratioLabel: State<String>,
) {
    playerView.value?.resizeMode =
        if (ratioLabel.value == "fit") AspectRatioFrameLayout.RESIZE_MODE_FIT
        else AspectRatioFrameLayout.RESIZE_MODE_FILL
    model.setDisplayMode(model.displayMode.value)
}
