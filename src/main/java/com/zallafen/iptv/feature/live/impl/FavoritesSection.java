/*
 * Composes the single favorites entry of the guide list. It reads the current favorites content
 * state and passes it to showLoadingOverlay. Two flags from the captured Success state go with it:
 * whether the favorites category is selected and whether favorites are hidden by a lock.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ContentState;
import kotlin.Unit;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class FavoritesSection extends Lambda implements Function3 {
    public final UiState.Success $contentState;
    public final State<ContentState> $favorites;

    public FavoritesSection(UiState.Success successState, State<? extends ContentState> state) {
        super(3);
        this.$contentState = successState;
        // The cast only narrows the declared element type; the same State object is kept.
        this.$favorites = (State<ContentState>) state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ItemContent((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void ItemContent(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // With no changed inputs and skipping allowed, the previous output is kept and the body is
        // not run.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(532546563, i, -1, "com.zallafen.iptv.feature.live.impl.LiveScreenContent.<anonymous>.GuideOverlay.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveScreen.kt:1430)");
        }
        RoundedCornerShape cornerShape = LiveScreenKt.cornerShape;
        // Reading the State value during composition makes this entry recompose when the favorites
        // content changes.
        ContentState favorites = this.$favorites.getValue();
        // A null selected category compares unequal to "favorites", so that flag is then false.
        LiveScreenKt.showLoadingOverlay(favorites, Intrinsics.areEqual(this.$contentState.getSelectedCategoryId(), "favorites"), this.$contentState.favoritesHiddenByLock, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
