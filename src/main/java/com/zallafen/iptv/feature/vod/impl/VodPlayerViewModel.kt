package com.zallafen.iptv.feature.vod.impl

import android.content.Context
import com.zallafen.iptv.core.model.StreamType
import com.zallafen.iptv.core.model.StreamUrl
import com.zallafen.iptv.core.model.VodStream
import com.zallafen.iptv.core.network.stalker.StalkerStreamResolver
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.AuthUrlBuilder
import unnamed.PlaybackState
import unnamed.PlayerController
import unnamed.PlayerEngine
import unnamed.UserPreferences
import unnamed.VodRepository
import unnamed.launchExternalPlayer

/**
 * ViewModel for the VOD player screen: resolves and plays a VOD, retries on failure,
 * and saves the resume position.
 */
@HiltViewModel
class VodPlayerViewModel @Inject constructor(
    val player: PlayerController,
    private val authUrlBuilder: AuthUrlBuilder,
    private val stalkerResolver: StalkerStreamResolver,
    private val userPreferences: UserPreferences,
    private val vodRepository: VodRepository,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    sealed interface UiStatus {
        data object Idle : UiStatus
        data object Loading : UiStatus
        data class Retrying(val format: String) : UiStatus
        data object AllFailed : UiStatus
    }

    /**
     * 0 means no VOD has been requested, and saveCurrentPosition skips saving in that case.
     */
    private var currentVodId: Int = 0
    private var retryCount = 0
    private var playAttempt = 0
    private var playJob: Job? = null
    private var retryJob: Job? = null
    private var lastSavedPosition: Long = 0L
    private var stopPosition: Long = 0L
    private var startPositionMs: Long = 0L
    /** Full metadata for the currently-playing VOD. Populated when playVod starts. */
    private val _currentStream = MutableStateFlow<VodStream?>(null)
    val currentStream: StateFlow<VodStream?> = _currentStream.asStateFlow()

    private val _playbackInfo = MutableStateFlow<PlaybackState>(PlaybackState.Stopped)
    val playbackInfo: StateFlow<PlaybackState> = _playbackInfo.asStateFlow()

    private val _duration = MutableStateFlow(0L)
    val duration: StateFlow<Long> = _duration.asStateFlow()

    private val _position = MutableStateFlow(0L)
    val position: StateFlow<Long> = _position.asStateFlow()

    // Auto-retry
    private val maxRetries = 3
    private val maxPlayAttempts = 3

    val playerEngine: StateFlow<PlayerEngine> = player.getPlayerEngine()

    private val _isExternalLaunched = MutableStateFlow(false)
    val isExternalLaunched: StateFlow<Boolean> = _isExternalLaunched.asStateFlow()

    /** Last saved position loaded by loadSavedPosition. */
    private val _savedPosition = MutableStateFlow(0L)

    /** Display mode string, "fill" by default. */
    private val _displayMode = MutableStateFlow("fill")
    val displayMode: StateFlow<String> = _displayMode.asStateFlow()

    /** Detected resolution label shown on the opening loader (e.g. "1080p  Full HD"). */
    private val _resolutionLabel = MutableStateFlow("")
    val resolutionLabel: StateFlow<String> = _resolutionLabel.asStateFlow()

    private val _uiState = MutableStateFlow<UiStatus>(UiStatus.Idle)
    val uiState: StateFlow<UiStatus> = _uiState.asStateFlow()

    // Collectors for player state, position and display mode
    private var startPlayerJob: Job? = null
    private var playerEventsJob: Job? = null
    private var prefsChangeJob: Job? = null

    init {
        // Stop any prior playback the moment the player screen mounts.
        player.stop()

        startPlayerJob?.cancel()
        playerEventsJob?.cancel()
        prefsChangeJob?.cancel()
        startPlayerJob = viewModelScope.launch { collectPlaybackEvents() }
        playerEventsJob = viewModelScope.launch { collectPosition() }
        prefsChangeJob = viewModelScope.launch { collectDisplayMode() }
    }

    override fun onCleared() {
        super.onCleared()
        // The position is saved before stop() so it is still read from the loaded stream.
        saveCurrentPosition()
        player.stop()
    }

    /** Stop playback without leaving the screen. Saves the position before stopping the player. */
    fun stopPlayback() {
        playJob?.cancel()
        retryJob?.cancel()
        // If no position has been reported yet, the requested start position is used.
        stopPosition = _position.value.takeIf { it > 0L } ?: startPositionMs
        // Saving comes before player.stop() for the same reason as in onCleared.
        saveCurrentPosition()
        player.stop()
    }

    fun playVod(vodId: Int, startPositionMs: Long) {
        // Counters reset only when the VOD changes. Retries call playVod with the same id, so
        // retryCount keeps climbing until maxRetries ends the loop.
        if (vodId != currentVodId) {
            retryCount = 0
            playAttempt = 0
            lastSavedPosition = 0L
        }
        currentVodId = vodId
        this.startPositionMs = startPositionMs

        playJob?.cancel()
        // Cancelling the pending retry keeps an old delay from restarting playback over this
        // request.
        retryJob?.cancel()
        player.stop()
        _position.value = 0L
        // Duration is cleared so a save during loading cannot judge the new VOD against the
        // previous VOD's duration.
        _duration.value = 0
        _resolutionLabel.value = ""
        _uiState.value = UiStatus.Loading

        playJob = viewModelScope.launch {
            // Stream metadata for the UI and as an extension fallback.
            val stream = try {
                vodRepository.fetchStream(vodId)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so cancelling playJob stops this coroutine instead of
                // carrying on with a null stream.
                throw e
            } catch (_: Exception) {
                null
            }
            _currentStream.value = stream

            // Fetch the real container extension from the provider's get_vod_info API.
            val realExtension = try {
                withContext(Dispatchers.IO) {
                    val info = vodRepository.getVodInfo(vodId)
                    info.containerExtension
                }?.takeIf { it.isNotBlank() }
            } catch (e: CancellationException) {
                // Same as above; any other failure just drops to the stream's extension or "mp4".
                throw e
            } catch (_: Exception) {
                null
            }

            // Prefer the get_vod_info extension, then the stream's, then "mp4".
            val ext = realExtension
                ?: stream?.containerExtension?.takeIf { it.isNotBlank() }
                ?: "mp4"

            val prefName = userPreferences.playerPreferenceFlow.first()
            val resolvedPlayer = if (prefName == "mx") "exoplayer" else prefName

            // resolveAndPlay fetches the stream URL and starts playback (possibly via an
            // external player). It then waits up to 12s for the playback state to reach
            // Playing/Buffering before returning success.
            val success = resolveAndPlay(vodId, ext, resolvedPlayer, startPositionMs)

            if (success) {
                _uiState.value = UiStatus.Idle
            } else {
                // Playback failed → retry or show error
                if (retryCount < maxRetries) {
                    retryCount++
                    _uiState.value = UiStatus.Retrying("$retryCount/$maxRetries")
                    retryJob?.cancel()
                    retryJob = viewModelScope.launch {
                        // 3s gap between retries.
                        delay(3000)
                        // A retry scheduled for an earlier VOD does nothing once another VOD has
                        // been requested.
                        if (currentVodId == vodId) {
                            playVod(vodId, this@VodPlayerViewModel.startPositionMs)
                        }
                    }
                } else {
                    _uiState.value = UiStatus.AllFailed
                }
            }

            // Poll for the duration once playback has started, since metadata may arrive late.
            // Uses the larger of the engine's duration and the controller's duration flow.
            if (success) {
                // Polls for at most 15 × 500 ms = 7.5 s. If nothing is found, duration stays 0.
                for (attempt in 1..15) {
                    delay(500)
                    val registryDur = try { player.player.duration } catch (_: Exception) { 0L }
                    try { player.retry() } catch (_: Exception) {}
                    val probed = maxOf(
                        registryDur,
                        maxOf(0L, player.duration.value),
                    )
                    if (probed > 0) {
                        _duration.value = probed
                        break
                    }
                }
            }

            // Runs whether playback succeeded or a retry was scheduled.
            userPreferences.markWatched(vodId)
            probeResolution()
        }
    }

    private fun startPlayback(url: StreamUrl, positionMs: Long) {
        // Pin in-app playback to VLC.
        player.selectPlayerEngine(PlayerEngine.VLC)
        _isExternalLaunched.value = false
        player.loadStream(url)
        player.play()
        // A position of 0 or less starts from the beginning. The seek is issued after play().
        if (positionMs > 0) {
            player.seekTo(positionMs)
        }
    }

    private suspend fun resolveAndPlay(vodId: Int, extension: String, preference: String, positionMs: Long): Boolean {
        // This fetch is separate from the one in playVod; if it throws, failure is reported so
        // the caller can retry. A null stream passes a null command to the resolver.
        val stream = try {
            vodRepository.fetchStream(vodId)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            return false
        }
        val streamUrl = stream?.stalkerCmd

        // The stalker resolver is tried first. Only if it yields null is a direct URL built, e.g.
        // vodId 42 with "mkv" ends in "/42.mkv?mac=...".
        val url = stalkerResolver.resolveVodUrl(streamUrl)
            ?: kotlin.run {
                val credentials = authUrlBuilder.credentials()
                val baseUrl = authUrlBuilder.baseUrl()
                StreamUrl(
                    url = "$baseUrl/movie/${credentials.username}/${credentials.password}/$vodId.$extension?mac=${credentials.mac}&appname=${authUrlBuilder.appName}",
                    type = StreamType.VOD,
                )
            }
        // Bail out if this coroutine was cancelled while the URL was being resolved.
        coroutineContext.ensureActive()

        when (preference) {
            "vlc" -> {
                startPlayback(url, positionMs)
            }
            "mx" -> {
                val started = launchExternalPlayer(context, url.url, "Movie")
                if (started) {
                    // Returns true at once. The 12 s state wait below is skipped, since the in-app
                    // player is not started.
                    _isExternalLaunched.value = true
                    // Do NOT start in-app playback.
                    return true
                }
                // External player not started → fall back to ExoPlayer.
                player.selectPlayerEngine(PlayerEngine.EXO_PLAYER)
                _isExternalLaunched.value = false
                player.loadStream(url)
                player.play()
                if (positionMs > 0) player.seekTo(positionMs)
            }
            else -> {
                // Any other preference uses ExoPlayer.
                player.selectPlayerEngine(PlayerEngine.EXO_PLAYER)
                _isExternalLaunched.value = false
                player.loadStream(url)
                player.play()
                if (positionMs > 0) player.seekTo(positionMs)
            }
        }

        // Wait up to 12s for the engine to reach Playing/Buffering; an error means failure.
        val deadline = System.currentTimeMillis() + 12_000
        while (System.currentTimeMillis() < deadline) {
            when (player.playbackState.value) {
                is PlaybackState.Error -> return false
                is PlaybackState.Playing,
                is PlaybackState.Buffering,
                -> return true
                else -> delay(250)
            }
        }
        // Timeout with no error → treat as success.
        return player.playbackState.value !is PlaybackState.Error
    }

    /** Detect the loaded stream's resolution from the player engine and publish it as a label.
     *  Falls back to "HD" when no resolution is found. */
    private suspend fun probeResolution() {
        // Six probes spread over 5.5 s in total.
        val thresholds = intArrayOf(500, 1000, 1000, 1000, 1000, 1000)
        repeat(thresholds.size) { i ->
            delay(thresholds[i].toLong())
            var h = 0
            try {
                val engineHeight = player.player.videoFormat?.height ?: 0
                if (engineHeight > 0) h = engineHeight
            } catch (_: Exception) {}
            // Only if resolution not available, nudge engine to emit metadata
            if (h == 0) try { player.retry() } catch (_: Exception) {}
            if (h > 0) {
                try {
                    // The label is picked by height, e.g. 1088 gives "1080p  Full HD", 576 gives
                    // "480p  SD" and 360 gives "360p".
                    _resolutionLabel.value = when {
                        h >= 2160 -> "2160p  4K"
                        h >= 1080 -> "1080p  Full HD"
                        h >= 720 -> "720p  HD"
                        h >= 480 -> "480p  SD"
                        else -> "${h}p"
                    }
                    return
                } catch (_: Exception) {}
            }
        }
        // "HD" is set only when no probe produced a label, because the label was cleared when
        // playVod started.
        if (_resolutionLabel.value.isEmpty()) _resolutionLabel.value = "HD"
    }

    /** Returns saved resume position for the given VOD, or 0 if unset or near the end. */
    suspend fun loadSavedPosition(vodId: Int): Long {
        val overrides = userPreferences.vodPositionsFlow.first()
        val pos = overrides[vodId] ?: 0L
        // Positions of 5 s or less are returned unchanged without the 95% check.
        val saved = if (pos > 5000L) {
            // Don't resume if watched ≥95%
            val all = userPreferences.vodProgressFlow.first()
            // The VOD is treated as finished when its autoStartFlow value is 0.95 or more, and
            // playback then starts from 0.
            if ((all[vodId] ?: 0f) >= 0.95f) 0L else pos
        } else {
            pos
        }
        _savedPosition.value = saved
        return saved
    }

    fun togglePlayPause() {
        // Pause when playing, or when Ready and idle with playWhenReady set; otherwise play.
        val state = player.playbackState.value
        val stateIsPlaying = state is PlaybackState.Playing
        val readyButIdle = state is PlaybackState.Ready &&
            _uiState.value is UiStatus.Idle &&
            runCatching { player.player.playWhenReady }.getOrDefault(false)
        if (stateIsPlaying || readyButIdle) player.pause() else player.play()
    }

    fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    /** The overlay's Screen Size pill: shows the new aspect mode and keeps it for next time. */
    fun setDisplayMode(mode: String) {
        _displayMode.value = mode
        viewModelScope.launch { userPreferences.persistAspectRatio(mode) }
    }

    private fun saveCurrentPosition() {
        val vodId = currentVodId
        if (vodId == 0) return
        // If reading the engine throws, the last value from the controller's position flow is used
        // instead.
        val pos = try {
            player.player.currentPosition
        } catch (_: Exception) {
            player.currentPosition.value
        }
        val dur = _duration.value
        // Positions of 5 s or less are not written at all, so any earlier saved record for this
        // VOD is left as it was.
        if (pos > 5_000) {
            // Integer division truncates before scaling. For a 7_200_000 ms film the threshold is
            // 7_200_000 / 100 * 95 = 6_840_000 ms. Past it the resume position is stored as 0 and
            // progress as 1f.
            val isFinished = dur > 0 && pos >= dur / 100 * 95
            // Fire-and-forget scope so the save outlives the ViewModel.
            @OptIn(DelicateCoroutinesApi::class)
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    userPreferences.savePosition(vodId, if (isFinished) 0L else pos)
                } catch (_: Exception) {
                    // If the position write fails, progress is not written either.
                    return@launch
                }
                try {
                    // With no known duration no progress is stored, and isFinished is false, so
                    // the raw position is kept.
                    if (dur > 0) {
                        userPreferences.saveProgress(
                            vodId,
                            if (isFinished) 1f else (pos.toFloat() / dur).coerceIn(0f, 1f)
                        )
                    }
                } catch (_: Exception) {}
            }
        }
    }

    private suspend fun collectPlaybackEvents() {
        player.playbackState
            .collect { info ->
                _playbackInfo.value = info
            }
    }

    private suspend fun collectPosition() {
        player.currentPosition
            .collect { _position.value = it }
    }

    private suspend fun collectDisplayMode() {
        userPreferences.liveAspectRatioFlow
            .collect { _displayMode.value = it }
    }

}
