/*
 * Click handler for the favorites row. It marks the row as selected, then delegates the category
 * switch to LiveScreenKt.handleCategoryClick. It holds references to the screen's shared state
 * holders and callbacks, so writes made through them are seen wherever the same states are read.
 * The order is fixed: the selected index and expanded flag are written first, then the shared
 * handler runs with index 0.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.LiveStream;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;

public final class FavoritesOnClick extends Lambda implements Function0 {
    /**
     * Same state object that FavoritesItemSelected reads, so writing 0 here makes the favorites
     * row report itself as selected.
     */
    public final MutableState<Integer> selectedIndex;
    public final MutableState<Boolean> isExpanded;
    public final Function1<String, Unit> onSelectCategory;
    public final UiState.Success source;
    public final MutableState<String> query;
    public final CoroutineScope scope;
    public final MutableState<Integer> pageIndex;
    public final MutableState<Integer> sortMode;
    public final MutableState<List<LiveStream>> streams;
    public final MutableState<String> errorText;
    public final FocusRequester listState;
    public final MutableState<Boolean> isCategoryActive;
    public final MutableState<Boolean> isStreamsLoading;
    public final MutableState<String> lastCategoryName;
    public final MutableState<String> lastSearch;
    public final MutableState<Boolean> hideFavorites;

    public FavoritesOnClick(MutableState<Integer> selectedIndex, MutableState<Boolean> isExpanded,
            Function1<? super String, Unit> function1, UiState.Success channelListState,
            MutableState<String> query, CoroutineScope coroutineScope,
            MutableState<Integer> pageIndex, MutableState<Integer> sortMode,
            MutableState<List<LiveStream>> streams, MutableState<String> errorText,
            FocusRequester listState, MutableState<Boolean> isCategoryActive,
            MutableState<Boolean> isStreamsLoading, MutableState<String> lastCategoryName,
            MutableState<String> lastSearch, MutableState<Boolean> hideFavorites) {
        super(0);
        this.selectedIndex = selectedIndex;
        this.isExpanded = isExpanded;
        this.onSelectCategory = (Function1<String, Unit>) function1;
        this.source = channelListState;
        this.query = query;
        this.scope = coroutineScope;
        this.pageIndex = pageIndex;
        this.sortMode = sortMode;
        this.streams = streams;
        this.errorText = errorText;
        this.listState = listState;
        this.isCategoryActive = isCategoryActive;
        this.isStreamsLoading = isStreamsLoading;
        this.lastCategoryName = lastCategoryName;
        this.lastSearch = lastSearch;
        this.hideFavorites = hideFavorites;
    }

    @Override
    public final Object invoke() {
        // Index 0 is the favorites slot, matching FavoritesItemSelected, which treats index 0 as
        // selected.
        LiveScreenKt.writeIntState(0, this.selectedIndex);
        // Written before handleCategoryClick runs, so any read of this flag inside that call
        // already sees true.
        LiveScreenKt.setFlagState(this.isExpanded, true);
        // The trailing 0 is the category index, the same slot written to selectedIndex above.
        // isExpanded and listState are passed in a different order than they are declared here, so
        // check parameter positions when editing this call.
        LiveScreenKt.handleCategoryClick(
                this.onSelectCategory,
                this.source,
                this.query,
                this.scope,
                this.pageIndex,
                this.sortMode,
                this.streams,
                this.errorText,
                this.isExpanded,
                this.listState,
                this.isCategoryActive,
                this.isStreamsLoading,
                this.lastCategoryName,
                this.lastSearch,
                this.hideFavorites,
                0
        );
        return Unit.INSTANCE;
    }
}
