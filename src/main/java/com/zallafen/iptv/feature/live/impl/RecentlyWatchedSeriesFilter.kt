/*
 * Keeps the series whose categoryId is not in the excluded set, in their original order.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.Series

internal fun recentlyWatchedSeriesFilter(
    series: List<Series>,
    excludedCategoryIds: Set<Int>,
): List<Series> =
    series.filter { it.categoryId !in excludedCategoryIds }
