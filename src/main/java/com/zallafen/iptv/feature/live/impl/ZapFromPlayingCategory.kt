/*
 * Zaps to the next or previous channel within the playing stream's category, selecting that
 * category and waiting for the guide to load it. If the category is blank, locked or absent, or
 * the lookup fails, it zaps through the already shown streams.
 */
package com.zallafen.iptv.feature.live.impl

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

suspend fun LiveViewModel.zapFromPlayingCategory(currentStreamId: Int, direction: Int) {
    val successState = guideState.value as? UiState.Success ?: return
    val sourceStreams = try {
        val categoryId = liveRepository.getStream(currentStreamId)?.categoryId
        if (categoryId == null ||
            categoryId.isBlank() ||
            categoryId in successState.lockedCategoryIds ||
            successState.categories.none { it.id == categoryId }
        ) {
            successState.streams
        } else {
            requestedCategoryId.value = categoryId
            selectedCategoryId.value = categoryId
            // Waits up to three seconds for a Success state showing this category with the current
            // stream in it; on timeout the zap is abandoned.
            withTimeoutOrNull(3_000) {
                guideState
                    .filterIsInstance<UiState.Success>()
                    .first {
                        it.selectedCategoryId == categoryId &&
                            it.streamsCategoryId == categoryId &&
                            it.streams.any { stream -> stream.id == currentStreamId }
                    }
                    .streams
            } ?: return
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        successState.streams
    }

    currentCoroutineContext().ensureActive()
    if (!playOnSelect) return
    // Stops if another stream was selected while waiting.
    if (sourceStreams.isEmpty() || selectedStreamId.value != currentStreamId) return

    val currentStreamIndex = sourceStreams.indexOfFirst { it.id == currentStreamId }
    val nextStream = sourceStreams.getOrNull(
        when {
            // Forward wraps to 0 past the end; backward from index 0, or when the stream is
            // missing (-1), jumps to the last item.
            direction > 0 -> (currentStreamIndex + 1) % sourceStreams.size
            currentStreamIndex > 0 -> currentStreamIndex - 1
            else -> sourceStreams.lastIndex
        }
    )
    nextStream?.let { playChannel(it.id) }
}
