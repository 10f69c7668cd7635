/*
 * Copies each playback event from the player into playbackStateFlowMutable and handles source
 * retries when playback fails. An ended or error event resets retryCount and turns a shown Error
 * state back into Idle. An error that arrives while the UI is Idle may schedule a retry. Retries
 * count up in sourceIndex, store the current time in pendingPosition and replay the same episode
 * after two seconds. Once the count reaches MAX_SOURCE_RETRIES, the UI moves to Error.
 */
package com.zallafen.iptv.feature.series.impl

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.zallafen.iptv.feature.series.impl.PlayerEvent

private suspend fun SeriesPlayerViewModel.startCollectingPlayerFlows() {
    player.playbackState.collectLatest { event ->
        playbackStateFlowMutable.value = event

        if (event is PlayerEvent.PlayerEventEnded || event is PlayerEvent.PlayerEventError) {
            retryCount = 0
            if (uiStateMutable.value is SeriesPlayerViewModel.PlayerUiState.Error) {
                uiStateMutable.value = SeriesPlayerViewModel.PlayerUiState.Idle
            }
        }

        if (event is PlayerEvent.PlayerEventError &&
            uiStateMutable.value is SeriesPlayerViewModel.PlayerUiState.Idle
        ) {
            val now = SystemClock.elapsedRealtime()
            // Start counting retries again when the last one was more than a minute ago
            if (now - pendingPosition > 60000L) {
                sourceIndex = 0
            }
            val episodeId = currentEpisodeIdMutable.value
            if (episodeId != 0 && sourceIndex < MAX_SOURCE_RETRIES) {
                sourceIndex++
                pendingPosition = now
                // The retry resumes from the furthest point reached. For example, current position
                // 30000 and maxPositionMs 45000 give 45000.
                val retryPos = maxOf(positionMutable.value, maxPositionMs)
                uiStateMutable.value = SeriesPlayerViewModel.PlayerUiState.Retrying("$sourceIndex/$MAX_SOURCE_RETRIES")
                // Cancelling the earlier job leaves only one delayed replay pending, so two quick
                // errors don't start playback twice.
                retryJob?.cancel()
                retryJob = viewModelScope.launch {
                    delay(2000L)
                    // Skips the replay if another episode was picked during the two-second wait.
                    if (currentEpisodeIdMutable.value == episodeId) {
                        playEpisode(episodeId, retryPos)
                    }
                }
            } else {
                // Reached with no episode id (0) or with MAX_SOURCE_RETRIES already used inside
                // the one-minute window.
                uiStateMutable.value = SeriesPlayerViewModel.PlayerUiState.Error
            }
        }
    }
}
