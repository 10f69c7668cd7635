package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import unnamed.i21;
import unnamed.jm0;

/**
 * True only while the focused index equals this row's index. The focused index is read on each
 * call, so focus moves are seen without a new instance.
 */
public final class IsFocusedCheck extends i21 implements jm0 {
    public final int $index;
    public final MutableState<Integer> $focusedIndex;

    public IsFocusedCheck(int i, MutableState<Integer> mutableState) {
        super(0);
        this.$index = i;
        this.$focusedIndex = mutableState;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.$index == LiveScreen.readIntState2(this.$focusedIndex));
    }
}
