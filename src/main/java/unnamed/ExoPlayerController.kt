/*
 * Adapts a shared ExoPlayer, owned by the injected player implementation, to the PlayerController
 * interface. State, position and duration flows come straight from that implementation, and
 * transport calls are forwarded to it. warmUp loads a stream muted and paused so it can start
 * quickly later, while loadStream hands full preparation to the implementation. getPlayer attaches
 * the shared player on first use, and most other methods return early while no player is attached.
 * Track lists and track selection count tracks the same flat way across groups, so an index from
 * getTextTracks or getAudioTracks can be passed back to the matching select method.
 */
package unnamed

import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.zallafen.iptv.core.model.StreamUrl
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class ExoPlayerController @Inject constructor(
    private val exoPlayerImpl: DefaultZallaFenPlayer
) : PlayerController {
    
    /**
     * Starts as EXO_PLAYER, and no method in this class changes it.
     */
    private val _playerEngine = MutableStateFlow(PlayerEngine.EXO_PLAYER)
    override fun getPlayerEngine(): StateFlow<PlayerEngine> = _playerEngine.asStateFlow()

    override fun getPlaybackState(): StateFlow<PlaybackState> = exoPlayerImpl.playerState
    override fun getCurrentPosition(): StateFlow<Long> = exoPlayerImpl.position
    override fun getDuration(): StateFlow<Long> = exoPlayerImpl.duration

    override fun warmUp(stream: StreamUrl) {
        // The user agent is set on every call, even when the check below leaves the loaded stream
        // alone. URLs containing play_token, in any case, get the first string and all others the
        // second.
        exoPlayerImpl.userAgent = if (stream.url.contains("play_token", ignoreCase = true)) {
            "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG200 stbapp ver: 2 rev: 250 Safari/533.3"
        } else {
            "VLC/3.0.20 LibVLC/3.0.20"
        }
        // Attaches the shared player if needed, so warm-up works before any loadStream call.
        val exo = getPlayer()
        try {
            // Leave the player alone if this stream is already loaded or something is audibly playing
            if ((exoPlayerImpl.currentUrl != stream.url || exo.playbackState == Player.STATE_IDLE) &&
                (exo.playbackState != Player.STATE_READY && exo.playbackState != Player.STATE_BUFFERING ||
                    exoPlayerImpl.warmUpPending || !exo.playWhenReady || !(exo.volume > 0f))
            ) {
                // A reload needs a different URL or an idle player, and also a player that is not
                // audibly playing. For example, the same URL in STATE_READY with playWhenReady on
                // and volume 0.5 is left alone, while a new URL arriving during a muted warm-up is
                // replaced. The old item is stopped and cleared before the new URL is recorded.
                exo.stop()
                exo.clearMediaItems()
                exoPlayerImpl.currentUrl = stream.url
                val item = MediaItem.fromUri(stream.url)
                val factory = exoPlayerImpl.progressiveFactory
                // A progressive source is used only when a factory exists and the implementation
                // accepts the stream; otherwise ExoPlayer picks the source type from the media
                // item.
                if (factory != null && exoPlayerImpl.useProgressiveSource(stream)) {
                    exo.setMediaSource(factory.createMediaSource(item))
                } else {
                    exo.setMediaItem(item)
                }
                exoPlayerImpl.disableTextTrackIfChanged(exo, stream.url)
                // The stream is buffered muted with playWhenReady off. warmUpPending marks that
                // playback has not been started yet.
                exo.volume = 0f
                exo.playWhenReady = false
                exo.prepare()
                // The flag is set after prepare, so if prepare throws, the previous value stays.
                // The catch only logs, so warm-up errors never reach the caller.
                exoPlayerImpl.warmUpPending = true
            }
        } catch (e: Exception) {
            Log.e("StreamPlayer", "Warm-up prepare failed", e)
        }
    }

    override fun loadStream(stream: StreamUrl) {
        exoPlayerImpl.prepareStream(stream)
    }

    /**
     * Position tracking follows playback: play restarts it and pause cancels its job, so the
     * position flow stops changing while paused.
     */
    override fun play() { exoPlayerImpl.player?.play(); exoPlayerImpl.startPositionTracking() }
    override fun pause() { exoPlayerImpl.player?.pause(); exoPlayerImpl.positionJob?.cancel() }
    override fun stop() { exoPlayerImpl.stopPlayback() }
    override fun seekTo(positionMs: Long) {
        // Negative targets are clamped, so -500 seeks to 0. The position flow is then updated from
        // the player at once instead of waiting for tracking, but only when an item is loaded.
        val exo = exoPlayerImpl.player ?: return
        
        if (exo.isPlaying) {
            exoPlayerImpl.pendingStart = true
        }
        exo.seekTo(positionMs.coerceAtLeast(0))
        if (exo.isPlaying) {
            exoPlayerImpl.pendingStart = false
        }
        if (exo.mediaItemCount > 0) {
            exoPlayerImpl._position.value = exo.currentPosition
        }
    }

    override fun selectPlayerEngine(playerEngine: PlayerEngine) {
    }

    override fun selectSubtitleTrack(index: Int) {
        val exo = exoPlayerImpl.player ?: return
        // A negative index means Off, matching the -1 that getTextTracks gives its Off entry.
        if (index < 0) {
            // "Off" — disable subtitles
            exo.trackSelectionParameters = exo.trackSelectionParameters
                .buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                .build()
            // Stores the current URL with every tokenHasher match removed, so the Off choice is
            // tied to this stream.
            exoPlayerImpl.subtitleKey = DefaultZallaFenPlayer.tokenHasher.replace(exoPlayerImpl.currentUrl ?: "", "")
        } else {
            // Text tracks are counted across all groups in order. With groups of 2 and 3 text
            // tracks, index 3 selects the second track of the second group. An index past the last
            // track changes nothing.
            var count = 0
            for (group in exo.currentTracks.groups) {
                if (group.type == C.TRACK_TYPE_TEXT) {
                    for (i in 0 until group.length) {
                        if (count == index) {
                            // Turns text tracks back on and overrides the text selection with this
                            // track. Clearing subtitleKey drops any stored Off choice.
                            exo.trackSelectionParameters = exo.trackSelectionParameters
                                .buildUpon()
                                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                                .setOverrideForType(
                                    androidx.media3.common.TrackSelectionOverride(
                                        group.mediaTrackGroup, i
                                    )
                                )
                                .build()
                            exoPlayerImpl.subtitleKey = null
                            return
                        }
                        count++
                    }
                }
            }
        }
    }

    /**
     * This uses the same flat counting over audio groups, matching getAudioTracks' indices. An
     * out-of-range index is ignored.
     */
    override fun selectAudioTrack(index: Int) {
        val exo = exoPlayerImpl.player ?: return
        var count = 0
        for (group in exo.currentTracks.groups) {
            if (group.type == C.TRACK_TYPE_AUDIO) {
                for (i in 0 until group.length) {
                    if (count == index) {
                        // Audio is never disabled here; only the override for the audio type is
                        // replaced.
                        exo.trackSelectionParameters = exo.trackSelectionParameters
                            .buildUpon()
                            .setOverrideForType(
                                androidx.media3.common.TrackSelectionOverride(
                                    group.mediaTrackGroup, i
                                )
                            )
                            .build()
                        return
                    }
                    count++
                }
            }
        }
    }

    override fun selectLanguage(mode: String) { }

    override fun getTextTracks(): List<PlayerController.Track> {
        val exo = exoPlayerImpl.player ?: return emptyList()
        val list = mutableListOf<PlayerController.Track>()
        // "Off" uses index -1 and stays selected unless a real text track is active. Later entries
        // get list.size - 1, so they are numbered 0, 1, 2… to match selectSubtitleTrack's counting.
        list.add(PlayerController.Track("Off", "", -1, true))
        var hasSelectedAfterOff = false
        for (group in exo.currentTracks.groups) {
            if (group.type == C.TRACK_TYPE_TEXT) {
                for (i in 0 until group.length) {
                    val format = group.getTrackFormat(i)
                    // A missing language falls back to und, and a missing label to the upper-cased
                    // language, so an unlabelled en track shows as EN.
                    val lang = format.language ?: "und"
                    val label = format.label ?: lang.uppercase()
                    val isActive = group.isTrackSelected(i)
                    if (isActive) hasSelectedAfterOff = true
                    list.add(
                        PlayerController.Track(
                            label,
                            lang,
                            list.size - 1,
                            isActive
                        )
                    )
                }
            }
        }
        // Only one entry should look selected. With an active English track, Off keeps its name,
        // language and -1 index but is marked unselected.
        if (hasSelectedAfterOff) {
            list[0] = PlayerController.Track(list[0].name, list[0].language, list[0].index, false)
        }
        return list
    }

    override fun getAudioTracks(): List<PlayerController.Track> {
        val exo = exoPlayerImpl.player ?: return emptyList()
        val list = mutableListOf<PlayerController.Track>()
        for (group in exo.currentTracks.groups) {
            if (group.type == C.TRACK_TYPE_AUDIO) {
                for (i in 0 until group.length) {
                    val format = group.getTrackFormat(i)
                    val lang = format.language ?: "und"
                    val ch = format.channelCount
                    // Common channel counts get names and others show the raw count, so 3 channels
                    // gives 3ch, and an unset count (Format.NO_VALUE, -1) gives -1ch.
                    val layout = when (ch) {
                        1 -> "Mono"
                        2 -> "Stereo"
                        6 -> "5.1"
                        8 -> "7.1"
                        else -> "${ch}ch"
                    }
                    val label = format.label ?: lang
                    // Indices start at 0 and continue across groups, matching selectAudioTrack's
                    // counting. An unlabelled German stereo track shows as de (Stereo).
                    list.add(
                        PlayerController.Track(
                            "$label ($layout)",
                            lang,
                            list.size,
                            group.isTrackSelected(i)
                        )
                    )
                }
            }
        }
        return list
    }

    override fun getPlayer(): ExoPlayer {
        // Returns the attached player if there is one; otherwise attaches the shared player,
        // creating it if none exists.
        return exoPlayerImpl.player ?: run {
            // The lock makes concurrent first calls share one created player. The listener is
            // added and the player stored outside the lock.
            val p = synchronized(exoPlayerImpl.sharedLock) {
                exoPlayerImpl.sharedPlayer ?: exoPlayerImpl.createPlayer().also { exoPlayerImpl.sharedPlayer = it }
            }
            p.addListener(exoPlayerImpl.listener)
            exoPlayerImpl.player = p
            p
        }
    }
    
    override fun retry() { }
    override fun release() { if (exoPlayerImpl.warmUpPending) exoPlayerImpl.stopPlayback() }
    override fun isPlaying(): Boolean = exoPlayerImpl.warmUpPending
}
