/*
 * A single shared no-op instance usable wherever a () -> Unit callback is required.
 */
package com.zallafen.iptv.feature.series.impl

// Acción que no hace nada
object UnitAction : () -> Unit {
    override fun invoke() {}
}
