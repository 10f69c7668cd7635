/*
 * Does nothing and returns Unit, for use as a no-op callback.
 */
package com.zallafen.iptv.feature.series.impl

object UnitResultLambda : () -> Unit {
    override fun invoke() = Unit
}
