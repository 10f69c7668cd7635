/*
 * Another shared predicate object that answers true on every invocation.
 */
package com.zallafen.iptv.feature.live.impl

internal object TrueSupplierB : () -> Boolean {
    override fun invoke(): Boolean = true
}
