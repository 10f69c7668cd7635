package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.flow.first

/**
 * Throws NoSuchElementException if streams() completes without ever emitting a non-empty list.
 */
class FirstStreamsLoader(
    private val model: LiveViewModel,
) {
    // Suspends until the repository emits a non-empty list and returns that list.
    suspend fun load() = model.liveRepository.observeByCategory(null).first { it.isNotEmpty() }
}
