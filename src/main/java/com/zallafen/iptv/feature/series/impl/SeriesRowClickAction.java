/*
 * Zero-argument click handler for one list row: it marks that row as focused, shows the details,
 * and reports the clicked series id to onSeriesClick.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.Series;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SeriesRowClickAction extends Lambda implements Function0 {
    public final int index;
    public final Function1<Integer, Unit> onSeriesClick;
    public final List<Series> series;
    public final MutableIntState focusedIndex;
    public final MutableState<Boolean> detailsVisible;

    public SeriesRowClickAction(int index, Function1<? super Integer, Unit> onSeriesClick, List<Series> series,
            MutableIntState focusedIndex, MutableState<Boolean> detailsVisible) {
        super(0);
        this.index = index;
        this.onSeriesClick = (Function1<Integer, Unit>) onSeriesClick;
        this.series = series;
        this.focusedIndex = focusedIndex;
        this.detailsVisible = detailsVisible;
    }

    @Override
    public final Object invoke() {
        // State is written before the callback runs, so the callback already sees the new focused
        // index and visible details. The id is read from series at click time, so index must still
        // be a valid position in that list.
        focusedIndex.setIntValue(index);
        detailsVisible.setValue(Boolean.TRUE);
        onSeriesClick.invoke(series.get(index).getId());
        return Unit.INSTANCE;
    }
}
