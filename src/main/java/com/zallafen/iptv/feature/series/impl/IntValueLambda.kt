/*
 * Converts a Number to Int, truncating the fraction, so 2.9 gives 2.
 */
package com.zallafen.iptv.feature.series.impl

object IntValueLambda : (Any?) -> Any? {
    override fun invoke(it: Any?) = ((it as Number).toInt())
}
