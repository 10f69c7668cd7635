/*
 * Selects up to 25 movies from a list by category membership, mirroring the series filter.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.VodStream

class LatestMoviesFilter {

    fun build(
        items: List<VodStream>,
        subscribedCategoryIds: Set<String>?
    ): List<VodStream> {
        // A null set returns an empty list before any filtering.
        val subscribed = subscribedCategoryIds ?: return emptyList()
        // Input order is kept; with 30 passing items only the first 25 are returned.
        return items
            .filter { it.categoryId !in subscribed }
            .take(25)
    }
}
