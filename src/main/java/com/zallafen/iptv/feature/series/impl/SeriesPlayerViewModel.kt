/*
 * Drives episode playback for one series: it picks a stream URL, starts it on the chosen engine
 * through the shared player controller, and saves how far each episode was watched. The init block
 * mirrors the controller's state and duration into this view model's StateFlows, and a
 * PlayerFlowCollector is run against the view model itself. playEpisode is the main path: it saves
 * the previous episode, cancels older jobs, stops the player, then launches a coroutine that
 * resolves the URL, waits for the player to start, retries after a pause on failure, and then
 * fills in the duration and quality label. playEpisodeFromList and restartCurrent pick the start
 * position before calling playEpisode. saveCurrentPosition and stopPlayback write progress back to
 * user preferences.
 */
package com.zallafen.iptv.feature.series.impl

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import com.zallafen.iptv.core.model.Episode
import com.zallafen.iptv.core.model.StreamType
import com.zallafen.iptv.core.model.StreamUrl
import com.zallafen.iptv.core.network.stalker.StalkerStreamResolver
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AuthUrlBuilder
import unnamed.PlaybackState
import unnamed.PlayerController
import unnamed.PlayerEngine
import unnamed.SeriesRepository
import unnamed.UserPreferences
import unnamed.PlayerFlowCollector
import unnamed.launchExternalPlayer

