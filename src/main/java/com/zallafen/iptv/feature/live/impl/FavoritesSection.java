package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import unnamed.bn0;
import unnamed.i21;
import unnamed.p51;
import unnamed.qz0;
import unnamed.x9;
import unnamed.xe3;
import unnamed.xi2;

/**
 * Single-item callback for the guide list that shows the favorites section. It takes three
 * arguments: item scope, composer and change flags.
 */
public final class FavoritesSection extends i21 implements bn0 {
    public final UiState.Success $contentState;
    public final State<x9> $favorites;

    public FavoritesSection(UiState.Success successState, State<? extends x9> state) {
        super(3);
        this.$contentState = successState;
        this.$favorites = (State<x9>) state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ItemContent((p51) obj, (Composer) obj2, ((Number) obj3).intValue());
        return xe3.ulov;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void ItemContent(p51 item, Composer composer, int i) {
        qz0.lls(item, "$this$item");
        // Skipping only concerns the caller's flags. The favorites state is read in the body, so a
        // change to it still recomposes this scope.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(532546563, i, -1, "com.zallafen.iptv.feature.live.impl.LiveScreenContent.<anonymous>.GuideOverlay.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveScreen.kt:1430)");
        }
        xi2 cornerShape = LiveScreen.cornerShape;
        x9 favorites = this.$favorites.getValue();
        // The second argument is true only when the selected category id is exactly "favorites". A
        // null selection gives false.
        LiveScreen.showLoadingOverlay(favorites, qz0.ulov(this.$contentState.getSelectedCategoryId(), "favorites"), this.$contentState.favoritesHiddenByLock, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
