/*
 * A shared (Int) -> Unit callback that ignores the number it receives.
 */
package com.zallafen.iptv.feature.series.impl

private object IntIgnoringLambda : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
