/*
 * Ignores the argument it receives and runs the wrapped action.
 */
package com.zallafen.iptv.feature.auth.impl

private class ReceiverCallback(
    private val action: () -> Unit
) : (Any) -> Unit {
    override fun invoke(receiver: Any) {
        action()
    }
}
