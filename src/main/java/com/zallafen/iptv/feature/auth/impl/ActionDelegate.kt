/*
 * Wraps an action as a function object that runs it when invoked.
 */
package com.zallafen.iptv.feature.auth.impl

private class ActionDelegate(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
