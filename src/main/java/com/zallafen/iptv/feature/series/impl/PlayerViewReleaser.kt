package com.zallafen.iptv.feature.series.impl

import androidx.media3.ui.PlayerView

/**
 * Detaches the player from a PlayerView by setting its player to null.
 */
internal object PlayerViewReleaser : (PlayerView) -> Unit {
    override fun invoke(pv: PlayerView) {
        pv.player = null
    }
}
