/*
 * Keeps only the Category items of each emitted list and registers them under "live" with the view
 * model's category overrides.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Category
import kotlinx.coroutines.flow.FlowCollector

class ChannelListCollector(
    private val model: LiveViewModel
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        model.categoryOverrides.registerCategories("live", value.filterIsInstance<Category>())
    }
}
