/*
 * Holds the playing channel for the full-screen player. play looks the stream up, prefers the
 * Stalker create_link URL and falls back to the panel's live URL, then loads the result into the
 * injected PlayerController. zap reads the current channel's category list and calls play with its
 * neighbour. The EPG and aspect preferences are exposed as eagerly started StateFlows, with the
 * defaults true and "fit".
 */
package com.zallafen.iptv.feature.live.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.model.LiveStream
import com.zallafen.iptv.core.network.stalker.StalkerStreamResolver
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.EpgRepository
import unnamed.LiveStreamRepository
import unnamed.PlaybackState
import unnamed.PlayerController
import unnamed.UserPreferences
import javax.inject.Inject

/** The full-screen live player: plays one channel and zaps through its category. */
@HiltViewModel
class LivePlayerViewModel @Inject constructor(
    @JvmField val player: PlayerController,
    private val urls: EpgRepository,
    private val stalkerResolver: StalkerStreamResolver,
    private val streamRepository: LiveStreamRepository,
    userPreferences: UserPreferences,
) : ViewModel() {
    /**
     * Only play writes this. The player screen shows the HUD from it, and zap uses it as the
     * starting point.
     */
    private val _stream = MutableStateFlow<LiveStream?>(null)
    val stream: StateFlow<LiveStream?> = _stream.asStateFlow()
    val playbackState: StateFlow<PlaybackState> = player.playbackState
    val showEpg: StateFlow<Boolean> = userPreferences.showEpg.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val aspectRatio: StateFlow<String> =
        userPreferences.liveAspectRatioFlow.stateIn(viewModelScope, SharingStarted.Eagerly, "fit")
    /**
     * The one running play; a new play cancels it.
     */
    private var playJob: Job? = null

    /** Plays the channel: the Stalker command's URL when it has one, else the panel's live URL. */
    fun play(streamId: Int) {
        // Cancelling the previous job first means quick zaps leave only the last channel loading,
        // and a stale lookup can't overwrite the stream.
        playJob?.cancel()
        playJob = viewModelScope.launch {
            // A failed lookup yields null. The HUD then hides, resolveLiveUrl(null) returns null,
            // and the panel URL built from the id is used instead.
            val stream = runCatching { streamRepository.getStream(streamId) }.getOrNull()
            _stream.value = stream
            val url = stalkerResolver.resolveLiveUrl(stream?.stalkerCmd) ?: urls.liveUrl(streamId)
            player.loadStream(url)
            player.play()
        }
    }

    /** Plays the next (direction > 0) or previous channel of the playing channel's category, wrapping. */
    fun zap(direction: Int) {
        // There is nothing to zap from until a first play has set a stream.
        val current = _stream.value ?: return
        viewModelScope.launch {
            val streams = runCatching { streamRepository.observeByCategory(current.categoryId).first() }.getOrNull()
            if (streams.isNullOrEmpty()) return@launch
            val index = streams.indexOfFirst { it.id == current.id }
            // With 5 channels, index 4 forward gives 0 and index 0 backward gives 4. If the
            // current channel is no longer in the list, index is -1: forward gives 0 and backward
            // gives the last channel.
            val next = if (direction > 0) (index + 1) % streams.size else if (index > 0) index - 1 else streams.lastIndex
            play(streams[next].id)
        }
    }
}
