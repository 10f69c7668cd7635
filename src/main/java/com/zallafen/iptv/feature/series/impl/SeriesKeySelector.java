/*
 * Stateless two-argument function that takes a position and a Series and returns the series id.
 * The position is cast to Number and then ignored, so an item's result never depends on where it
 * sits. A single shared INSTANCE serves all callers.
 */
package com.zallafen.iptv.feature.series.impl;

import com.zallafen.iptv.core.model.Series;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeriesKeySelector extends Lambda implements Function2 {
    public static final SeriesKeySelector INSTANCE = new SeriesKeySelector(2);

    @Override
    public final Object invoke(Object index, Object item) {
        ((Number) index).intValue();
        Series item2 = (Series) item;
        Intrinsics.checkNotNullParameter(item2, "item");
        return item2.getId();
    }

    public SeriesKeySelector(int arity) {
        super(arity);
    }
}
