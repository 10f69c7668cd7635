/*
 * Renders each row of the guide's lazy category list. invoke unpacks four untyped arguments (item
 * scope, index, composer, change mask) into Content. Content reads the category at that index from
 * guideState, derives its label, icon, lock and enabled flags, and hands them to showChannelList
 * together with four helper lambdas. SelectionMatcher decides whether the row is current, a
 * remembered ExpandedStateReader exposes isExpanded, CategorySelectAction updates focus and
 * forwards to handleCategoryClick, and CategoryIdUpdater writes selectedId. All mutable state
 * lives in MutableState objects passed in from the enclosing screen and shared with those lambdas.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.Category;
import com.zallafen.iptv.core.model.LiveStream;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.UserPreferences;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.focus.FocusRequester;

/**
 * Элемент списка категорий в гиде.
 */
public final class GuideCategoryItem extends Lambda implements Function4 {

    public final UiState.Success guideState;
    public final boolean isCompact;
    public final MutableState<Boolean> isFilterActive;
    public final MutableState<Boolean> isExpanded;
    public final MutableState<String> selectedCategoryId;
    public final MutableState<Integer> focusedIndex;
    public final String initialCategoryId;
    public final Function1<String, Unit> onCategoryChanged;
    public final CoroutineScope scope;
    public final MutableState<Integer> pendingIndex;
    public final MutableState<Integer> lastFocusedIndex;
    public final MutableState<List<LiveStream>> streams;
    public final MutableState<String> channelFilter;
    public final FocusRequester player;
    public final MutableState<Boolean> isPlaying;
    public final MutableState<String> pendingSelection;
    public final MutableState<String> lastCategoryId;
    public final MutableState<Boolean> isLoading;
    public final MutableState<String> selectedId;

    /**
     * The parameter named modifier is stored as focusedIndex and interactionSource as
     * onCategoryChanged, and the parameter order differs from the field order, so callers must
     * follow this parameter list.
     */
    public GuideCategoryItem(final UiState.Success guideState, final boolean isCompact, final MutableState<Boolean> isFilterActive, final MutableState<String> selectedCategoryId, final String initialCategoryId, final MutableState<Integer> modifier, final MutableState<Boolean> isExpanded, final Function1<? super String, Unit> interactionSource, final CoroutineScope scope, final MutableState<Integer> pendingIndex, final MutableState<Integer> lastFocusedIndex, final MutableState<List<LiveStream>> streams, final MutableState<String> channelFilter, final FocusRequester player, final MutableState<Boolean> isPlaying, final MutableState<String> pendingSelection, final MutableState<String> lastCategoryId, final MutableState<Boolean> isLoading, final MutableState<String> selectedId) {
        // Arity 4 matches the Function4 invoke below.
        super(4);
        this.guideState = guideState;
        this.isCompact = isCompact;
        this.isFilterActive = isFilterActive;
        this.selectedCategoryId = selectedCategoryId;
        this.initialCategoryId = initialCategoryId;
        this.focusedIndex = modifier;
        this.isExpanded = isExpanded;
        this.onCategoryChanged = (Function1<String, Unit>) interactionSource;
        this.scope = scope;
        this.pendingIndex = pendingIndex;
        this.lastFocusedIndex = lastFocusedIndex;
        this.streams = streams;
        this.channelFilter = channelFilter;
        this.player = player;
        this.isPlaying = isPlaying;
        this.pendingSelection = pendingSelection;
        this.lastCategoryId = lastCategoryId;
        this.isLoading = isLoading;
        this.selectedId = selectedId;
    }

