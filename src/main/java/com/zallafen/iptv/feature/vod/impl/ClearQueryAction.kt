/*
 * Callable that resets the shared query state to an empty string.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableState

class ClearQueryAction(private val query: MutableState<String>) : () -> Unit {
    override fun invoke() {
        query.value = ""
    }
}
