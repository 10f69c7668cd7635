/*
 * Zero-argument lambda that returns the current value of the shared isExpanded state each time it
 * is called. Callers therefore see later changes rather than a value captured when the lambda was
 * built.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class ExpandedStateReader extends Lambda implements Function0 {

    public final MutableState<Boolean> isExpanded;

    public ExpandedStateReader(MutableState<Boolean> isExpanded) {
        super(0);
        this.isExpanded = isExpanded;
    }

    @Override
    public final Object invoke() {
        final MutableState<Boolean> it = isExpanded;
        RoundedCornerShape cornerShape = LiveScreenKt.cornerShape;
        return (boolean)Boolean.valueOf(it.getValue());
    }
}
