/*
 * Clears search by writing an empty string to both the local query state and the model's search
 * text.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState

private class ClearSearchAction(
    private val query: MutableState<String>,
    private val model: LiveViewModel,
) : () -> Unit {
    override fun invoke() {
        query.value = ""
        model.searchQuery.value = ""
    }
}
