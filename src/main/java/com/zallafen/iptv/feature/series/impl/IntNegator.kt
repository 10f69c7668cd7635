/*
 * Negates an Int; Int.MIN_VALUE overflows and comes back unchanged.
 */
package com.zallafen.iptv.feature.series.impl

private object IntNegator : (Int) -> Int {
    override fun invoke(x: Int): Int = -x
}
