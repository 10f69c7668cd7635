/*
 * Returns the negated Int of a Number, so 2.9 gives −2.
 */
package com.zallafen.iptv.feature.series.impl

object NegateIntLambda : (Any?) -> Any? {
    override fun invoke(it: Any?) = (-(it as Number).toInt())
}
