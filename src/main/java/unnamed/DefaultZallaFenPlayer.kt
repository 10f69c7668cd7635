/*
 * Wraps a single ExoPlayer, built on the main looper with an OkHttp-backed data source, custom
 * buffering and transport-stream extractor settings, and exposes its state, position and duration
 * as StateFlows for the UI. prepareStream is the entry point: it either resumes the stream already
 * loaded or loads a new one through the progressive or the default media source, starting muted
 * until the first frame or an audio-only track set appears. PlayerListener turns ExoPlayer
 * callbacks into PlaybackState values and retries a failed stream once when a retry target is set.
 * The player instance is shared through sharedPlayer under sharedLock, so the init coroutine and
 * prepareStream never build two. stopPlayback tears playback down and cancels HTTP calls, and a
 * coroutine polls the position every 500 ms.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory
import androidx.media3.extractor.ts.TsExtractor
import com.zallafen.iptv.core.model.StreamType
import com.zallafen.iptv.core.model.StreamUrl
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.Call
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

/**
 * Implementación del reproductor de streaming usando ExoPlayer (Media3).
 * Gestiona el ciclo de vida del reproductor y expone su estado para la UI de Compose.
 */
@Singleton
class DefaultZallaFenPlayer @Inject constructor(
    @ApplicationContext val context: Context
) {

    /**
     * Once this holds Error, the isPlaying and playback-state callbacks leave it alone; only
     * prepareStream (Buffering) or stopPlayback (Idle) replace it.
     */
    val _playerState =
        MutableStateFlow<PlaybackState>(PlaybackState.Idle)
    val playerState: StateFlow<PlaybackState> =
        _playerState.asStateFlow()

    /**
     * Milliseconds, polled every 500 ms by startPositionTracking and reset to 0 by prepareStream
     * and stopPlayback.
     */
    val _position = MutableStateFlow(0L)
    val position: StateFlow<Long> = _position.asStateFlow()

    /**
     * Only positive player durations are stored; C.TIME_UNSET is negative, so an unbounded stream
     * keeps 0.
     */
    val _duration = MutableStateFlow(0L)
    val duration: StateFlow<Long> = _duration.asStateFlow()

    /**
     * Assigned once, by the init coroutine or by prepareStream; both take sharedPlayer under
     * sharedLock, so they get the same instance.
     */
    var player: ExoPlayer? = null
    var httpClient: OkHttpClient? = null
    @Volatile var isReady = false
    /**
     * Stream kept for one retry in onPlayerError; set only when prepareStream resumes the same
     * URL, and cleared on a fresh load, on the first frame and when the retry starts.
     */
    var target: StreamUrl? = null
    /**
     * Reset to false only on the same-URL resume path in prepareStream.
     */
    var retried = false
    /**
     * True for any non-LIVE type, or for a LIVE stream whose URL has /movie/ or /series/; for
     * example LIVE with ".../series/1.mp4" counts as VOD.
     */
    var isVod = false
    /**
     * True from prepareStream until the player first reports isPlaying; it changes how
     * onIsPlayingChanged maps a pause.
     */
    var awaitingFirstPlay = false
    var pendingStart = false

    /**
     * Chosen per stream in prepareStream; volatile, so a read on another thread sees the latest
     * choice.
     */
    @Volatile var userAgent = VLC_UA
    @Volatile var warmUpPending = false
    /**
     * Runs on Main; the SupervisorJob keeps one failed child from cancelling the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var positionJob: Job? = null
    /**
     * Volume restored when a muted start ends (first frame or audio-only tracks).
     */
    var targetVolume = 1f
    var startMuted = false

    /**
     * elapsedRealtime at the last prepareStream; while it is 0, logZapTiming logs nothing.
     */
    @Volatile var zapStartTime = 0L

    /**
     * Built once by createPlayer; both factories share one data source factory and one
     * LoadErrorPolicy.
     */
    var mediaSourceFactory: DefaultMediaSourceFactory? = null
    var progressiveFactory: ProgressiveMediaSource.Factory? = null

    // Concurrent set of in-flight calls, cancelled when switching streams or stopping.
    val activeCalls =
        Collections.newSetFromMap(ConcurrentHashMap<Call, Boolean>())

    /**
     * Compared with tokenHasher.replace(url, "") by disableTextTrackIfChanged; the shown code only
     * clears it.
     */
    var subtitleKey: String? = null

    /**
     * sharedLock guards creation, so the init coroutine on Default and prepareStream on Main
     * cannot each build a player.
     */
    var sharedPlayer: ExoPlayer? = null
    val sharedLock = Any()

    /**
     * Same rule as isVod, but set only when a stream is actually reloaded.
     */
    @Volatile var isVodPending: Boolean = false

    /**
     * URL of the loaded media, used to detect a same-stream request; nulled on stop and before a
     * retry so the retry reloads.
     */
    var currentUrl: String? = null

    companion object {
        private const val VLC_UA = "VLC/3.0.20 LibVLC/3.0.20"
        private const val MAG_UA =
            "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG200 stbapp ver: 2 rev: 250 Safari/533.3"

        val tokenHasher = RegexReplacer()
    }
    /**
     * One instance, so the same listener object is added to the player.
     */
    val listener = PlayerListener()

    inner class PlayerListener : Player.Listener {
        // Not playing maps to Paused for a live stream past its first play, otherwise Buffering if
        // ExoPlayer is buffering; a VOD stall mid-film therefore shows Buffering, while a live
        // pause shows Paused.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                pendingStart = false
                awaitingFirstPlay = false
            }
            if (_playerState.value is PlaybackState.Error) return
            _playerState.value = when {
                isPlaying -> PlaybackState.Playing
                pendingStart || (!awaitingFirstPlay && !isVod) -> PlaybackState.Paused
                player?.playbackState == Player.STATE_BUFFERING -> PlaybackState.Buffering
                else -> PlaybackState.Paused
            }
        }

        // Acts only for VOD during buffering, switching between Buffering and Paused when
        // playWhenReady is toggled mid-stall.
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (!isVod || player?.playbackState != Player.STATE_BUFFERING) return
            when (_playerState.value) {
                is PlaybackState.Buffering -> if (!playWhenReady) {
                    _playerState.value = PlaybackState.Paused
                }
                is PlaybackState.Paused -> if (playWhenReady) {
                    _playerState.value = PlaybackState.Buffering
                }
                else -> {}
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (_playerState.value is PlaybackState.Error) return
            // STATE_ENDED falls into the else branch and maps to Idle.
            _playerState.value = when (playbackState) {
                Player.STATE_IDLE -> PlaybackState.Idle
                Player.STATE_BUFFERING -> PlaybackState.Buffering
                Player.STATE_READY -> {
                    isReady = true
                    logZapTiming("ready")
                    val d = player?.duration ?: 0L
                    _duration.value = if (d > 0) d else 0L
                    // Ready rather than Playing when the player is ready but not yet playing.
                    if (player?.isPlaying == true) PlaybackState.Playing else PlaybackState.Ready
                }
                else -> PlaybackState.Idle
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            val t = target
            // One retry: clearing target and currentUrl makes prepareStream skip both same-URL
            // shortcuts and reload, and retried stops a loop until the resume path resets it.
            if (t != null && !retried) {
                retried = true
                target = null
                currentUrl = null
                error.message
                prepareStream(t)
                return
            }
            Log.e("ZallaFenPlayer", "Playback error: ${error.errorCodeName}")
            // Second failure, or no target: the Error state blocks later state callbacks until a
            // new prepare or stop.
            _playerState.value = PlaybackState.Error(error.message ?: "Playback error")
            startMuted = false
        }

        // Ends the muted start at the first video frame and clears target, so a later error is not
        // retried.
        override fun onRenderedFirstFrame() {
            logZapTiming("first frame")
            if (startMuted) {
                startMuted = false
                player?.volume = targetVolume
            }
            target = null
        }

        override fun onTracksChanged(tracks: Tracks) {
            // An audio-only stream never renders a frame, so the muted start ends once audio is
            // selected without video.
            if (!startMuted || tracks.isEmpty) return
            val hasVideo = tracks.isTypeSelected(C.TRACK_TYPE_VIDEO)
            val hasAudio = tracks.isTypeSelected(C.TRACK_TYPE_AUDIO)
            if (hasAudio && !hasVideo) {
                startMuted = false
                player?.volume = targetVolume
            }
        }
    }

    init {
        // Crea el reproductor en un contexto seguro y lo asigna una sola vez.
        scope.launch(Dispatchers.Default) {
            if (player != null) return@launch
            // Any failure leaves player null; prepareStream then creates it on demand.
            val local = try {
                synchronized(sharedLock) {
                    sharedPlayer ?: createPlayer().also {
                        sharedPlayer = it
                    }
                }
            } catch (e: Throwable) {
                null
            } ?: return@launch
            // Rechecked on Main because prepareStream may have assigned the shared player in the
            // meantime, which would otherwise add the listener twice.
            withContext(Dispatchers.Main) {
                if (player == null) {
                    local.addListener(listener)
                    player = local
                }
            }
        }
    }

    /**
     * Needs progressiveFactory; for example LIVE ".../live/u/p/1.ts" gives true, while
     * ".../live/u/p/1.M3U8?t=x" or a URL with extension=m3u8 gives false.
     */
    fun useProgressiveSource(stream: StreamUrl): Boolean {
        progressiveFactory ?: return false
        val url = stream.url
        // Streams on /live/ paths go through the progressive source unless they end in a manifest.
        if (stream.type != StreamType.LIVE && !url.contains("/live/")) return false
        // Query stripped and lower-cased, so ".M3U8?token=.." is still seen as a manifest.
        val pathOnly = url.substringBefore('?').lowercase()
        return !pathOnly.endsWith(".m3u8") && !pathOnly.endsWith(".mpd") &&
            !url.contains("extension=m3u8", ignoreCase = true)
    }

    fun createPlayer(): ExoPlayer {
        // Prioritize time over size so buffering follows the durations below.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                /* minBufferMs             */ 10_000,
                /* maxBufferMs             */ 15_000,
                /* bufferForPlaybackMs     */ 750,
                /* bufferForPlaybackAfterRebufferMs */ 2_000
            )
            .setPrioritizeTimeOverSizeThresholds(true)
            .setBackBuffer(15_000, true)
            .build()

        val trackSelector = DefaultTrackSelector(context).apply {
            val limitedParams = buildUponParameters()
                .setForceLowestBitrate(false)
            setParameters(limitedParams)
        }

        // Factories and httpClient are created only on the first call; later calls reuse them.
        if (mediaSourceFactory == null || progressiveFactory == null) {
            // callTimeout 0 disables the whole-call limit for long streams, and a pool with 0 idle
            // connections and 1 s keep-alive stops sockets being kept between streams.
            val okHttp = OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .callTimeout(0, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .connectionPool(ConnectionPool(0, 1, TimeUnit.SECONDS))
                .eventListener(RequestEventLogger(this@DefaultZallaFenPlayer))
                .addInterceptor(RequestInterceptor(this@DefaultZallaFenPlayer))
                .build()
            httpClient = okHttp

            val plainDataSource = PlayerCallFactory(okHttp, this@DefaultZallaFenPlayer)
            // VLC_UA is the data source default user agent.
            val okClient = OkHttpDataSource.Factory(plainDataSource)
                .setUserAgent(VLC_UA)
            // DefaultDataSource sends http(s) to OkHttp and handles local schemes itself.
            val defaultDataSourceFactory = DefaultDataSource.Factory(context, okClient)

            // Multi-PMT mode reads transport streams with several programs; constant-bitrate
            // seeking estimates seek offsets for files without an index.
            val tsExtractorsFactory = DefaultExtractorsFactory()
                .setTsExtractorFlags(DefaultTsPayloadReaderFactory.FLAG_ENABLE_HDMV_DTS_AUDIO_STREAMS or
                    DefaultTsPayloadReaderFactory.FLAG_DETECT_ACCESS_UNITS or
                    DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES)
                .setTsExtractorMode(TsExtractor.MODE_MULTI_PMT)
                .setConstantBitrateSeekingEnabled(true)
                .setConstantBitrateSeekingAlwaysEnabled(true)
            val errorPolicy = LoadErrorPolicy(this@DefaultZallaFenPlayer)
            mediaSourceFactory = DefaultMediaSourceFactory(context, tsExtractorsFactory)
                .setDataSourceFactory(defaultDataSourceFactory)
                .setLoadErrorHandlingPolicy(errorPolicy)
            // Uses plain extractors without the transport-stream flags above.
            progressiveFactory = ProgressiveMediaSource.Factory(
                defaultDataSourceFactory,
                DefaultExtractorsFactory()
            ).setLoadErrorHandlingPolicy(errorPolicy)
        }

        val renderersFactory = CustomRenderersFactory(context)
            .setEnableDecoderFallback(true)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)

        // Built on the main looper, so all player calls must come from the main thread.
        val builder = ExoPlayer.Builder(context)
            .setLoadControl(loadControl)
            .setTrackSelector(trackSelector)
            .setMediaSourceFactory(mediaSourceFactory!!)
            .setRenderersFactory(renderersFactory)
            .setSeekBackIncrementMs(10_000)
            .setSeekForwardIncrementMs(10_000)
            .setLooper(Looper.getMainLooper())
        return builder.build()
    }

    // Cancela una instantánea de llamadas (lo que estaba en vuelo al cambiar)
    // y olvídalos
    fun cancelCalls(calls: Collection<Call>) {
        // Works on a snapshot; removeAll drops only those calls, so calls started after the
        // snapshot stay tracked.
        for (call in calls) {
            try { call.cancel() } catch (e: Throwable) { }
        }
        activeCalls.removeAll(calls)
    }

    // Once the stream key no longer matches the stored subtitle key, the key is cleared
    // and text tracks are enabled again.
    fun disableTextTrackIfChanged(player: ExoPlayer, url: String) {
        // With no stored key nothing changes; once the key differs, it is cleared and text tracks
        // are re-enabled.
        val current = subtitleKey ?: return
        if (current == tokenHasher.replace(url, "")) return
        subtitleKey = null
        player.trackSelectionParameters = player.trackSelectionParameters
            .buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
            .build()
    }

    /**
     * Three paths: resume an unmuted same-URL stream, unmute and resume a muted same-URL stream,
     * or fully load the new URL.
     */
    fun prepareStream(stream: StreamUrl) {
        zapStartTime = SystemClock.elapsedRealtime()
        logZapTiming("prepare @$zapStartTime")
        warmUpPending = false
        val existingPlayer = player
        // For example, selecting the channel already buffering at full volume only sets
        // playWhenReady and keeps position and state flows.
        if (existingPlayer != null &&
            currentUrl == stream.url &&
            (existingPlayer.playbackState == Player.STATE_READY || existingPlayer.playbackState == Player.STATE_BUFFERING) &&
            !startMuted && existingPlayer.volume > 0f
        ) {
            existingPlayer.playWhenReady = true
            return
        }
        // Token streams (play_token) use a MAG set-top box user agent, all others VLC's.
        userAgent = if (stream.url.contains("play_token", ignoreCase = true)) MAG_UA else VLC_UA
        isVod = stream.type != StreamType.LIVE || stream.url.contains("/movie/") || stream.url.contains("/series/")
        awaitingFirstPlay = true

        pendingStart = false
        _position.value = 0L
        _duration.value = 0L
        // Set before loading so the UI shows buffering at once.
        _playerState.value = PlaybackState.Buffering
        positionJob?.cancel()

        var exoPlayer = player
        if (exoPlayer == null) {
            exoPlayer = synchronized(sharedLock) {
                sharedPlayer ?: createPlayer().also { sharedPlayer = it }
            }
            exoPlayer.addListener(listener)
            player = exoPlayer
        }

        // Same URL still muted: unmutes, arms one retry and restarts position polling without
        // reloading.
        if (currentUrl == stream.url &&
            (exoPlayer.playbackState == Player.STATE_READY || exoPlayer.playbackState == Player.STATE_BUFFERING)
        ) {
            targetVolume = 1f
            startMuted = false
            target = stream
            retried = false
            exoPlayer.volume = 1f
            exoPlayer.playWhenReady = true
            startPositionTracking()
            return
        }

        try {
            isReady = false
            isVodPending = stream.type != StreamType.LIVE || stream.url.contains("/movie/") || stream.url.contains("/series/")
            // Snapshot taken before loading, so the cancel after prepare hits only the previous
            // stream's calls.
            val calls = activeCalls.toList()

            val source = progressiveFactory
            val useProgressive = source != null && useProgressiveSource(stream)
            // The progressive path skips stop and clear; setMediaSource replaces the media in
            // place.
            if (!useProgressive) {
                exoPlayer.stop()
                exoPlayer.clearMediaItems()
            }

            currentUrl = stream.url
            target = null
            val mi = MediaItem.fromUri(stream.url)
            if (useProgressive) {
                exoPlayer.setMediaSource(source!!.createMediaSource(mi))
            } else {
                exoPlayer.setMediaItem(mi)
            }
            disableTextTrackIfChanged(exoPlayer, stream.url)
            targetVolume = 1f
            // Muted start, lifted by onRenderedFirstFrame or onTracksChanged.
            startMuted = true
            exoPlayer.volume = 0f
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
            cancelCalls(calls)
            startPositionTracking()
            AppLog.log(120, stream.url)
        } catch (e: Exception) {
            Log.e("ZallaFenPlayer", "Error preparing stream: ${e.javaClass.simpleName}")
            // Any failure while loading ends in Error, which blocks later listener state updates.
            _playerState.value = PlaybackState.Error(e.message ?: "Failed to prepare stream")
        }
    }

    fun stopPlayback() {
        warmUpPending = false
        isReady = false
        positionJob?.cancel()
        player?.stop()
        player?.clearMediaItems()
        cancelCalls(activeCalls.toList())
        try {
            // cancelAll stops queued and running calls; evictAll closes idle connections; errors
            // here are ignored.
            httpClient?.dispatcher?.cancelAll()
            httpClient?.connectionPool?.evictAll()
        } catch (e: Throwable) {
        } // Break socket
        // references
        currentUrl = null
        _playerState.value = PlaybackState.Idle
        _position.value = 0L
        _duration.value = 0L
    }

    /**
     * Polls every 500 ms on Main, updating duration only when positive and changed.
     */
    fun startPositionTracking() {
        positionJob?.cancel()
        positionJob = scope.launch {
            while (isActive) {
                _position.value = player?.currentPosition ?: 0L
                val dur = player?.duration ?: 0L
                if (dur > 0 && _duration.value != dur) {
                    _duration.value = dur
                }
                kotlinx.coroutines.delay(500)
            }
        }
    }

    /**
     * Elapsed time since the last prepareStream; for example, prepare at 1000 ms and ready at 1450
     * ms logs "+450ms ready", only if the ZapTiming tag is loggable at DEBUG.
     */
    fun logZapTiming(message: String) {
        if (zapStartTime <= 0L) return
        if (!android.util.Log.isLoggable("ZapTiming", android.util.Log.DEBUG)) return
        val elapsed = SystemClock.elapsedRealtime() - zapStartTime
        android.util.Log.e("ZapTiming", "+" + elapsed + "ms $message")
    }
}
