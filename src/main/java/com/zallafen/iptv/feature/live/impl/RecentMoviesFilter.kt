/*
 * Removes manual movie entries whose category id appears in the given set.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.model.VodStream

class RecentMoviesFilter {

    fun build(
        manualItems: List<VodStream>,
        vodCategoryIds: Set<String?>
    ): List<VodStream> {
        // The set admits null, so null category ids are dropped when it holds null; no count limit
        // applies.
        return manualItems
            .filter { it.categoryId !in vodCategoryIds }
    }
}
