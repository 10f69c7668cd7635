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

@HiltViewModel
class SeriesDetailViewModel @Inject constructor(
    private val seriesRepository: SeriesRepository,
    val userPreferences: UserPreferences,
    private val tmdbApiService: TmdbApiService,
    private val firebaseConfigManager: FirebaseRefresher,
) : ViewModel() {
    private var retryCount = 0

    private val _seriesDetailState = MutableStateFlow<SeriesDetailUiState>(SeriesDetailUiState.SeriesDetailLoading)
    val seriesDetailState: StateFlow<SeriesDetailUiState> = _seriesDetailState.asStateFlow()

    /**
     * Eagerly starts collecting when the ViewModel is created and keeps the set current for its
     * whole lifetime.
     */
    val watchListIds: StateFlow<Set<Int>> = userPreferences.favoriteSeriesIds
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /**
     * WhileSubscribed(5000L) keeps the upstream running for 5 seconds after the last collector
     * leaves, so a brief resubscribe does not restart it.
     */
    val episodeProgress: StateFlow<Map<Int, Map<Int, Float>>> = userPreferences.seriesEpisodeProgressFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyMap())

    val lastWatchedEpisodes: StateFlow<Map<Int, Int>> = userPreferences.lastWatchedEpisodes
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyMap())

    private val _externalIds = MutableStateFlow<Map<String, String>>(emptyMap())
    val externalIds: StateFlow<Map<String, String>> = _externalIds.asStateFlow()

    private val _trailerKey = MutableStateFlow<String?>(null)
    val trailerKey: StateFlow<String?> = _trailerKey.asStateFlow()

    /**
     * The state is read before launching, so the empty-list check compares against what was shown
     * when the call was made.
     */
    fun loadSeriesInfo(seriesId: Int) {
        val currentState = _seriesDetailState.value
        viewModelScope.launch {
            try {
                val info = seriesRepository.getSeriesInfo(seriesId)
                val hasEpisodes = info.episodes.values.any { it.isNotEmpty() }
                val currentHasEpisodes = (currentState as SeriesDetailUiState.SeriesDetailLoaded)
                    .seriesInfo.episodes.values.any { it.isNotEmpty() }
                // Don't replace a loaded episode list with an empty one
                if (hasEpisodes || !currentHasEpisodes) {
                    _seriesDetailState.value = SeriesDetailUiState.SeriesDetailLoaded(info)
                }
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation is not swallowed by the general catch below.
                throw e
            } catch (_: Exception) {
            }
        }
    }
}
