package com.zallafen.iptv.feature.live.impl;

import com.zallafen.iptv.core.model.LiveStream;

import unnamed.i21;
import unnamed.jm0;
import unnamed.xe3;

/**
 * Toggles the favorite for the captured stream id. Because it goes by id, a reordered list never
 * makes it hit a different channel.
 */
public final class ChannelToggleAction extends i21 implements jm0 {
    public final LiveViewModel $viewModel;
    public final LiveStream $stream;

    public ChannelToggleAction(LiveViewModel liveViewModel, LiveStream liveStream) {
        super(0);
        this.$viewModel = liveViewModel;
        this.$stream = liveStream;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.toggleFavorite(this.$stream.getId());
        return xe3.ulov;
    }
}
