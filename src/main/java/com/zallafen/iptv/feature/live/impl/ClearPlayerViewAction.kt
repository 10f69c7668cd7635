/*
 * Callback that detaches whatever player a given PlayerView currently holds.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.media3.ui.PlayerView

private object ClearPlayerViewAction : (PlayerView) -> Unit {
    override fun invoke(view: PlayerView) {
        view.player = null
    }
}
