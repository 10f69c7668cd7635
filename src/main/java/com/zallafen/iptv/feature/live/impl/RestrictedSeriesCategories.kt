/*
 * Builds one id set from the ids of categories whose name passes CategoryFilters.isAllowed, joined
 * with excludedIds and extraIds; an id that appears more than once is kept only once.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Category
import unnamed.CategoryFilters

internal fun restrictedSeriesCategories(
    categories: List<Category>,
    excludedIds: Set<Int>,
    extraIds: Set<Int>,
): Set<Int> {
    return categories.filter {
        CategoryFilters.isAllowed(it.name)
    }.map { it.id }.toSet() + excludedIds + extraIds
}
