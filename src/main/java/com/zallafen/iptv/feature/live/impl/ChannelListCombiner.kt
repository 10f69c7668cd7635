/*
 * Turns each array of nine latest values into one Success UI state. It orders and filters the
 * categories, picks the active category, and selects channels for a global search, the favourites
 * tab or a single category. It also decides which search text counts as applied. If the selected
 * category is hidden, it writes a replacement into model.selectedCategoryId as a side effect.
 */
package com.zallafen.iptv.feature.live.impl

import com.zallafen.iptv.core.data.repository.CategoryTypeOverride
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.LiveStream
import kotlinx.coroutines.flow.FlowCollector
import unnamed.UserPreferences
import unnamed.applyCategoryOverrides

class ChannelListCombiner(
    private val model: LiveViewModel
) : suspend (FlowCollector<UiState.Success>, Array<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<UiState.Success>, args: Array<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val categories = args[0] as List<Category>
        val (matchedCategoryId, appliedSearch, streams) = args[1] as Triple<String?, String, List<LiveStream>>
        val activeId = args[2] as String?
        val searchText = (args[3] as String).trim()
        // The Triple order matches what UiSetsCombiner produces: hidden categories, favourite
        // stream ids, locked categories.
        val (hiddenCats, favIds, lockedCats) = args[4] as Triple<Set<String>, Set<Int>, Set<String>>
        @Suppress("UNCHECKED_CAST")
        val categoryOrder = args[5] as List<String>
        @Suppress("UNCHECKED_CAST")
        val channelOrder = args[6] as Map<String, List<String>>
        val categoryOverrides = args[7] as CategoryTypeOverride?
        val showHiddenCategories = args[8] as Boolean

        // The length is counted after trimming, so "ab " stays in the category view while "abc"
        // searches all streams.
        val isGlobalSearch = searchText.length >= 3

        // Filter hidden categories, then apply custom ordering
        var orderedCats = categories.filterNot { it.id in hiddenCats }
        if (categoryOrder.isNotEmpty()) {
            val indexMap = categoryOrder.withIndex().associate { (i, id) -> id to i }
            val knownOrdered = orderedCats.filter { it.id in indexMap }
                .sortedWith(CategoryOrderComparator(indexMap))
            val newCategories = orderedCats.filter { it.id !in indexMap }
            // Categories missing from the saved order come first. For example, with order [b, a]
            // and categories [a, b, c], c leads, followed by a and b in comparator order.
            orderedCats = newCategories + knownOrdered
        }

        // Collect IDs of categories detected as adult by their name
        val adultCategoryIds = categories
            .filter { UserPreferences.isAdultCategory(it.name) }
            .map { it.id }.toSet()

        // Apply category overrides to the ordered category list
        val overriddenCats = applyCategoryOverrides(orderedCats, categoryOverrides)
        // With the toggle on, only adult categories appear, with their override name and logo
        // applied when non-blank. With it off, adult categories are removed. Either way, hidden
        // categories are already excluded.
        val visibleCats = if (showHiddenCategories)
            orderedCats.filter { it.id in adultCategoryIds }.map { cat ->
                val override = categoryOverrides?.items?.get(cat.id)
                if (override != null) {
                    cat.copy(
                        name = override.name?.takeIf { it.isNotBlank() } ?: cat.name,
                        logo = override.logo?.takeIf { it.isNotBlank() } ?: cat.logo
                    )
                } else cat
            }
        else overriddenCats.filter { it.id !in adultCategoryIds }
        val firstVisible = visibleCats.firstOrNull()?.id

        // A hidden selection other than favourites falls back to the first visible category. If
        // nothing is visible, the hidden id is kept.
        val activeCategoryId = if (
            activeId != null &&
            activeId !in setOf("favorites") &&
            activeId in hiddenCats &&
            firstVisible != null
        ) {
            model.selectedCategoryId.value = firstVisible
            firstVisible
        } else {
            activeId
        }

        val channels = when {
            // Global search — exclude adult-category streams
            isGlobalSearch -> {
                streams.filter(StreamNameFilter(adultCategoryIds, lockedCats, searchText))
            }
            // Favorites tab
            activeCategoryId == "favorites" -> {
                streams.filter { st ->
                    st.id in favIds &&
                    (showHiddenCategories || st.categoryId !in adultCategoryIds) &&
                    st.categoryId !in lockedCats
                }
            }
            // Normal category tab — apply channel order if set
            activeCategoryId != null -> {
                val catChannels = streams.filter { it.categoryId == activeCategoryId }
                val order = channelOrder[activeCategoryId]
                if (order.isNullOrEmpty()) {
                    catChannels
                } else {
                    val indexMap = order.withIndex().associate { (i, id) -> id to i }
                    val ordered = catChannels.filter { it.id.toString() in indexMap }
                        .sortedWith(MapOrderComparator(indexMap))
                    val rest = catChannels.filter { it.id.toString() !in indexMap }
                    // Unordered channels precede ordered ones. With order ["7","3"] and channels
                    // 3, 5, 7, the result is 5, 7, 3.
                    rest + ordered
                }
            }
            else -> {
                // With no active category, every stream passes unfiltered.
                streams
            }
        }

        // Detect if favorites tab is empty but favorites exist in locked categories
        val isEmptyFavWithHiddenCat = !isGlobalSearch &&
                activeCategoryId == "favorites" &&
                matchedCategoryId == "favorites" &&
                channels.isEmpty() &&
                streams.any { it.id in favIds && it.categoryId in lockedCats }

        // Keep the previously applied search unless the new one actually matched the channel list
        val activeSearch = if (
            !isGlobalSearch ||
            searchText == appliedSearch ||
            (appliedSearch.length >= 3 && searchText.contains(appliedSearch, ignoreCase = true) && channels.isNotEmpty())
        ) searchText else appliedSearch

        collector.emit(
            UiState.Success(
                ArrayList(visibleCats),
                channels,
                activeCategoryId,
                searchText,
                activeSearch,
                matchedCategoryId ?: "",
                favIds,
                lockedCats,
                isEmptyFavWithHiddenCat,
                model.searchQuery.value,
                showHiddenCategories
            )
        )
    }
}
