package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import unnamed.PlaybackState

class PlayChannelStateCollector(
    private val model: LiveViewModel
) : suspend (CoroutineScope) -> PlaybackState {
    // Waits for the first player state that matches PlaybackStateWaiter
    override suspend fun invoke(scope: CoroutineScope): PlaybackState {
        // Suspends until the player reports Buffering, Loading or Error, then returns that state.
        return model.player.playbackState.first(PlaybackStateWaiter())
    }
}
