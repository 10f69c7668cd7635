/*
 * Click handler for one row of the channel guide. It moves focus to the row's index, hides the
 * overlay, asks the view model to play the row's stream and then hides the sidebar. The states and
 * the stream are captured at construction, so the click acts on the row as it was when the handler
 * was built.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.LiveStream;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ChannelClickAction extends Lambda implements Function0 {
    public final int $index;
    public final MutableState<Integer> $focusedIndex;
    public final LiveStream $stream;
    public final MutableState<Boolean> $overlayVisible;
    public final LiveViewModel $viewModel;
    public final MutableState<Boolean> $sidebarVisible;

    public ChannelClickAction(int i, LiveViewModel liveViewModel, LiveStream liveStream, MutableState<Integer> mutableState, MutableState<Boolean> mutableState2, MutableState<Boolean> mutableState3) {
        super(0);
        this.$index = i;
        this.$viewModel = liveViewModel;
        this.$stream = liveStream;
        this.$focusedIndex = mutableState;
        this.$overlayVisible = mutableState2;
        this.$sidebarVisible = mutableState3;
    }

    @Override
    public final Object invoke() {
        LiveScreenKt.writeIntState(this.$index, this.$focusedIndex);
        LiveScreenKt.setFlagState(this.$overlayVisible, false);
        // Playback is requested by stream id, not by list index.
        this.$viewModel.playChannel(this.$stream.getId());
        LiveScreenKt.setFlagState(this.$sidebarVisible, false);
        return Unit.INSTANCE;
    }
}
