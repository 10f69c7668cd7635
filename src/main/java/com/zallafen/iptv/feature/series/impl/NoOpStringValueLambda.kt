/*
 * A shared (String) -> Unit callback that ignores its argument.
 */
package com.zallafen.iptv.feature.series.impl

private object NoOpStringValueLambda : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
