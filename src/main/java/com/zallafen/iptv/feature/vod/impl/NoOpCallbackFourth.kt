/*
 * Callback object whose invocation does nothing, usable as a placeholder.
 */
package com.zallafen.iptv.feature.vod.impl

object NoOpCallbackFourth : () -> Unit {
    override fun invoke() {
        // Intentionally empty
    }
}
