/*
 * Maps a position in the captured episode list to that episode's id. Each call reads the list as
 * it is at that moment, and an out-of-range position makes get throw.
 */
package com.zallafen.iptv.feature.series.impl;

import com.zallafen.iptv.core.model.Episode;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EpisodeIdByIndex extends Lambda implements Function1 {
    public final List<Episode> episodes;

    public EpisodeIdByIndex(List<Episode> list) {
        super(1);
        this.episodes = list;
    }

    @Override
    public final Object invoke(Object num) {
        int episodeIndex = ((Number) num).intValue();
        return this.episodes.get(episodeIndex).getId();
    }
}
