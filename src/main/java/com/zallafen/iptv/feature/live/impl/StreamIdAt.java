/*
 * Maps a list index to the id of the stream at that position in the captured Success state; an
 * index outside the streams list makes get throw.
 */
package com.zallafen.iptv.feature.live.impl;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class StreamIdAt extends Lambda implements Function1 {
    public final UiState.Success $state;

    public StreamIdAt(UiState.Success success) {
        super(1);
        this.$state = success;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        return Integer.valueOf(this.$state.getStreams().get(index).getId());
    }
}
