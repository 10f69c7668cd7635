/*
 * Supplies the negation of a boolean state on demand. Each call reads the current value, so a
 * false flag yields true and a true flag yields false, and nothing is cached between calls.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class InverseFlagState extends Lambda implements Function0 {
    public final MutableState<Boolean> this_run;

    public InverseFlagState(MutableState<Boolean> mutableState) {
        super(0);
        this.this_run = mutableState;
    }

    @Override
    public final Object invoke() {
        RoundedCornerShape cornerShape = LiveScreenKt.cornerShape;
        return Boolean.valueOf(!this.this_run.getValue().booleanValue());
    }
}
