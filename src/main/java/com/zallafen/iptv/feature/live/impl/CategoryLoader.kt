/*
 * Loads the live streams of one category on demand, retrying until the repository reports it
 * through isFavorite or a retry cap is hit. load reads the loading mode, marks the category active
 * and checks the repository once. An empty result removes the id from favoriteIds, raises
 * pendingStart and enters a wait-and-retry loop. Outcomes are recorded in the shared model sets,
 * and the finally block always clears activeCategory and pendingStart.
 */
package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

class CategoryLoader(
    private val scope: CoroutineScope,
    private val model: LiveViewModel
) {

    suspend fun load(categoryId: String?) {
        if (categoryId == null || categoryId == "favorites") return

        // A failed read of the mode falls back to "category", so loading still proceeds.
        val cardMode = runCatching { model.userPreferences.contentLoadingModeFlow.first() }.getOrDefault("category")

        // skip in "all" mode and for categories already visited
        if (cardMode == "all") return
        if (model.visitedStreams.contains(categoryId)) return

        model.activeCategory.value = categoryId

        // only the call that raised pendingStart lowers it again
        var pendingStartSet = false
        try {
            val streams = runCatching { model.liveRepository.observeByCategory(categoryId).first() }
                .getOrDefault(emptyList())

            if (streams.isNotEmpty()) {
                model.visitedStreams.add(categoryId)
                return
            }

            model.favoriteIds.update { it - categoryId }
            model.pendingStart.value = true
            pendingStartSet = true

            val maxRetries = 15
            var retryCount = 0

            while (true) {
                // the result is ignored; this only waits up to 15 seconds
                withTimeoutOrNull(15_000L) {
                    model.userPreferences.contentLoadingModeFlow.first()
                }

                val current = runCatching { model.liveRepository.observeByCategory(categoryId).first() }
                    .getOrDefault(emptyList())

                // Only the first pass may accept streams found directly; later passes succeed only
                // when isFavorite returns true.
                if (retryCount == 0 && current.isNotEmpty()) {
                    model.visitedStreams.add(categoryId)
                    break
                }

                val success = runCatching { model.liveRepository.isFavorite(categoryId) }
                    .getOrDefault(false)

                if (success) {
                    model.visitedStreams.add(categoryId)

                    val loaded = runCatching { model.liveRepository.observeByCategory(categoryId).first() }
                        .getOrDefault(emptyList())

                    if (loaded.isEmpty()) {
                        model.emptyCategoryIds.update { it + categoryId }
                    }
                    break
                }

                retryCount++
                if (retryCount >= maxRetries) {
                    // After 15 failed passes the id is put back into favoriteIds and the loop
                    // ends.
                    model.favoriteIds.update { it + categoryId }
                    break
                }

                // Retry 1 waits 1800 ms and retry 6 waits 4800 ms; from retry 7 on, 5400 ms and
                // more are capped at 5000 ms.
                val delayMs = minOf(5000L, (1200L + retryCount * 600L))
                delay(delayMs)
            }
        } finally {
            // Cleared only while it still holds this id, so a value set by another load call is
            // left in place.
            if (model.activeCategory.value == categoryId) {
                model.activeCategory.value = null
            }

            if (pendingStartSet) {
                model.pendingStart.value = false
            }
        }
    }

}
