/*
 * Compose content for the favorites row in the category guide. It builds two remembered
 * predicates, one for whether the row is selected and one for whether it is enabled. It passes
 * both, with a FavoritesOnClick handler, to LiveScreenKt.showChannelList. Most constructor fields
 * are not read here; they are shared screen state passed straight through to FavoritesOnClick.
 * Because both predicates read state when called, the row reflects selection and expansion changes
 * without the predicates being recreated.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.LiveStream;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;

public final class FavoritesItem extends Lambda implements Function3 {
    /**
     * Identifier of the current category. FavoritesItemSelected compares it with the literal
     * favorites when no index is selected.
     */
    public final String title;
    public final boolean showHeader;
    /**
     * Shared index of the selected row. It feeds the selection predicate and is written to 0 by
     * the click handler.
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

    public FavoritesItem(String str, boolean z, MutableState<Integer> selectedIndex, MutableState<Boolean> isExpanded, Function1<? super String, Unit> function1, UiState.Success channelListState, MutableState<String> query, CoroutineScope coroutineScope, MutableState<Integer> pageIndex, MutableState<Integer> sortMode, MutableState<List<LiveStream>> streams, MutableState<String> errorText, FocusRequester listState, MutableState<Boolean> isCategoryActive, MutableState<Boolean> isStreamsLoading, MutableState<String> lastCategoryName, MutableState<String> lastSearch, MutableState<Boolean> hideFavorites) {
        super(3);
        this.title = str;
        this.showHeader = z;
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
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        content((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(LazyItemScope lazyItemScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Returns early and keeps the previous output when the change flags and the composer both
        // allow skipping.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1170971842, i, -1, "com.zallafen.iptv.feature.live.impl.LiveScreenContent.<anonymous>.GuideOverlay.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveScreen.kt:1259)");
        }
        String str = this.title;
        composer.startReplaceableGroup(379378943);
        // The selection predicate captures title. It is therefore rebuilt when title changes or on
        // first composition, and the remembered instance is reused otherwise.
        boolean titleChanged = composer.changed(str);
        Object rememberedSelected = composer.rememberedValue();
        if (titleChanged || rememberedSelected == Composer.Companion.getEmpty()) {
            rememberedSelected = new FavoritesItemSelected(this.selectedIndex, str);
            composer.updateRememberedValue(rememberedSelected);
        }
        Function0 isSelected = (Function0) rememberedSelected;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(379379086);
        Object rememberedEnabled = composer.rememberedValue();
        // The enabled predicate captures only the state object, which is the same on every pass.
        // It is created once, on first composition, and never rebuilt.
        if (rememberedEnabled == Composer.Companion.getEmpty()) {
            rememberedEnabled = new FavoritesEnabled(this.isExpanded);
            composer.updateRememberedValue(rememberedEnabled);
        }
        Function0 isEnabled = (Function0) rememberedEnabled;
        composer.endReplaceableGroup();
        // A new click handler is built on every composition, so it always holds the current field
        // values. The fixed label, both predicates and the header flag go to showChannelList along
        // with constant arguments.
        LiveScreenKt.showChannelList("\u2764\ufe0f Favorites", null, 0, isSelected, isEnabled, false, this.showHeader, false, new FavoritesOnClick(this.selectedIndex, this.isExpanded, this.onSelectCategory, this.source, this.query, this.scope, this.pageIndex, this.sortMode, this.streams, this.errorText, this.listState, this.isCategoryActive, this.isStreamsLoading, this.lastCategoryName, this.lastSearch, this.hideFavorites), null, composer, 1597446, 678);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
