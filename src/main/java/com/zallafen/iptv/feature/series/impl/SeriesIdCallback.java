/*
 * A no-argument callback that passes its series' id to onSelected when invoked and returns Unit.
 */
package com.zallafen.iptv.feature.series.impl;

import com.zallafen.iptv.core.model.Series;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SeriesIdCallback extends Lambda implements Function0 {
    public final Function1<Integer, Unit> onSelected;
    public final Series series;

    public SeriesIdCallback(Function1<? super Integer, Unit> function1, Series series) {
        super(0);
        this.onSelected = (Function1<Integer, Unit>) function1;
        this.series = series;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        // The id is read at invoke time, so onSelected gets whatever getId returns at that moment.
        this.onSelected.invoke(this.series.getId());
        return Unit.INSTANCE;
    }
}
