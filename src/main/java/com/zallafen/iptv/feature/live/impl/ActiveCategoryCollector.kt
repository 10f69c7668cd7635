/*
 * Stores each emitted category id into the view model's selected category, replacing the previous
 * value.
 */
package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.flow.FlowCollector

class ActiveCategoryCollector(
    private val model: LiveViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        model.selectedCategoryId.value = value
    }
}
