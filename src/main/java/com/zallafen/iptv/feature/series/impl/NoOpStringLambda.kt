/*
 * A shared do-nothing (String) -> Unit callback that ignores its argument.
 */
package com.zallafen.iptv.feature.series.impl

private object NoOpStringLambda : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
