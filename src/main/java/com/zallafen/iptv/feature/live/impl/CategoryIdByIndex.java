/*
 * Maps a position in the success state's category list to that category's id. An index outside the
 * list throws from List.get.
 */
package com.zallafen.iptv.feature.live.impl;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CategoryIdByIndex extends Lambda implements Function1 {
    public final UiState.Success source;

    public CategoryIdByIndex(UiState.Success channelListState) {
        super(1);
        this.source = channelListState;
    }

    @Override
    public final Object invoke(Object o) {
        int it = ((Number) o).intValue();
        return this.source.categories.get(it).getId();
    }
}
