/*
 * Another shared no-argument callback object whose invocation does nothing at all.
 */
package com.zallafen.iptv.feature.live.impl

internal object UnitSupplier : () -> Unit {
    override fun invoke() {}
}
