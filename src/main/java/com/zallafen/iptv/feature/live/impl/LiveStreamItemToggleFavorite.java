/*
 * Favorite action for one channel row. It holds the row's stream and the view model, and on each
 * call passes the stream id to LiveViewModel.toggleFavorite. LiveStreamItem builds a new one on
 * every composition, so it refers to that row's current stream.
 */
package com.zallafen.iptv.feature.live.impl;

import com.zallafen.iptv.core.model.LiveStream;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LiveStreamItemToggleFavorite extends Lambda implements Function0 {
    public final LiveViewModel viewModel;
    public final LiveStream stream;

    public LiveStreamItemToggleFavorite(LiveViewModel liveViewModel, LiveStream liveStream) {
        super(0);
        this.viewModel = liveViewModel;
        this.stream = liveStream;
    }

    @Override
    public final Object invoke() {
        this.viewModel.toggleFavorite(this.stream.getId());
        return Unit.INSTANCE;
    }
}
