/*
 * Renders one row of a series list: for the row's position it picks the focus requesters to
 * attach, looks up saved progress, and hands the series to SeriesScreenKt.SeriesScreen along with
 * a click action and a select action. The constructor captures state and callbacks that every row
 * shares: focused and selected indices, a details flag, two border requesters, and maps from
 * position to requester and from series id to progress. invoke unpacks its four generic arguments
 * and forwards them to Content. The click action writes focusedIndex and detailsVisible, the
 * select action writes selectedIndex, and those same states feed later renders of every row.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.zallafen.iptv.core.model.Series;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function4;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SeriesListItemContent extends Lambda implements Function4 {
    public final FocusRequester focusedBorder;
    public final MutableIntState focusedIndex;
    public final MutableIntState selectedIndex;
    public final Map<Integer, FocusRequester> focusRequesters;
    public final Map<Integer, Float> progressById;
    public final FocusRequester normalBorder;
    public final Function1<Integer, Unit> onSeriesClick;
    public final Function1<Series, Unit> onSeriesSelected;
    public final List<Series> series;
    public final MutableState<Boolean> detailsVisible;

    public SeriesListItemContent(MutableIntState focusedIndex, MutableIntState selectedIndex, MutableState<Boolean> detailsVisible, FocusRequester normalBorder, FocusRequester focusedBorder, List<Series> series, Map<Integer, Float> progressById, Map<Integer, FocusRequester> focusRequesters, Function1<Integer, Unit> onSeriesClick, Function1<Series, Unit> onSeriesSelected) {
        super(4);
        this.normalBorder = normalBorder;
        this.focusedBorder = focusedBorder;
        this.series = series;
        this.progressById = progressById;
        this.focusedIndex = focusedIndex;
        this.focusRequesters = focusRequesters;
        this.onSeriesClick = onSeriesClick;
        this.detailsVisible = detailsVisible;
        this.onSeriesSelected = onSeriesSelected;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object items, Object num, Object composer, Object num2) {
        Content((LazyGridItemScope) items, ((Number) num).intValue(), (Composer) composer, ((Number) num2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(LazyGridItemScope items, int index, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(items, "$this$items");
        // When the caller has not already recorded whether index changed, the composer is asked,
        // and its answer is merged into changed.
        if ((changed & 112) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // When index is reported unchanged and the composer allows skipping, the row keeps its
        // previous output and nothing below runs.
        if ((changed & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-659709541, changed, -1, "com.zallafen.iptv.feature.series.impl.SeriesScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesScreen.kt:691)");
            }
            IntState focusedIndex = this.focusedIndex;
            int focusedValue = focusedIndex.getIntValue();
            // Example: with focusedIndex at -1, row 0 gets focusedBorder and the other rows keep
            // the plain modifier; with focusedIndex at 3, only row 3 gets normalBorder.
            Modifier defaultModifier = Modifier.Companion;
            // The focused item, or the first item while nothing is focused, gets its own requester.
            Modifier normalModifier = index == focusedValue ? androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(defaultModifier, normalBorder)
                    : index == 0 && focusedIndex.getIntValue() < 0 ? androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(defaultModifier, focusedBorder) : defaultModifier;
            List<Series> series = this.series;
            Series item = series.get(index);
            Integer key = index;
            Map<Integer, FocusRequester> focusRequesters = this.focusRequesters;
            // Each position gets its own requester, created on first use and stored back in the
            // shared map, so later renders of the same position reuse it instead of making a new
            // one.
            Object rememberedValue = focusRequesters.get(key);
            if (rememberedValue == null) {
                rememberedValue = new FocusRequester();
                ((Map) focusRequesters).put(key, rememberedValue);
            }
            // The per-position requester is chained after any border requester, so the focused
            // row, or row 0 while nothing is focused, carries two requesters.
            Modifier focusedModifier = normalModifier.then(androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(defaultModifier, (FocusRequester) rememberedValue));
            Integer seriesId = series.get(index).getId();
            // A series with no entry in progressById shows 0.0 progress; the lookup uses the
            // series id, not the row position.
            Float f = this.progressById.get(seriesId);
            SeriesScreenKt.SeriesScreen(item, focusedModifier, f != null ? f.floatValue() : 0.0f,
                    new SeriesRowClickAction(index, onSeriesClick, this.series, this.focusedIndex, detailsVisible),
                    new SeriesRowSelectAction(index, onSeriesSelected, series, selectedIndex),
                    composer, 8, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
