/*
 * Decides whether the favorites row counts as selected. A non-negative selected index wins, and
 * the row is selected only at index 0. For example, index 3 means not selected even when title is
 * favorites. With a negative index, the result falls back to whether title equals favorites.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesItemSelected extends Lambda implements Function0 {
    public final String title;
    public final MutableState<Integer> selectedIndex;

    public FavoritesItemSelected(MutableState<Integer> selectedIndex, String str) {
        super(0);
        this.title = str;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        // The state is read twice through readIntState, once for the sign check and once for the
        // comparison.
        if (LiveScreenKt.readIntState(this.selectedIndex) >= 0) {
            return Boolean.valueOf(LiveScreenKt.readIntState(this.selectedIndex) == 0);
        }
        return Boolean.valueOf(Intrinsics.areEqual(this.title, "favorites"));
    }
}
