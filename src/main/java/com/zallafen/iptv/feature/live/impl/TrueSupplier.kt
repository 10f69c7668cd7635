/*
 * Supplies one shared predicate object that returns true on every call.
 */
package com.zallafen.iptv.feature.live.impl

internal object TrueSupplier : () -> Boolean {
    override fun invoke(): Boolean = true
}
