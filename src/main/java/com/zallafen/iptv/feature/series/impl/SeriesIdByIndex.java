/*
 * Maps a position in the captured series list to that series' id. The list is read on each call,
 * and a position outside it makes get throw.
 */
package com.zallafen.iptv.feature.series.impl;

import com.zallafen.iptv.core.model.Series;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SeriesIdByIndex extends Lambda implements Function1 {
    public final List<Series> series;

    public SeriesIdByIndex(List<Series> list) {
        super(1);
        this.series = list;
    }

    @Override
    public final Object invoke(Object num) {
        int index = ((Number) num).intValue();
        return this.series.get(index).getId();
    }
}
