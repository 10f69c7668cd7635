/*
 * Zero-argument handler for one row of the category list. invoke turns the zero-based list index
 * into a one-based position, calls writeIntState with that position and focusedIndex, and calls
 * setFlagState with isExpanded and true. It then forwards every captured state holder, plus the
 * position, to handleCategoryClick. The constructor only stores its arguments, so the MutableState
 * objects are the same ones held by the composable that built it and by the other row lambdas.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.LiveStream;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;

public final class CategorySelectAction extends Lambda implements Function0 {

    /**
     * Zero-based position of the category in guideState.categories.
     */
    public final int index;
    public final MutableState<Integer> focusedIndex;
    public final MutableState<Boolean> isExpanded;
    public final Function1<String, Unit> onCategoryChanged;
    public final UiState.Success guideState;
    public final MutableState<String> selectedCategoryId;
    public final CoroutineScope scope;
    public final MutableState<Integer> pendingIndex;
    public final MutableState<Integer> lastFocusedIndex;
    public final MutableState<List<LiveStream>> streams;
    public final MutableState<String> channelFilter;
    public final FocusRequester player;
    public final MutableState<Boolean> isFilterActive;
    public final MutableState<Boolean> isPlaying;
    public final MutableState<String> pendingSelection;
    public final MutableState<String> lastCategoryId;
    public final MutableState<Boolean> isLoading;

    public CategorySelectAction(int index, MutableState<Integer> focusedIndex, MutableState<Boolean> isExpanded,
                         Function1<? super String, Unit> onCategoryChanged, UiState.Success guideState, MutableState<String> selectedCategoryId,
                         CoroutineScope scope, MutableState<Integer> pendingIndex, MutableState<Integer> lastFocusedIndex,
                         MutableState<List<LiveStream>> streams, MutableState<String> channelFilter, FocusRequester player,
                         MutableState<Boolean> isFilterActive, MutableState<Boolean> isPlaying,
                         MutableState<String> pendingSelection, MutableState<String> lastCategoryId,
                         MutableState<Boolean> isLoading) {
        super(0);
        this.index = index;
        this.focusedIndex = focusedIndex;
        this.isExpanded = isExpanded;
        // This unchecked generic cast only changes the declared type from the wildcard form; there
        // is no runtime check and no copy of the function.
        this.onCategoryChanged = (Function1<String, Unit>) onCategoryChanged;
        this.guideState = guideState;
        this.selectedCategoryId = selectedCategoryId;
        this.scope = scope;
        this.pendingIndex = pendingIndex;
        this.lastFocusedIndex = lastFocusedIndex;
        this.streams = streams;
        this.channelFilter = channelFilter;
        this.player = player;
        this.isFilterActive = isFilterActive;
        this.isPlaying = isPlaying;
        this.pendingSelection = pendingSelection;
        this.lastCategoryId = lastCategoryId;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke() {
        // Shifts to the one-based position used by showChannelList and SelectionMatcher; for
        // example, the first category (index 0) becomes 1.
        int pos = index + 1;

        // Both state calls run before handleCategoryClick and use the same pos value that is
        // passed to it last.
        LiveScreenKt.writeIntState(pos, focusedIndex);
        LiveScreenKt.setFlagState(isExpanded, true);
        // isExpanded is passed here as well, after setFlagState has already been called with true
        // for it.
        LiveScreenKt.handleCategoryClick(
                onCategoryChanged, guideState, selectedCategoryId, scope,
                pendingIndex, lastFocusedIndex, streams, channelFilter,
                isExpanded, player, isFilterActive, isPlaying,
                pendingSelection, lastCategoryId, isLoading, pos
        );

        return Unit.INSTANCE;
    }
}
