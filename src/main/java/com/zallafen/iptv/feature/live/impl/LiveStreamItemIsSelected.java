/*
 * Predicate for whether a channel row is the selected one. It compares the row index fixed at
 * construction with the index in the shared state. The state is read on each call, so the result
 * follows later selection changes.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LiveStreamItemIsSelected extends Lambda implements Function0 {
    public final int index;
    public final MutableState<Integer> selectedIdState;

    public LiveStreamItemIsSelected(int i, MutableState<Integer> selectedIdState) {
        super(0);
        this.index = i;
        this.selectedIdState = selectedIdState;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.index == LiveScreenKt.readIntState(this.selectedIdState));
    }
}
