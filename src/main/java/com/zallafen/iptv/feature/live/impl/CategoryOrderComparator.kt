/*
 * Orders categories by their mapped rank; every compared category id must be a key in the map, or
 * the !! throws.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Category

class CategoryOrderComparator(
    private val categoryOrder: Map<String, Int>
) : Comparator<Category> {
    override fun compare(
        left: Category,
        right: Category
    ): Int {
        return compareValues(categoryOrder[left.id]!!, categoryOrder[right.id]!!)
    }
}
