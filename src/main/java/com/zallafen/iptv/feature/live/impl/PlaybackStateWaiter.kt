/*
 * Returns true only for Buffering, Loading or Error states, which is the condition
 * PlayChannelStateCollector uses to take the first matching playback state.
 */
package com.zallafen.iptv.feature.live.impl

import unnamed.PlaybackState

class PlaybackStateWaiter : suspend (PlaybackState) -> Boolean {
    override suspend fun invoke(state: PlaybackState): Boolean {
        val shouldStop = state is PlaybackState.Buffering ||
                state is PlaybackState.Loading ||
                state is PlaybackState.Error
        return shouldStop
    }
}
