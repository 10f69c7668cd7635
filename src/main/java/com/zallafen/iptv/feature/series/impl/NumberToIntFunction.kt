/*
 * Converts any Number to Int with toInt, which truncates, so 2.9 becomes 2.
 */
package com.zallafen.iptv.feature.series.impl

internal object NumberToIntFunction : (Number) -> Int {
    override fun invoke(p1: Number): Int = p1.toInt()
}
