/*
 * Callback object whose invocation does nothing, usable as a placeholder.
 */
package com.zallafen.iptv.feature.vod.impl

object NoOpCallbackSecond : () -> Unit {
    override fun invoke() {
        // Intentionally empty
    }
}
