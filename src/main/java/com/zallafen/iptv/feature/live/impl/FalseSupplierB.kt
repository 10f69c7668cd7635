/*
 * Another shared predicate object that answers false on every invocation.
 */
package com.zallafen.iptv.feature.live.impl

internal object FalseSupplierB : () -> Boolean {
    override fun invoke(): Boolean = false
}
