/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.zallafen.iptv.feature.series.impl

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
