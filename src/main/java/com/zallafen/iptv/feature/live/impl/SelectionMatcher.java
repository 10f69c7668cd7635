/*
 * Decides whether a category row counts as the current one. While the value readIntState returns
 * for focusedIndex is non-negative, the row matches when that value equals its one-based position
 * index + 1. Otherwise it matches when the category id equals initialCategoryId.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.Category;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionMatcher extends Lambda implements Function0 {

    public SelectionMatcher(int index, Category category, String initialCategoryId, MutableState<Integer> focusedIndex) {
        super(0);
        this.index = index;
        this.category = category;
        this.initialCategoryId = initialCategoryId;
        this.focusedIndex = focusedIndex;
    }

    public final int index;
    public final Category category;
    public final String initialCategoryId;
    public final MutableState<Integer> focusedIndex;

    @Override
    public final Object invoke() {
        // Example: a focused value of 3 matches the row with index 2, while -1 falls back to the
        // id comparison, where areEqual also counts two null ids as equal.
        return (LiveScreenKt.readIntState(focusedIndex) >= 0)
                ? LiveScreenKt.readIntState(focusedIndex) == index + 1
                : Intrinsics.areEqual(category.getId(), initialCategoryId);
    }
}
