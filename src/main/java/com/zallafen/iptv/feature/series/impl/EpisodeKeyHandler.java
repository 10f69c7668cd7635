/*
 * Key-event callback for one episode entry. A confirm key press passes the episode's id to the
 * view model's playEpisodeFromList, then calls setBoolState with false for the shared
 * visibility state, which is the same effect PlayEpisodeAction has.
 */
package com.zallafen.iptv.feature.series.impl;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.Episode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EpisodeKeyHandler extends Lambda implements Function1 {
    public final SeriesPlayerViewModel viewModel;
    public final Episode episode;
    public final MutableState<Boolean> visibleState;

    public EpisodeKeyHandler(SeriesPlayerViewModel viewModel, Episode episode, MutableState<Boolean> visibleState) {
        super(1);
        this.viewModel = viewModel;
        this.episode = episode;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        Intrinsics.checkNotNullParameter(event, "event");
        // DPAD_CENTER (23) or ENTER (66), first key-down only
        if ((event.getKeyCode() == 23 || event.getKeyCode() == 66) && event.getAction() == 0 && event.getRepeatCount() == 0) {
            int id = episode.getId();
            viewModel.playEpisodeFromList(id);
            SeriesPlayerScreenKt.setBoolState(visibleState, false);
            // True reports the event as handled; any other key or action returns false so the
            // event can propagate.
            return true;
        }
        return false;
    }
}
