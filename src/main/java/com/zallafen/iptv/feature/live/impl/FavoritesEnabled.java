/*
 * Function that returns the current value of a shared expanded flag. It reads the state on each
 * call rather than keeping a copy, so callers see later changes. FavoritesItem remembers one
 * instance and passes it as the enabled check.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class FavoritesEnabled extends Lambda implements Function0 {
    public final MutableState<Boolean> isExpanded;

    public FavoritesEnabled(MutableState<Boolean> state) {
        super(0);
        this.isExpanded = state;
    }

    @Override
    public final Object invoke() {
        RoundedCornerShape unused = LiveScreenKt.cornerShape;
        return Boolean.valueOf(this.isExpanded.getValue().booleanValue());
    }
}
