/*
 * Builds a request triple of category, trimmed query and favorite ids, which stay empty unless the
 * category is favorites.
 */
package com.zallafen.iptv.feature.live.impl

class VisibleStreamsCombiner {
    suspend operator fun invoke(
        cat: String,
        query: String,
        favs: Set<String>
    ): Triple<String, String, Set<String>> {
        return Triple(cat, query.trim(), if (cat == "favorites") favs else emptySet())
    }
}
