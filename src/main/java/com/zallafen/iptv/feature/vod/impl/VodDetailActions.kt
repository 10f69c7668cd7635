package com.zallafen.iptv.feature.vod.impl

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.loadSavedPosition

/** The heart on the detail screen: puts the movie in the favourites or takes it out. */
fun VodDetailViewModel.toggleFavorite(streamId: Int) {
    viewModelScope.launch { userPreferences.toggleFavoriteVod(streamId) }
}

/** Runs each time the detail screen starts again (back from the player): rereads the resume point. */
fun VodDetailViewModel.startCollectingPlayerFlows(streamId: Int) {
    loadSavedPosition(streamId)
}
