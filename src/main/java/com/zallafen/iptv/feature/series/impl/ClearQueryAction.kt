/*
 * Click handler that sets the shared query state to an empty string.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState

internal class ClearQueryAction(
    private val query: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        query.value = ""
    }
}
