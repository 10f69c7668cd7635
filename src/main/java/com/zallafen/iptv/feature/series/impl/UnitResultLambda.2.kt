/*
 * Empty no-argument callback for slots that need an action.
 */
package com.zallafen.iptv.feature.series.impl

object UnitResultLambda : () -> Unit {
    override fun invoke() {}
}
