/*
 * Supplies one shared no-argument callback whose invocation does nothing.
 */
package com.zallafen.iptv.feature.live.impl

internal object UnitLambda : () -> Unit {
    override fun invoke() {
    }
}
