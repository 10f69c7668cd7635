/*
 * Zero-argument action that sets an index state to a fixed value and then reloads the series view
 * through SeriesScreenKt.reloadSeries. It passes every captured state, the scope, the data source
 * and both requesters, along with that value and false. All fields are captured references that
 * the action does not own, and the action itself writes only index, leaving any other change to
 * reloadSeries.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import unnamed.BrowseEntry;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SeriesLoadResetAction extends Lambda implements Function0 {
    /**
     * Despite its name this is a plain int fixed at construction, not a state; the same value is
     * written into index and also passed to reloadSeries.
     */
    public final int selectedIndexState;
    public final MutableIntState index;
    public final List<BrowseEntry> seriesList;
    public final Function0<Unit> onReload;
    public final Function1<String, Unit> onQuery;
    public final MutableState<String> searchText;
    public final MutableState<Boolean> searchActive;
    public final MutableState<String> category;
    public final MutableState<String> title;
    public final MutableState<String> subtitle;
    public final MutableState<Boolean> loading;
    public final CoroutineScope scope;
    public final LazyGridState dataSource;
    public final MutableIntState page;
    public final FocusRequester listFocusRequester;
    public final FocusRequester filterFocusRequester;

    public SeriesLoadResetAction(int selectedIndexState, MutableIntState index, List<BrowseEntry> seriesList, Function0<Unit> onReload, Function1<? super String, Unit> onQuery, MutableState<String> searchText, MutableState<Boolean> searchActive, MutableState<String> category, MutableState<String> title, MutableState<String> subtitle, MutableState<Boolean> loading, CoroutineScope scope, LazyGridState dataSource, MutableIntState page, FocusRequester listFocusRequester, FocusRequester filterFocusRequester) {
        super(0);
        this.selectedIndexState = selectedIndexState;
        this.index = index;
        this.seriesList = seriesList;
        this.onReload = onReload;
        // The callback is stored under the narrower String type; a function that accepts a
        // supertype of String can take any String it is given.
        this.onQuery = (Function1<String, Unit>) onQuery;
        this.searchText = searchText;
        this.searchActive = searchActive;
        this.category = category;
        this.title = title;
        this.subtitle = subtitle;
        this.loading = loading;
        this.scope = scope;
        this.dataSource = dataSource;
        this.page = page;
        this.listFocusRequester = listFocusRequester;
        this.filterFocusRequester = filterFocusRequester;
    }

    @Override
    public final Object invoke() {
        // The index state is written before reloadSeries runs, so it already holds the new value
        // when the reload starts.
        this.index.setIntValue(this.selectedIndexState);
        SeriesScreenKt.reloadSeries(this.seriesList, this.onReload, this.onQuery, this.searchText, this.searchActive, this.category, this.title, this.subtitle, this.loading, this.scope, this.dataSource, this.page, this.listFocusRequester, this.filterFocusRequester, this.selectedIndexState, false);
        return Unit.INSTANCE;
    }
}
