/*
 * Returns the given text unchanged; the index does not affect it.
 */
package com.zallafen.iptv.feature.live.impl

class TextSelector {
    suspend operator fun invoke(
        text: String,
        index: Int,
    ): String = text
}
