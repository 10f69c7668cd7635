/*
 * Click handler for a channel row. It records the row index as selected and asks the view model to
 * play the stream. It then clears the confirmation flag, the pending query and the view model's
 * search text, and closes the menu.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.LiveStream;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class LiveStreamItemOnSelect extends Lambda implements Function0 {
    public final int index;
    public final LiveViewModel viewModel;
    public final LiveStream stream;
    public final MutableState<Integer> selectedIdState;
    public final MutableState<Boolean> showConfirm;
    public final MutableState<String> pendingQuery;
    public final MutableState<Boolean> showMenu;

    public LiveStreamItemOnSelect(int i, LiveViewModel liveViewModel, LiveStream liveStream, MutableState<Integer> selectedIdState, MutableState<Boolean> showConfirm, MutableState<String> pendingQuery, MutableState<Boolean> showMenu) {
        super(0);
        this.index = i;
        this.viewModel = liveViewModel;
        this.stream = liveStream;
        this.selectedIdState = selectedIdState;
        this.showConfirm = showConfirm;
        this.pendingQuery = pendingQuery;
        this.showMenu = showMenu;
    }

    @Override
    public final Object invoke() {
        RoundedCornerShape unused = LiveScreenKt.cornerShape;
        // Stores the row index, which LiveStreamItemIsSelected compares against.
        this.selectedIdState.setValue(Integer.valueOf(this.index));
        // Playback is requested by stream id, not by row index.
        this.viewModel.playChannel(this.stream.getId());
        this.showConfirm.setValue(Boolean.FALSE);
        // The local pending query and the view model's search query are both reset to empty.
        this.pendingQuery.setValue("");
        this.viewModel.getSearchQuery().setValue("");
        LiveScreenKt.setFlagState(this.showMenu, false);
        return Unit.INSTANCE;
    }
}
