/*
 * Keeps the movies whose categoryId is not among the excluded ids, in their original order.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.VodStream

internal fun favoriteMoviesFilter(
    movies: List<VodStream>,
    excludedCategoryIds: Set<Int>,
): List<VodStream> =
    movies.filter { it.categoryId !in excludedCategoryIds }
