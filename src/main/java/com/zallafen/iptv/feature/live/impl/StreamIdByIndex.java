package com.zallafen.iptv.feature.live.impl;

import unnamed.i21;
import unnamed.lm0;

/**
 * Maps a list position to the id of the stream at that position in the captured state.
 */
public final class StreamIdByIndex extends i21 implements lm0 {
    public final UiState.ChannelListState source;

    public StreamIdByIndex(UiState.ChannelListState channelListState) {
        super(1);
        this.source = channelListState;
    }

    @Override
    public final Object invoke(Object o) {
        // The index must be within source.streams. No bounds check is done here.
        int it = ((Number) o).intValue();
        return this.source.streams.get(it).getId();
    }
}