@HiltViewModel
class SeriesPlayerViewModel @Inject constructor(
    internal val playerController: PlayerController,
    private val authUrlBuilder: AuthUrlBuilder,
    private val seriesRepository: SeriesRepository,
    private val userPreferences: UserPreferences,
    private val stalkerResolver: StalkerStreamResolver,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    private val _playbackState = MutableStateFlow<PlaybackState>(PlaybackState.Stopped)
    val playbackStateFlow: StateFlow<PlaybackState> = _playbackState.asStateFlow()

    /**
     * Holds the playback position in milliseconds; it is internal so code outside this class in
     * the same module can write to it, and playEpisode resets it to 0 on each new load.
     */
    internal val _position = MutableStateFlow(0L)
    val positionFlow: StateFlow<Long> = _position.asStateFlow()
    
    internal val _duration = MutableStateFlow(0L)
    val durationFlow: StateFlow<Long> = _duration.asStateFlow()

    private val MAX_RETRIES = 3
    private val maxSourceRetries = 3

    val playerTypeFlow = playerController.getPlayerEngine()

    private val _episodes = MutableStateFlow<List<Episode>>(emptyList())
    val episodesFlow: StateFlow<List<Episode>> = _episodes.asStateFlow()

    private val _currentEpisodeId = MutableStateFlow(0)
    val currentEpisodeIdFlow: StateFlow<Int> = _currentEpisodeId.asStateFlow()

    /**
     * Maps series id to a map of episode id to watched fraction (0 to 1); WhileSubscribed(5000)
     * keeps the upstream collected for five seconds after the last subscriber leaves.
     */
    val progressMapFlow: StateFlow<Map<Int, Map<Int, Float>>> = userPreferences.seriesEpisodeProgressFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    private val _currentDuration = MutableStateFlow(0L)

    /** The picture's aspect mode: "fill", "fit", "16:9" or "4:3". */
    internal val aspectRatioFlow = MutableStateFlow("fill")
    /**
     * Read-only view of aspectRatioFlow, so the UI can observe the aspect mode without changing
     * it.
     */
    val qualityFlow: StateFlow<String> = aspectRatioFlow.asStateFlow()

    /**
     * Cleared at the start of each load and filled by updateResolutionLabel, which falls back to
     * "HD" if no height is ever read.
     */
    private val _qualityLabel = MutableStateFlow("")   // ej: "1080p  Full HD"
    val qualityLabelFlow: StateFlow<String> = _qualityLabel.asStateFlow()

    private val _uiState = MutableStateFlow<LoadState>(LoadState.Idle)
    val uiStateFlow: StateFlow<LoadState> = _uiState.asStateFlow()

    /**
     * Load progress for the UI: Retrying carries a "count/max" text such as "2/3", and AllFailed
     * is set only once every retry has failed.
     */
    sealed interface LoadState {
        data object Idle : LoadState
        data object Loading : LoadState
        data class Retrying(val format: String) : LoadState
        data object AllFailed : LoadState
    }

    private var playJob: Job? = null
    private var retryJob: Job? = null
    /**
     * Start position handed to the latest playEpisode call; the delayed retry and restartCurrent
     * reuse it.
     */
    private var savedPositionMs: Long = 0L
    internal var maxPositionMs: Long = 0L   // posición máxima alcanzada en la sesión actual
    private var retryCount = 0

    private var stateJob: Job? = null
    private var positionJob: Job? = null
    private var durationJob: Job? = null

    /**
     * Each collector runs in viewModelScope, so it ends when the view model is cleared; the player
     * is stopped first so output left over from another screen does not reach these flows.
     */
    init {
        playerController.stop()
        stateJob?.cancel()
        positionJob?.cancel()
        durationJob?.cancel()
        stateJob = viewModelScope.launch {
            playerController.playbackState.collect { _playbackState.value = it }
        }
        positionJob = viewModelScope.launch {
            PlayerFlowCollector(this@SeriesPlayerViewModel).run()
        }
        durationJob = viewModelScope.launch {
            playerController.duration.collect { _duration.value = it }
        }
    }

    /** Resets the retry counters and replays the current episode from the furthest known position. */
    fun restartCurrent() {
        val id = _currentEpisodeId.value
        retryCount = 0
        sourceIndex = 0
        // Resumes from the further of the two positions: for example, saved 60,000 ms and reached
        // 95,000 ms resumes at 95,000 ms; an id of 0 means nothing has been played yet.
        if (id != 0) playEpisode(id, maxOf(savedPositionMs, maxPositionMs))
    }

    private var pendingPosition: Long = 0L
    private var lastSavedMs: Long = 0L

    fun playEpisode(episodeId: Int, positionMs: Long) {
        // Guardar posición del episodio ANTERIOR antes de cambiar
        val previousId = _currentEpisodeId.value
        // This must run before _currentEpisodeId changes, because saveCurrentPosition stores the
        // position under whatever id is current at that moment.
        if (previousId != 0 && previousId != episodeId) {
            saveCurrentPosition()
        }

        // Resetear contadores al cambiar de episodio
        if (episodeId != _currentEpisodeId.value) {
            retryCount = 0
            sourceIndex = 0
            maxPositionMs = 0L
        }

        _currentEpisodeId.value = episodeId
        
        savedPositionMs = positionMs
        
        // Cancelling both jobs stops an older load or a pending retry from starting a stream over
        // the new episode.
        playJob?.cancel()
        retryJob?.cancel()
        playerController.stop()
        _position.value = 0L
        _duration.value = 0L
        _qualityLabel.value = ""


        playJob = viewModelScope.launch {
            // Ensure episodes list is loaded for extension lookup
            if (_episodes.value.isEmpty() && seriesId != 0) {
                try {
                    val info = withContext(Dispatchers.IO) {
                        seriesRepository.getSeriesInfo(seriesId)
                    }
                    _episodes.value = info.episodes.values.flatten()
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {}
            }

            val episode = _episodes.value.find { it.id == episodeId }

            // A missing or blank extension falls back to "mp4", so the built URL always ends in
            // "<episodeId>.<extension>".
            val extension = episode?.containerExtension?.takeIf { it.isNotBlank() } ?: "mp4"

            val preferredPlayerName = userPreferences.playerPreferenceFlow.first()
            // Maps the stored preference to an engine name: "mx" becomes "exoplayer", and any
            // value not listed is passed on unchanged.
            val effectivePlayer = when (preferredPlayerName) {
                "vlc" -> "vlc"
                "exoplayer" -> "exoplayer"
                "mx" -> "exoplayer"
                else -> preferredPlayerName
            }

            // Actualizar estado UI e intentar reproducción de forma sincronizada
            _uiState.value = LoadState.Loading

            val success = playStream(episodeId, extension, effectivePlayer, positionMs)

            if (success) {
                // Resetear estado de UI a Idle SOLO si la reproducción arrancó
                _uiState.value = LoadState.Idle
            } else {
                // The first attempt plus three retries: failures one to three set Retrying "1/3"
                // to "3/3" and schedule another try three seconds later; the fourth failure sets
                // AllFailed.
                if (retryCount < MAX_RETRIES) {
                    retryCount++
                    _uiState.value = LoadState.Retrying("$retryCount/$MAX_RETRIES")
                    retryJob?.cancel()
                    retryJob = viewModelScope.launch {
                        delay(3_000L)
                        // The retry runs only if the user is still on the same episode, so a retry
                        // timer cannot drag playback back after a switch.
                        if (_currentEpisodeId.value == episodeId) {
                            playEpisode(episodeId, savedPositionMs)
                        }
                    }
                } else {
                    _uiState.value = LoadState.AllFailed
                }
            }

            // Obtener Duración
            if (success) {
                // Polls for the duration up to 15 times, every 500 ms (about 7.5 seconds in all).
                // It takes the larger of the player's own value and the controller's flow value,
                // with negative flow values clamped to 0, and stops at the first positive result.
                for (i in 1..15) {
                    delay(500)
                    val d = try {
                        playerController.getPlayer().duration
                    } catch (_: Exception) { 0L }

                    try {
                        playerController.retry()
                    } catch (_: Exception) {}
                    val dur = maxOf(d, maxOf(0L, playerController.duration.value))
                    if (dur > 0) {
                        _duration.value = dur
                        break
                    }
                }
            }

            // Runs on the preferences dispatcher, the same one used to save positions, for the
            // current series only.
            if (seriesId != 0) {
                withContext(userPreferences.dispatcher) {
                    userPreferences.resetSeries(seriesId)
                }
            }

            updateResolutionLabel()
        }
    }

    fun playEpisodeFromList(episodeId: Int) {
        if (episodeId == _currentEpisodeId.value) {
            val state = try {
                playerController.getPlayer().getPlaybackState()
            } catch (e: Throwable) {
                Player.STATE_IDLE
            }

            // The same episode was picked again: if the player is not Ready and has not fully
            // failed, an ended stream restarts from 0 and an idle one resumes, while other states
            // such as buffering are left alone. In any other case, the episode is restarted from
            // the furthest known position.
            if (playerController.playbackState.value !is PlaybackState.Ready &&
                _uiState.value !is LoadState.AllFailed
            ) {
                if (state == Player.STATE_ENDED) {
                    playEpisode(episodeId, 0)
                } else if (state == Player.STATE_IDLE) {
                    restartCurrent()
                }
            } else {
                restartCurrent()
            }
        } else {
            syncJob?.cancel()
            // Replaces any earlier lookup still running, so a quick run of taps plays only the
            // last episode picked.
            syncJob = viewModelScope.launch {
                val positionToLoad = try {
                    loadSavedPosition(episodeId, seriesId)
                } catch (_: Throwable) { 0L }

                // Detect current progress to decide if we should resume or start fresh
                val currentFraction = try {
                    userPreferences.seriesEpisodeProgressFlow.first()[seriesId]?.get(episodeId) ?: 0f
                } catch (_: Throwable) { 0f }
                // The threshold here is 0.90, stricter than the 0.95 in loadSavedPosition: with a
                // fraction of 0.92 the saved position comes back, but this check starts the
                // episode from 0.
                val isCompleted = currentFraction >= 0.90f
                
                // The awaits above can suspend, so this check stops a cancelled lookup before it
                // can start playback.
                currentCoroutineContext().ensureActive()
                
                // Positions of 5 seconds or less are treated as unwatched: a saved 4,000 ms starts
                // at 0, while 120,000 ms resumes there.
                val finalPosition = if (positionToLoad > 5000L && !isCompleted) positionToLoad else 0L
                
                playEpisode(episodeId, finalPosition)
            }
        }
    }

    suspend fun loadSavedPosition(episodeId: Int, seriesId: Int): Long {
        val savedPosition = userPreferences.savedPositionsFlow.first()[episodeId] ?: 0L
        
        // Short positions and calls without a series are returned as they are, with no progress
        // lookup.
        if (savedPosition <= 5000L || seriesId == 0) return savedPosition
        
        // If episode is completed, it should always start from zero.
        val fraction = userPreferences.seriesEpisodeProgressFlow.first()[seriesId]?.get(episodeId) ?: 0f
        val isCompleted = fraction >= 0.95f
        
        return if (isCompleted) 0L else savedPosition
    }

    private suspend fun playStream(episodeId: Int, extension: String, playerName: String, startPositionMs: Long): Boolean {
        val episode = _episodes.value.find { it.id == episodeId }
        val stalkerCmd = episode?.stalkerCmd
        
        // Strategy: Stalker Portal (if cmd exists) -> Xtream Fallback
        val finalUrl = (if (stalkerCmd != null) stalkerResolver.resolveSeriesUrl(stalkerCmd) else null) ?: run {
            val c = authUrlBuilder.credentials()
            StreamUrl("${authUrlBuilder.baseUrl()}/series/${c.username}/${c.password}/$episodeId.$extension?mac=${c.mac}&appname=${authUrlBuilder.appName}", StreamType.SERIES)
        }

        // Resolving the URL can suspend, so a cancelled job stops here before it loads anything
        // into the shared player.
        currentCoroutineContext().ensureActive()

        when (playerName) {
            "vlc" -> {
                playerController.selectPlayerEngine(PlayerEngine.VLC)
                playerController.loadStream(finalUrl)
                playerController.play()
                // The seek comes after loadStream and play on every engine path, so it acts on the
                // newly loaded stream.
                if (startPositionMs > 0) playerController.seekTo(startPositionMs)
            }
            "mx" -> {
                // If the external player launches, this returns at once without waiting; otherwise
                // it falls through to ExoPlayer with the same URL.
                val success = launchExternalPlayer(context, finalUrl.url, "Episode")
                if (success) {
                    if (startPositionMs > 0) playerController.seekTo(startPositionMs)
                    return true
                }
                playerController.selectPlayerEngine(PlayerEngine.EXO_PLAYER)
                playerController.loadStream(finalUrl)
                playerController.play()
                if (startPositionMs > 0) playerController.seekTo(startPositionMs)
            }
            else -> {
                playerController.selectPlayerEngine(PlayerEngine.EXO_PLAYER)
                playerController.loadStream(finalUrl)
                playerController.play()
                if (startPositionMs > 0) {
                    playerController.seekTo(startPositionMs)
                }
            }
        }

        // Wait for success
        val deadline = System.currentTimeMillis() + 12_000L
        while (System.currentTimeMillis() < deadline) {
            val state = playerController.playbackState.value
            when (state) {
                is PlaybackState.Ready, is PlaybackState.Playing -> return true
                is PlaybackState.Error -> return false
                is PlaybackState.Ended -> return true
                else -> {
                    delay(250)
                }
            }
        }

        // After the deadline, any state other than Error counts as success, so a stream still
        // buffering is not retried.
        return playerController.playbackState.value !is PlaybackState.Error
    }


    private suspend fun updateResolutionLabel() {
        // Waits 500 ms, then up to five more times at 1-second gaps (5.5 seconds in all), reading
        // the video height from the player's current format.
        for (attempt in 1..6) {
            delay(if (attempt == 1) 500L else 1_000L)
            val h = try {
                val fromFormat = playerController.getPlayer().videoFormat?.height
                if (fromFormat != null && fromFormat > 0) fromFormat else 0
            } catch (_: Exception) { 0 }

            if (h == 0) {
                try {
                    playerController.retry()
                } catch (_: Exception) {}
            }
                
            if (h > 0) {
                try {
                    // Picks a label from fixed height bands: 1000 gives "720p  HD", and a height
                    // below 480, such as 360, gives just "360p".
                    val label = when {
                        h >= 2160 -> "2160p  4K"
                        h >= 1080 -> "1080p  Full HD"
                        h >= 720  -> "720p  HD"
                        h >= 480  -> "480p  SD"
                        else      -> "${h}p"
                    }
                    _qualityLabel.value = label
                    return
                } catch (_: Exception) {}
            }
        }
        
        if (_qualityLabel.value.isEmpty()) {
            _qualityLabel.value = "HD"
        }
    }

    /**
     * Reads the id, position and duration now, before launching, so the background write uses
     * these values even if the episode changes meanwhile.
     */
    fun saveCurrentPosition() {
        val episodeId = _currentEpisodeId.value
        if (episodeId == 0) return
        
        val finalPos = playerController.currentPosition.value
        val rawDur = _duration.value
        val seriesId = this.seriesId
        // Integer division by 100 comes before multiplying by 95: a duration of 3,601,234 ms gives
        // 36,012 × 95 = 3,421,140 ms, and reaching that point counts as finished. A finished
        // episode saves position 0 and fraction 1.0.
        val ended = rawDur > 0 && finalPos >= (rawDur / 100 * 95)

        // GlobalScope keeps the write going after viewModelScope is cancelled, so the call from
        // onCleared can still finish; any error while saving is ignored.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                withContext(userPreferences.dispatcher) {
                    userPreferences.saveEpisodePosition(if (ended) 0L else finalPos, episodeId)
                }
                // Fractions are stored only when a duration is known, so the division never
                // divides by zero, and coerceIn keeps the result between 0 and 1.
                if (rawDur > 0 && seriesId != 0) {
                    val f = if (ended) 1.0f else (finalPos.toFloat() / rawDur).coerceIn(0f, 1f)
                    withContext(userPreferences.dispatcher) {
                        userPreferences.saveSeriesFraction(f, seriesId)
                    }
                    if (episodeId != 0) {
                        withContext(userPreferences.dispatcher) {
                            userPreferences.saveEpisodeFraction(seriesId, f, episodeId)
                        }
                    }
                }
            } catch (_: Exception) {}
        }
    }

    fun seekTo(positionMs: Long) {
        playerController.seekTo(positionMs)
    }

    override fun onCleared() {
        super.onCleared()
        // Reads and saves the position first, then stops the player.
        saveCurrentPosition()
        playerController.stop()
    }

    private var syncJob: Job? = null
    private var sourceIndex = 0
    /**
     * Set by the caller; 0 means no series, which skips loading episodes, resetSeries and saving
     * fractions.
     */
    var seriesId: Int = 0

    /**
     * Cancels every pending job first so that no load or retry starts the player again after it
     * has been stopped.
     */
    fun stopPlayback() {
        playJob?.cancel()
        retryJob?.cancel()
        syncJob?.cancel()
        // Última posición conocida: la del flujo si existe, si no la posición inicial guardada
        val freshPos = _position.value
        pendingPosition = if (freshPos > 0L) freshPos else savedPositionMs
        saveCurrentPosition()
        playerController.stop()
    }
}
