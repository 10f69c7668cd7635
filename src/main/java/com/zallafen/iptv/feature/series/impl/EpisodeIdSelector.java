/*
 * Maps an Episode to its id; the shared INSTANCE serves wherever a one-argument function over
 * episodes is expected.
 */
package com.zallafen.iptv.feature.series.impl;

import com.zallafen.iptv.core.model.Episode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EpisodeIdSelector extends Lambda implements Function1 {
    public static final EpisodeIdSelector INSTANCE = new EpisodeIdSelector(1);

    public EpisodeIdSelector(int i) {
        super(i);
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        // A non-Episode argument fails the cast, and null fails the check below.
        Episode it = (Episode) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getId();
    }
}
