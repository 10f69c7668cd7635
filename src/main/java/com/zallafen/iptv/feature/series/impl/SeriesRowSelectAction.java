/*
 * Zero-argument select handler for one list row: it stores the row's position in selectedIndex and
 * passes the Series at that position to onSeriesSelected.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.MutableIntState;

import com.zallafen.iptv.core.model.Series;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SeriesRowSelectAction extends Lambda implements Function0 {
    public final int index;
    public final Function1<Series, Unit> onSeriesSelected;
    public final List<Series> series;
    public final MutableIntState selectedIndex;

    public SeriesRowSelectAction(int index, Function1<? super Series, Unit> onSeriesSelected, List<Series> series,
            MutableIntState selectedIndex) {
        super(0);
        this.index = index;
        this.onSeriesSelected = (Function1<Series, Unit>) onSeriesSelected;
        this.series = series;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        // selectedIndex is updated before the callback runs. The Series is fetched only when this
        // is invoked, so if the list has shrunk below index, get throws before the callback is
        // reached.
        selectedIndex.setIntValue(index);
        onSeriesSelected.invoke(series.get(index));
        return Unit.INSTANCE;
    }
}
