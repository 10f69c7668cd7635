package com.zallafen.iptv.feature.live.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import unnamed.ActivationRepository
import unnamed.ContentRepository
import unnamed.Playlist
import unnamed.SourceSwitchGate
import unnamed.SyncDataUseCase
import unnamed.UserPreferences

/**
 * The reseller's playlists for this device (PlaylistsRoute): the device id and key the reseller
 * activates it by, the playlists (only while the device is active), and loading one of them.
 */
@HiltViewModel
class PlaylistsViewModel @Inject constructor(
    contentRepository: ContentRepository,
    private val activationRepository: ActivationRepository,
    private val userPreferences: UserPreferences,
    private val syncDataUseCase: SyncDataUseCase,
    private val sourceSwitchGate: SourceSwitchGate,
) : ViewModel() {

    val playlists: StateFlow<List<Playlist>> = activationRepository.playlistsFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val deviceId: StateFlow<String> = contentRepository.deviceIdFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** Six digits, made once and kept. */
    val deviceKey: StateFlow<String> = flow { emit(userPreferences.getOrCreateDeviceActivationKey()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** The global content loading mode, "category" until one is chosen. */
    val loadMode: StateFlow<String> = userPreferences.contentLoadingModeFlow.map { it.ifBlank { "category" } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "category")

    val activePlaylistId: StateFlow<String> = userPreferences.activePlaylistIdFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** The catalogue of the active playlist; cleared before another playlist loads. */
    val contentCache = ContentCache()

    class ContentCache {
        @Volatile internal var cleared = false
            private set

        /** The next load replaces the whole catalogue instead of refreshing it. */
        fun clear() {
            cleared = true
        }

        internal fun consume(): Boolean = cleared.also { cleared = false }
    }

    /**
     * Binds the playlist's source (nothing happens unless the device is active) and syncs its
     * catalogue in [mode] ("all" or "category"; null keeps the playlist's stored mode).
     */
    suspend fun loadPlaylist(id: String, mode: String?) {
        val playlist = playlists.value.firstOrNull { it.id == id } ?: return
        val effectiveMode = mode ?: userPreferences.getLoadingModeOverride(id)
        if (!activationRepository.bind(playlist)) return
        sourceSwitchGate.begin()
        userPreferences.setActivePlaylistId(id)
        if (effectiveMode != null) userPreferences.setContentLoadingMode(effectiveMode)
        if (contentCache.consume()) userPreferences.setLastSyncTime(0L)
        syncDataUseCase()
    }

    /** Stores [mode] as the playlist's own loading mode, then loads it that way. */
    suspend fun applyLoadMode(id: String, mode: String) {
        userPreferences.setLoadingModeOverride(id, mode)
        loadPlaylist(id, mode)
    }
}
