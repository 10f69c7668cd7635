/*
 * Zero-argument callback that, when invoked, writes the category's id into the shared selectedId
 * state, unless the category was flagged as name-blocked when the callback was built. It returns
 * Unit in both cases.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.Category;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class CategoryIdUpdater extends Lambda implements Function0 {

    /**
     * Fixed at construction, so an existing instance keeps the block status it was created with.
     */
    public final boolean nameBlocked;
    public final Category category;
    public final MutableState<String> selectedId;

    public CategoryIdUpdater(boolean nameBlocked, Category category, MutableState<String> selectedId) {
        super(0);
        this.nameBlocked = nameBlocked;
        this.category = category;
        this.selectedId = selectedId;
    }

    @Override
    public final Object invoke() {

        // A blocked category leaves selectedId holding whatever value it already had.
        if (!nameBlocked) {
            String id = category.getId();
            RoundedCornerShape cornerShape = LiveScreenKt.cornerShape;
            selectedId.setValue(id);
        }

        return Unit.INSTANCE;
    }
}
