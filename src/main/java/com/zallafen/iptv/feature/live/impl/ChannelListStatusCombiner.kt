/*
 * Packs both inputs unchanged into a Pair, the shape ChannelListStatusMapper reads as
 * categoryErrorState.
 */
package com.zallafen.iptv.feature.live.impl

class ChannelListStatusCombiner {
    suspend operator fun invoke(
        first: Set<String>,
        second: Boolean
    ): Pair<Set<String>, Boolean> {
        return Pair(first, second)
    }
}
