package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Suspends until the flag turns false and returns that value.
class SearchWaiter(
    private val model: LiveViewModel,
) {
    /**
     * Always returns false; suspends forever if searchText never emits false.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean =
        model.liveRepository.isDownloading()
            .first { !it }
}
