/*
 * Callback that does nothing when invoked.
 */
package com.zallafen.iptv.feature.series.impl

object NoOpUnitLambda : () -> Unit {
    override fun invoke() {}
}
