/*
 * Bundles hidden category ids, favourite stream ids and locked category ids into one Triple, in
 * the order ChannelListCombiner destructures.
 */
package com.zallafen.iptv.feature.live.impl

class UiSetsCombiner : suspend (Set<String>, Set<Int>, Set<String>) -> Triple<Set<String>, Set<Int>, Set<String>> {
    override suspend fun invoke(
        hiddenCats: Set<String>,
        favoriteIds: Set<Int>,
        lockedCats: Set<String>
    ): Triple<Set<String>, Set<Int>, Set<String>> {
        return Triple(hiddenCats, favoriteIds, lockedCats)
    }
}
