/*
 * Binds a fixed index to an (Int) callback, giving a no-argument action that passes that index.
 */
package com.zallafen.iptv.feature.series.impl

private class InvokeCallbackWithIndexAction(
    private val callback: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        callback(index)
    }
}
