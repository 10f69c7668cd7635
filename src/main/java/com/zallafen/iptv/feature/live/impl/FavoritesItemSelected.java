package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import unnamed.i21;
import unnamed.jm0;
import unnamed.qz0;

/**
 * Decides whether the Favorites entry is highlighted.
 */
public final class FavoritesItemSelected extends i21 implements jm0 {
    public final String title;
    public final MutableState<Integer> selectedIndex;

    public FavoritesItemSelected(MutableState<Integer> selectedIndex, String str) {
        super(0);
        this.title = str;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        // A non-negative index decides alone: only 0 selects Favorites, so 3 gives false.
        if (LiveScreen.readIntState3(this.selectedIndex) >= 0) {
            return Boolean.valueOf(LiveScreen.readIntState3(this.selectedIndex) == 0);
        }
        // A negative index, such as -1, falls back to an exact, case-sensitive title match against
        // "favorites".
        return Boolean.valueOf(qz0.ulov(this.title, "favorites"));
    }
}
