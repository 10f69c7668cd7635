/*
 * Toggles the favorite mark of one stream when invoked, passing the stream's id to the view model;
 * the stream is captured at construction, so the toggle always targets that stream.
 */
package com.zallafen.iptv.feature.live.impl;

import com.zallafen.iptv.core.model.LiveStream;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ChannelToggleAction extends Lambda implements Function0 {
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
        return Unit.INSTANCE;
    }
}
