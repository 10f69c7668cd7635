package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import unnamed.i21;
import unnamed.jm0;
import unnamed.xi2;

/**
 * Returns the negation of the wrapped flag. The flag is read on every call, which is why one
 * remembered instance stays current.
 */
public final class InverseFlagState extends i21 implements jm0 {
    public final MutableState<Boolean> this_run;

    public InverseFlagState(MutableState<Boolean> mutableState) {
        super(0);
        this.this_run = mutableState;
    }

    @Override
    public final Object invoke() {
        xi2 cornerShape = LiveScreen.cornerShape;
        return Boolean.valueOf(!this.this_run.getValue().booleanValue());
    }
}
