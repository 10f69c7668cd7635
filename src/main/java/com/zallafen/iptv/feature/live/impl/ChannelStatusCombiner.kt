/*
 * Yields true only when enabled and the active category is "all".
 */
package com.zallafen.iptv.feature.live.impl

class ChannelStatusCombiner {

    suspend operator fun invoke(
        enabled: Boolean,
        activeCategoryId: String,
    ): Boolean {
        return enabled && activeCategoryId == "all"
    }
}
