/*
 * Loads a series for the detail screen in two stages, writing results straight into the view
 * model's flows. The basic series comes first so a cover backdrop can appear early, and its
 * failure is ignored. Full info then moves uiState from Loading to Loaded or Error, replaces the
 * backdrop and, when cast text exists, starts a cast photo fetch.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.FetchCastPhotosJob

suspend fun SeriesInfoLoader(viewModel: SeriesDetailViewModel, seriesId: Int) {
            // Primero cargar la serie básica para mostrar el backdrop
            try {
                val series = viewModel.repository.getSeriesById(seriesId)
                series?.let {
                    // A blank or missing cover sets the backdrop to null rather than an empty
                    // string.
                    viewModel.backdropFlow.value = it.cover?.takeIf { c -> c.isNotBlank() }
                }
            } catch (e: Exception) {
                // Ignorar error parcial
            }

            viewModel.uiState.value = SeriesDetailUiState.Loading
            try {
                val seriesInfo = viewModel.repository.getSeriesInfo(seriesId)
                viewModel.uiState.value = SeriesDetailUiState.Loaded(seriesInfo)
                viewModel.loadedSeriesId = seriesId
                // Actualizar backdrop con la info completa
                viewModel.backdropFlow.value = seriesInfo.details.backdrop?.takeIf { it.isNotBlank() }
                    ?: seriesInfo.details.cover?.takeIf { it.isNotBlank() }
                if (!seriesInfo.details.cast.isNullOrBlank()) {
                    val castString = seriesInfo.details.cast
                    // Launched in viewModelScope, so this loader returns without waiting for the
                    // cast fetch, and the fetch follows the view model's lifetime.
                    viewModel.viewModelScope.launch { FetchCastPhotosJob(viewModel, this, castString).run() }
                }
            } catch (e: Exception) {
                // Any exception from getSeriesInfo, or from the state updates after it, ends in
                // the Error state.
                viewModel.uiState.value = SeriesDetailUiState.Error()
            }
        }
