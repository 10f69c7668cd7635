/*
 * Drops series whose category id is in the excluded set, keeping the rest in their original order.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Series

class NonExcludedSeriesFilter(
    private val seriesList: List<Series>,
    private val excludedCategoryIds: Set<*>
) {
    fun filter(): List<Series> = seriesList.filter { it.categoryId !in excludedCategoryIds }
}
