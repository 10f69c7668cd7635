/*
 * Zero-argument action bound to one item position. When invoked, it records index as the selected
 * position, then passes every captured state holder, the scope, the grid state and both focus
 * requesters to VodScreenKt.onItemClick, together with index and false. The captured references
 * are stored once at construction and passed on unchanged, so each call works on whatever those
 * holders contain at that moment.
 */
package com.zallafen.iptv.feature.vod.impl;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Function0;
import unnamed.Function1;
import unnamed.FocusRequester;
import unnamed.LambdaBase;
import unnamed.LazyGridState;
import unnamed.SearchResult;
import unnamed.Unit;

public final class VodReloadAction extends LambdaBase implements Function0 {
    public final int $index;
    public final MutableIntState $selectedIndex$delegate;
    public final List<SearchResult> $searchResults;
    public final Function0<Unit> $onDismiss;
    public final Function1<String, Unit> $onQueryChanged;
    public final MutableState<String> $searchQuery$delegate;
    public final MutableState<Boolean> $isLoading$delegate;
    public final MutableState<String> $errorMessage$delegate;
    public final MutableState<String> $title$delegate;
    public final MutableState<String> $subtitle$delegate;
    public final MutableState<Boolean> $isRefreshing$delegate;
    public final CoroutineScope $scope;
    public final LazyGridState $lazyListState;
    public final MutableIntState $page$delegate;
    public final FocusRequester $onSelect;
    public final FocusRequester $onRetry;

    /**
     * Arguments must come in exactly this order. Each one is stored in its matching field and
     * later forwarded to onItemClick in a different order, and swapping two MutableState<String>
     * arguments would still compile.
     */
    public VodReloadAction(int i, MutableIntState mutableIntState, List<SearchResult> list, Function0<Unit> function0, Function1<? super String, Unit> function1, MutableState<String> mutableState, MutableState<Boolean> mutableState2, MutableState<String> mutableState3, MutableState<String> mutableState4, MutableState<String> mutableState5, MutableState<Boolean> mutableState6, CoroutineScope coroutineScope, LazyGridState lazyGridState, MutableIntState mutableIntState2, FocusRequester focusRequester, FocusRequester focusRequester2) {
        super(0);
        this.$index = i;
        this.$selectedIndex$delegate = mutableIntState;
        this.$searchResults = list;
        this.$onDismiss = function0;
        // Narrowing Function1<? super String, Unit> to Function1<String, Unit> is sound, because a
        // function that accepts any supertype of String also accepts a String.
        this.$onQueryChanged = (Function1<String, Unit>) function1;
        this.$searchQuery$delegate = mutableState;
        this.$isLoading$delegate = mutableState2;
        this.$errorMessage$delegate = mutableState3;
        this.$title$delegate = mutableState4;
        this.$subtitle$delegate = mutableState5;
        this.$isRefreshing$delegate = mutableState6;
        this.$scope = coroutineScope;
        this.$lazyListState = lazyGridState;
        this.$page$delegate = mutableIntState2;
        this.$onSelect = focusRequester;
        this.$onRetry = focusRequester2;
    }

    @Override
    public final Object invoke() {
        int index = this.$index;
        // The selection is written before onItemClick runs, so the selected index already holds
        // this item's position when the shared handler executes.
        this.$selectedIndex$delegate.setIntValue(index);
        VodScreenKt.onItemClick(this.$searchResults, this.$onDismiss, this.$onQueryChanged, this.$searchQuery$delegate, this.$isLoading$delegate, this.$errorMessage$delegate, this.$title$delegate, this.$subtitle$delegate, this.$isRefreshing$delegate, this.$scope, this.$lazyListState, this.$page$delegate, this.$onSelect, this.$onRetry, index, false);
        // Function0 must return an object, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }
}
