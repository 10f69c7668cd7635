package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import unnamed.i21;
import unnamed.jm0;
import unnamed.xi2;

/**
 * Enabled predicate for the Favorites entry. It follows the list's expanded flag.
 */
public final class FavoritesEnabled extends i21 implements jm0 {
    public final MutableState<Boolean> isExpanded;

    public FavoritesEnabled(MutableState<Boolean> state) {
        super(0);
        this.isExpanded = state;
    }

    @Override
    public final Object invoke() {
        xi2 unused = LiveScreen.cornerShape;
        // The flag is read at call time, so toggling isExpanded takes effect without rebuilding
        // this object.
        return Boolean.valueOf(this.isExpanded.getValue().booleanValue());
    }
}
