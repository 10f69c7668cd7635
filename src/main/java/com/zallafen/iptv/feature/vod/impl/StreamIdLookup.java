/*
 * Maps a position in the captured stream list to the id of the stream at that position, returned
 * as a boxed Integer.
 */
package com.zallafen.iptv.feature.vod.impl;

import com.zallafen.iptv.core.model.VodStream;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StreamIdLookup extends Lambda implements Function1 {
    public final List<VodStream> $streams;

    public StreamIdLookup(List<VodStream> list) {
        super(1);
        this.$streams = list;
    }

    @Override
    public final Object invoke(Object it) {
        // The argument must be a Number whose int value lies in 0 until size, because List.get
        // throws for any other index.
        return Integer.valueOf(this.$streams.get(((Number) it).intValue()).getId());
    }
}
