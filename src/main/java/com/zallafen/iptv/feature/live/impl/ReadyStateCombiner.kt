/*
 * Decides readiness from the three category counts.
 */
package com.zallafen.iptv.feature.live.impl

class ReadyStateCombiner {

    fun ready(
        liveCategories: Int,
        seriesCategories: Int,
        vodCategories: Int
    ): Boolean {
        // True when any count is positive; all zero or negative counts give false.
        return liveCategories > 0 || seriesCategories > 0 || vodCategories > 0
    }
}
