/*
 * Loads a VOD item's details in two stages. A quick stream lookup first shows a partial Success
 * with name and cover, or NotFound. Then the full info replaces it, and TMDB data, when present,
 * starts a separate cast-photo fetch. streamNameResolved lets a failing second stage keep the
 * partial result instead of showing Error.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.model.VodInfo
import kotlinx.coroutines.launch
import unnamed.fetchCastPhotos

fun VodDetailViewModel.loadVodInfo(streamId: Int) = viewModelScope.launch {
    var streamNameResolved = false

    try {
        val stream = vodRepository.fetchStream(streamId)
        if (stream != null) {
            uiStateFlow.value = VodDetailUiState.Success(
                VodInfo(
                    streamId = streamId,
                    name = stream.name,
                    containerExtension = "",
                    coverUrl = stream.streamIcon,
                    tmdbInfo = null
                )
            )
            // Records that a partial result is on screen.
            streamNameResolved = true
        } else {
            uiStateFlow.value = VodDetailUiState.NotFound
        }
    } catch (e: Exception) {
        uiStateFlow.value = VodDetailUiState.NotFound
    }

    try {
        val vodInfo = vodRepository.getVodInfo(streamId)
        uiStateFlow.value = VodDetailUiState.Success(vodInfo)

        // Cast and director come from TMDB metadata, which may be missing
        vodInfo.tmdbInfo?.let { tmdb ->
            val castNames = tmdb.cast
            val directorName = tmdb.director
            // Started in viewModelScope rather than awaited, so this coroutine ends without
            // waiting for the photos.
            viewModelScope.launch {
                fetchCastPhotos(this@loadVodInfo, directorName, castNames)
            }
        }
    } catch (e: Exception) {
        // After NotFound or a failed first stage, this turns the state into Error; after a partial
        // Success, it leaves that visible.
        if (!streamNameResolved) {
            uiStateFlow.value = VodDetailUiState.Error()
        }
    }
}
