/*
 * Zero-argument callback that writes the index captured at construction into the shared
 * MutableIntState each time it runs, so repeated calls keep setting the same value.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IntStateSetter extends Lambda implements Function0 {
    public final int index;
    public final MutableIntState state;

    public IntStateSetter(MutableIntState state, int index) {
        super(0);
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setIntValue(index);
        return Unit.INSTANCE;
    }
}
