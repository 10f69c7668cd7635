package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import unnamed.i21;
import unnamed.jm0;

/**
 * Reports whether this row's index is the one held in selectedIdState.
 */
public final class LiveStreamItemIsSelected extends i21 implements jm0 {
    public final int index;
    public final MutableState<Integer> selectedIdState;

    public LiveStreamItemIsSelected(int i, MutableState<Integer> selectedIdState) {
        super(0);
        this.index = i;
        this.selectedIdState = selectedIdState;
    }

    @Override
    public final Object invoke() {
        // The state is read at call time, so the answer follows later changes without rebuilding
        // this object.
        return Boolean.valueOf(this.index == LiveScreen.readIntState(this.selectedIdState));
    }
}
