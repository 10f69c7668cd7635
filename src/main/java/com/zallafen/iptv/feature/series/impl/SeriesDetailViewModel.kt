/*
 * Holds the series detail screen's state: the detail UI state, favorite ids, episode progress,
 * last-watched episode indexes, cast photo metadata and a chosen backdrop. The preference-backed
 * values are StateFlows built with stateIn in viewModelScope. loadSeriesInfo runs the full
 * SeriesInfoLoader when no current state is given. Otherwise it refetches the series and replaces
 * the Loaded info, but it never swaps a non-empty episode list for an empty one. Favorite toggling
 * runs in a coroutine, and selectBackdrop sets the backdrop flow at once.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.network.TmdbApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.FirebaseRefresher
import unnamed.SeriesRepository
import unnamed.UserPreferences
import unnamed.toggleFavoriteCoroutine

@HiltViewModel
class SeriesDetailViewModel @Inject constructor(
    internal val repository: SeriesRepository,
    val userPreferences: UserPreferences,
    internal val tmdbApi: TmdbApiService,
    internal val firebaseConfig: FirebaseRefresher,
) : ViewModel() {
    /** The id of the series whose details were last loaded (SeriesInfoLoader sets it). */
    var loadedSeriesId = 0

    /**
     * Starts as Loading. The refresh path in loadSeriesInfo writes only Loaded values into it.
     */
    val uiState = MutableStateFlow<SeriesDetailUiState>(SeriesDetailUiState.Loading)
    val seriesDetailState: StateFlow<SeriesDetailUiState> = uiState.asStateFlow()

    /**
     * Eagerly started, so the favorite set is collected for the whole view model lifetime and
     * reads as empty until preferences emit.
     */
    val favoriteIds: StateFlow<Set<Int>> = userPreferences.favoriteSeriesIds
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /**
     * Collection keeps running for 5 seconds after the last subscriber leaves, so a brief
     * unsubscribe doesn't restart the upstream preference flow.
     */
    val episodeProgress: StateFlow<Map<Int, Map<Int, Float>>> = userPreferences.seriesEpisodeProgressFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyMap())

    val lastEpisodeIndexes: StateFlow<Map<Int, Int>> = userPreferences.lastWatchedEpisodes
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyMap())

    /** Cast name to TMDB profile photo URL (FetchCastPhotosJob fills it). */
    internal val externalIds = MutableStateFlow<Map<String, String>>(emptyMap())
    val metadata: StateFlow<Map<String, String>> = externalIds.asStateFlow()

    /** The backdrop shown over the details: the series art, or a still the user picked. */
    internal val backdropFlow = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = backdropFlow.asStateFlow()

    /**
     * A non-null currentState must be Loaded. Any other state makes the cast fail inside the try,
     * and that error is swallowed, so nothing changes.
     */
    fun loadSeriesInfo(seriesId: Int, currentState: SeriesDetailUiState?) {
        viewModelScope.launch {
            // Without a loaded state to refresh, the full two-stage load runs.
            if (currentState == null) return@launch SeriesInfoLoader(this@SeriesDetailViewModel, seriesId)
            try {
                val info = repository.getSeriesInfo(seriesId)
                val hasEpisodes = info.episodes.values.any { it.isNotEmpty() }
                val currentHasEpisodes = (currentState as SeriesDetailUiState.Loaded)
                    .info.episodes.values.any { it.isNotEmpty() }
                // Don't replace a loaded episode list with an empty one
                if (hasEpisodes || !currentHasEpisodes) {
                    // For example, a fetched empty list with a current non-empty one is skipped. A
                    // fetched empty list with a current empty one is stored, which refreshes the
                    // other fields.
                    uiState.value = SeriesDetailUiState.Loaded(info)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
            }
        }
    }

    fun toggleFavorite(seriesId: Int) {
        // Launching in viewModelScope ties the toggle to this view model's lifetime.
        viewModelScope.launch { toggleFavoriteCoroutine(seriesId) }
    }

    fun selectBackdrop(url: String) {
        // Replaces any earlier pick. Collectors of backdropFlow get the new URL right away.
        backdropFlow.value = url
    }
}
