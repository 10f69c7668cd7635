/*
 * Reports whether a fixed row index is the focused one, reading the shared focus state at each
 * call so the answer follows later focus moves without rebuilding.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class IsFocusedCheck extends Lambda implements Function0 {
    public final int $index;
    public final MutableState<Integer> $focusedIndex;

    public IsFocusedCheck(int i, MutableState<Integer> mutableState) {
        super(0);
        this.$index = i;
        this.$focusedIndex = mutableState;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.$index == LiveScreenKt.readIntState(this.$focusedIndex));
    }
}
