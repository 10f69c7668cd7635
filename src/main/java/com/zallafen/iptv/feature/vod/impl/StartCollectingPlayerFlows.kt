/*
 * Mirrors each player state into playerStateFlow and drives automatic retries after errors;
 * collectLatest drops unfinished handling of an older state. Ended or Stopped clear both counters
 * and move GaveUp back to Idle. An Error seen while Idle either schedules a delayed retryPlayback
 * or gives up at maxRetries.
 */
package com.zallafen.iptv.feature.vod.impl

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.vod.impl.VodPlayerViewModel.VodPlayerUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.PlaybackInfo

private suspend fun VodPlayerViewModel.startCollectingPlayerFlows() {
        playerController.state().collectLatest { state ->
            playerStateFlow.value = state
            if (state is PlaybackInfo.Ended || state is PlaybackInfo.Stopped) {
                reconnectAttempts = 0
                retryCount = 0
                if (_uiState.value is VodPlayerUiState.GaveUp) _uiState.value = VodPlayerUiState.Idle
            }

            if (state is PlaybackInfo.Error) {
                // Errors during Retrying or GaveUp start no further attempt.
                if (_uiState.value !is VodPlayerUiState.Idle) return@collectLatest

                val now = SystemClock.elapsedRealtime()
                // Reset the retry count once a minute has passed since the last retry
                if (now - lastRetryTime > 60_000L) {
                    retryCount = 0
                }

                val id = streamId
                // A streamId of 0 gives up at once. With maxRetries 3 and errors within a minute
                // of each other, the third sets "3/3" and the fourth gives up.
                if (id != 0 && retryCount < maxRetries) {
                    retryCount++
                    lastRetryTime = now
                    // For example, position 0 with a minimum of 5000 resumes at 5000.
                    val resumePosition = maxOf(positionFlow.value, minResumePosition)
                    _uiState.value = VodPlayerUiState.Retrying("$retryCount/$maxRetries")
                    // Keeps at most one pending retry.
                    retryJob?.cancel()
                    retryJob = viewModelScope.launch {
                        delay(2000L)
                        // Skip if the stream changed while waiting
                        if (streamId == id) {
                            retryPlayback(id, resumePosition)
                        }
                    }
                } else {
                    _uiState.value = VodPlayerUiState.GaveUp
                }
            }
        }
}
