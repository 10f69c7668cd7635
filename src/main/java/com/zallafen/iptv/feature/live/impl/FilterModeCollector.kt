/*
 * Collects a String flow by storing each emitted value in the view model's filterMode.
 */
package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.flow.FlowCollector

class FilterModeCollector(
    private val model: LiveViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        model.filterMode = value
    }
}
