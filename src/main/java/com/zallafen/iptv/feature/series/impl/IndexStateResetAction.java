/*
 * Zero-argument action that sets a shared int state back to a value fixed at construction, for
 * example 0 when built with 0.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IndexStateResetAction extends Lambda implements Function0 {
    public final int index;
    public final MutableIntState focusedIndexState;

    public IndexStateResetAction(MutableIntState focusedIndexState, int zeroIndex) {
        super(0);
        this.index = zeroIndex;
        this.focusedIndexState = focusedIndexState;
    }

    @Override
    public final Object invoke() {
        // Static read whose value is not used.
        int baseIndex = SeriesConstants.baseIndex;
        // Each call writes the same stored value, so calls after the first leave the state as it
        // was.
        focusedIndexState.setIntValue(this.index);
        return Unit.INSTANCE;
    }
}
