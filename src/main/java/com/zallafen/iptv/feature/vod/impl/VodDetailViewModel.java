/*
 * Holds the state of a VOD detail screen as a set of StateFlows, and keeps the four injected
 * services as fields. Each writable MutableStateFlow is paired with a read-only StateFlow made by
 * asStateFlow. Observers collect the read-only view, while writers go through the mutable flow.
 * Favorite ids are the exception: nothing here writes them, and they mirror
 * userPreferences.favoriteVodIds instead. Every flow gets a fixed default in the constructor, so a
 * collector always has a value to read before any loading runs.
 */
package com.zallafen.iptv.feature.vod.impl;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zallafen.iptv.core.network.TmdbApiService;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.FirebaseRefresher;
import unnamed.UserPreferences;
import unnamed.VodRepository;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class VodDetailViewModel extends ViewModel {
    public final VodRepository vodRepository;

    public final UserPreferences userPreferences;

    public final TmdbApiService tmdbApiService;

    public final FirebaseRefresher firebaseConfigManager;

    /**
     * Writable source behind uiState. It stays at VodDetailUiState.Loading until something
     * replaces it.
     */
    public final MutableStateFlow<VodDetailUiState> uiStateFlow;

    public final StateFlow<VodDetailUiState> uiState;

    public final MutableStateFlow<Map<String, String>> castPhotosFlow;

    public final StateFlow<Map<String, String>> castPhotos;

    public final MutableStateFlow<String> primaryPhotoUrlFlow;

    public final StateFlow<String> primaryPhotoUrl;

    public final StateFlow<Set<Integer>> favoriteIds;

    public final MutableStateFlow<Long> lastUpdatedMillisFlow;

    public final StateFlow<Long> lastUpdatedMillis;

    public final MutableStateFlow<Float> playbackProgressFlow;

    public final StateFlow<Float> playbackProgress;

    @Inject
    public VodDetailViewModel(VodRepository vodRepository, UserPreferences userPreferences,
            TmdbApiService tmdbApiService, FirebaseRefresher firebaseConfigManager) {
        super();
        // The null checks run before any field is assigned, so a missing dependency fails
        // construction instead of leaving a half-built object.
        Intrinsics.checkNotNullParameter(vodRepository, "vodRepository");
        Intrinsics.checkNotNullParameter(userPreferences, "userPreferences");
        Intrinsics.checkNotNullParameter(tmdbApiService, "tmdbApiService");
        Intrinsics.checkNotNullParameter(firebaseConfigManager, "firebaseConfigManager");
        this.vodRepository = vodRepository;
        this.userPreferences = userPreferences;
        this.tmdbApiService = tmdbApiService;
        this.firebaseConfigManager = firebaseConfigManager;
        this.uiStateFlow = StateFlowKt.MutableStateFlow(VodDetailUiState.Loading.INSTANCE);
        this.uiState = FlowKt.asStateFlow(this.uiStateFlow);
        this.castPhotosFlow = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        this.castPhotos = FlowKt.asStateFlow(this.castPhotosFlow);
        this.primaryPhotoUrlFlow = StateFlowKt.MutableStateFlow("");
        this.primaryPhotoUrl = FlowKt.asStateFlow(this.primaryPhotoUrlFlow);
        // stateIn with Eagerly starts collecting favoriteVodIds in the view model scope as soon as
        // the object is constructed, and keeps collecting until that scope ends. Until the first
        // emission arrives, readers get the empty set.
        this.favoriteIds = FlowKt.stateIn(userPreferences.favoriteVodIds, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), SetsKt.emptySet());
        // Both this flow and playbackProgressFlow start at zero (0L and 0.0F), and readers see
        // zero until a value is written.
        this.lastUpdatedMillisFlow = StateFlowKt.MutableStateFlow(Long.valueOf(0L));
        this.lastUpdatedMillis = FlowKt.asStateFlow(this.lastUpdatedMillisFlow);
        this.playbackProgressFlow = StateFlowKt.MutableStateFlow(Float.valueOf(0.0F));
        this.playbackProgress = FlowKt.asStateFlow(this.playbackProgressFlow);
    }
}