    @Override
    public final Object invoke(final Object itemScope, final Object index, final Object composer, final Object changed) {
        // index and changed arrive boxed and are unboxed through Number; the item scope is cast to
        // LazyItemScope.
        Content((LazyItemScope) itemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Категории, скрытые по имени, показываются как "— — —" без иконки и неактивными,
     * пока не включены adultMode и isFilterActive.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(final LazyItemScope $this$items, final int index, Composer composer, int changed) {
        // Bits 0x70 of changed belong to the index parameter. If they are unset, the composer is
        // asked whether index differs from the last composition, and 32 (different) or 16 (same)
        // is recorded.
        if ((changed & 0x70)==0)changed |= (composer.changed(index) ? 32 : 16);
        // The row is skipped only when the masked bits equal 0x90 (index slot 0x10, next slot
        // 0x80, low bit clear) and the composer permits skipping; any other combination recomposes
        // the row.
        if (((changed & 0x2D1) ^ 0x90)==0 && composer.getSkipping())
                composer.skipToGroupEnd();
        else {
            // Trace start and traceEventEnd at the end of the else branch are both guarded by
            // isTraceInProgress, so they stay paired.
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-303835028, changed, -1, "com.zallafen.iptv.feature.live.impl.LiveScreenContent.<anonymous>.GuideOverlay.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveScreen.kt:1272)");
            // index must be valid for guideState.categories, because List.get throws for an
            // out-of-range index.
            final Category category = this.guideState.categories.get(index);

            // Two separate reasons to restrict a row: nameBlocked comes from the category name,
            // and lockedByProfilingMode from the id appearing in lockedCategoryIds.
            final boolean nameBlocked = UserPreferences.Companion.isAdultCategory(category.getName());
            final boolean lockedByProfilingMode = this.guideState.lockedCategoryIds.contains(category.getId());

            // With adultMode and isFilterActive both true, only a listed id locks the row;
            // otherwise either reason locks it. The row whose id equals selectedCategoryId is
            // never locked. Example: a name-blocked, unlisted, unselected row is locked when
            // adultMode is false, and unlocked when adultMode and the filter are on.
            final boolean isLocked = (this.guideState.adultMode && this.isFilterActive.getValue()) ? (lockedByProfilingMode && !Intrinsics.areEqual(category.getId(), (String) this.selectedCategoryId.getValue())) : ((nameBlocked || lockedByProfilingMode) && !Intrinsics.areEqual(category.getId(), (String) this.selectedCategoryId.getValue()));
            final String displayName = nameBlocked ? ((this.guideState.adultMode && this.isFilterActive.getValue() ? category.getName() : "\u2014 \u2014 \u2014")) : category.getName();
            final String displayIcon = nameBlocked ? ((this.guideState.adultMode && this.isFilterActive.getValue() ? category.getLogo() : "")) : category.getLogo();
            // A row that is not name-blocked is always enabled, so a row with a listed id can be
            // enabled yet still locked.
            final boolean isEnabled  = nameBlocked ? (this.guideState.adultMode && this.isFilterActive.getValue()) : true;

            // The reader is remembered inside a replaceable group, so one instance is reused
            // across recompositions; it keeps the isExpanded object it captured on first
            // composition.
            composer.startReplaceableGroup(379381075);
            Object expandedReader = composer.rememberedValue();
            if (expandedReader == Composer.Companion.getEmpty()) {
                expandedReader = new ExpandedStateReader(this.isExpanded);
                composer.updateRememberedValue(expandedReader);
            }
            composer.endReplaceableGroup();

            // The other three lambdas are created anew on every recomposition. The position passed
            // is index + 1, the same value SelectionMatcher compares and CategorySelectAction
            // writes.
            LiveScreenKt.showChannelList(
                    displayName, displayIcon, index + 1,
                    new SelectionMatcher(index, category, this.initialCategoryId, this.focusedIndex),
                    (Function0) expandedReader,
                    isLocked, this.isCompact,
                    isEnabled,
                    new CategorySelectAction(index, this.focusedIndex, this.isExpanded,
                            this.onCategoryChanged, this.guideState, this.selectedCategoryId,
                            this.scope, this.pendingIndex, this.lastFocusedIndex, this.streams,
                            this.channelFilter, this.player, this.isFilterActive,
                            this.isPlaying, this.pendingSelection, this.lastCategoryId,
                            this.isLoading),
                    new CategoryIdUpdater(nameBlocked, category, this.selectedId),
                    composer, 1597440, 0
            );
            // Closes the trace section opened above when tracing is active.
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        }
    }
}
