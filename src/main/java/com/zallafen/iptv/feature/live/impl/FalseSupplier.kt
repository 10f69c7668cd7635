/*
 * Shared predicate object that answers false on every single invocation.
 */
package com.zallafen.iptv.feature.live.impl

internal object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
