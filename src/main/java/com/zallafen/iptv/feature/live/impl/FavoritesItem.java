package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.LiveStream;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import unnamed.bn0;
import unnamed.i21;
import unnamed.jm0;
import unnamed.lm0;
import unnamed.p51;
import unnamed.qz0;
import unnamed.xe3;
import unnamed.yg0;

/**
 * Fixed Favorites entry at the top of the category list. It holds every piece of screen state its
 * click handler needs to reset and reload the stream list.
 */
public final class FavoritesItem extends i21 implements bn0 {
    public final String title;
    public final boolean showHeader;
    public final MutableState<Integer> selectedIndex;
    public final MutableState<Boolean> isExpanded;
    public final lm0<String, xe3> onSelectCategory;
    public final UiState.ChannelListState source;
    public final MutableState<String> query;
    public final CoroutineScope scope;
    public final MutableState<Integer> pageIndex;
    public final MutableState<Integer> sortMode;
    public final MutableState<List<LiveStream>> streams;
    public final MutableState<String> errorText;
    public final yg0 listState;
    public final MutableState<Boolean> isCategoryActive;
    public final MutableState<Boolean> isStreamsLoading;
    public final MutableState<String> lastCategoryName;
    public final MutableState<String> lastSearch;
    public final MutableState<Boolean> hideFavorites;

    public FavoritesItem(String str, boolean z, MutableState<Integer> selectedIndex, MutableState<Boolean> isExpanded, lm0<? super String, xe3> function1, UiState.ChannelListState channelListState, MutableState<String> query, CoroutineScope coroutineScope, MutableState<Integer> pageIndex, MutableState<Integer> sortMode, MutableState<List<LiveStream>> streams, MutableState<String> errorText, yg0 listState, MutableState<Boolean> isCategoryActive, MutableState<Boolean> isStreamsLoading, MutableState<String> lastCategoryName, MutableState<String> lastSearch, MutableState<Boolean> hideFavorites) {
        super(3);
        this.title = str;
        this.showHeader = z;
        this.selectedIndex = selectedIndex;
        this.isExpanded = isExpanded;
        this.onSelectCategory = (lm0<String, xe3>) function1;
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
        content((p51) obj, (Composer) obj2, ((Number) obj3).intValue());
        return xe3.ulov;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(p51 lazyItemScope, Composer composer, int i) {
        qz0.lls(lazyItemScope, "$this$item");
        // Returns without redrawing only when the flags equal 16 and the composer is skipping.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1170971842, i, -1, "com.zallafen.iptv.feature.live.impl.LiveScreenContent.<anonymous>.GuideOverlay.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveScreen.kt:1259)");
        }
        String str = this.title;
        composer.startReplaceableGroup(379378943);
        // The selection lambda captures the title, so it is rebuilt whenever the title changes and
        // reused otherwise.
        boolean titleChanged = composer.changed(str);
        Object rememberedSelected = composer.rememberedValue();
        if (titleChanged || rememberedSelected == Composer.Companion.getEmpty()) {
            rememberedSelected = new FavoritesItemSelected(this.selectedIndex, str);
            composer.updateRememberedValue(rememberedSelected);
        }
        jm0 isSelected = (jm0) rememberedSelected;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(379379086);
        // Remembered with no key: it is created once for this slot and keeps the isExpanded
        // reference from its first composition.
        Object rememberedEnabled = composer.rememberedValue();
        if (rememberedEnabled == Composer.Companion.getEmpty()) {
            rememberedEnabled = new FavoritesEnabled(this.isExpanded);
            composer.updateRememberedValue(rememberedEnabled);
        }
        jm0 isEnabled = (jm0) rememberedEnabled;
        composer.endReplaceableGroup();
        // The label is fixed here and does not use title. title only feeds the selection fallback
        // in FavoritesItemSelected.
        LiveScreen.showChannelList("\u2764\ufe0f Favorites", null, 0, isSelected, isEnabled, false, this.showHeader, false, new FavoritesOnClick(this.selectedIndex, this.isExpanded, this.onSelectCategory, this.source, this.query, this.scope, this.pageIndex, this.sortMode, this.streams, this.errorText, this.listState, this.isCategoryActive, this.isStreamsLoading, this.lastCategoryName, this.lastSearch, this.hideFavorites), null, composer, 1597446, 678);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
