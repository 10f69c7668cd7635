/*
 * Zero-argument click callback for one episode. It passes the episode's id to the view model's
 * playEpisodeFromList, then calls setBoolState with false for the shared visibility state,
 * matching what EpisodeKeyHandler does on a confirm key.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.Episode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PlayEpisodeAction extends Lambda implements Function0 {
    public final SeriesPlayerViewModel viewModel;
    public final Episode episode;
    public final MutableState<Boolean> visibleState;

    public PlayEpisodeAction(SeriesPlayerViewModel viewModel, Episode episode, MutableState<Boolean> visibleState) {
        super(0);
        this.viewModel = viewModel;
        this.episode = episode;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        int id = episode.getId();
        viewModel.playEpisodeFromList(id);
        SeriesPlayerScreenKt.setBoolState(visibleState, false);
        return Unit.INSTANCE;
    }
}
