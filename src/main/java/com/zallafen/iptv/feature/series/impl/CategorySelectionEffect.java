/*
 * Applies a browse entry to the selected-category state when the entry names an ordinary category.
 * Entries of any other type, and special categories, leave the state unchanged.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.MutableState;

import unnamed.BrowseEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class CategorySelectionEffect extends Lambda implements Function0 {
    public final SeriesUiState repository;
    public final MutableState<String> selectedCategory;
    public final BrowseEntry selection;

    public CategorySelectionEffect(BrowseEntry selection, SeriesUiState repository, MutableState<String> mutableState) {
        super(0);
        this.selection = selection;
        this.repository = repository;
        this.selectedCategory = mutableState;
    }

    @Override
    public final Object invoke() {
        boolean isCategory = Intrinsics.areEqual(this.selection.type, "cat");
        SeriesUiState seriesListUiState = this.repository;
        BrowseEntry categorySelection = this.selection;
        if (isCategory) {
            String str = categorySelection.categoryId;
            // A null id, one of the three fixed ids, or an id that isReservedCategory flags for
            // the current ui state stops here. For example, type cat with id 12, not reserved,
            // sets the category to 12.
            if (str == null || CollectionsKt.listOf(new String[]{"favorites", "recently", "latest"}).contains(str) || SeriesScreenKt.isReservedCategory(seriesListUiState, str)) {
                return Unit.INSTANCE;
            }
            this.selectedCategory.setValue(str);
        }
        return Unit.INSTANCE;
    }
}
