/*
 * Selects up to 25 series from a list by category membership.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Series

class LatestSeriesFilter {

    fun build(
        items: List<Series>,
        subscribedCategoryIds: Set<String>?
    ): List<Series> {
        // A null set yields an empty list, whereas an empty set keeps every item.
        val subscribed = subscribedCategoryIds ?: return emptyList()
        // Keeps items whose category id is not in the set, in input order, and stops after 25.
        return items
            .filter { it.categoryId !in subscribed }
            .take(25)
    }
}
