/*
 * Compose content for one channel row, invoked by the lazy list with the row position. It takes
 * the stream at that position from the success state, formats a padded row number, checks whether
 * the stream is a favorite and whether its id matches the selected id. It then renders the row
 * through LiveScreenKt.showStatusBanner. Selection is tracked two ways: the highlight flag
 * compares stream ids, while the remembered LiveStreamItemIsSelected predicate compares row
 * indices. Clicks go to LiveStreamItemOnSelect and the favorite action to
 * LiveStreamItemToggleFavorite.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.zallafen.iptv.core.model.LiveStream;

import java.util.Arrays;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class LiveStreamItem extends Lambda implements Function4 {
    public final UiState.Success source;
    /**
     * Id of the currently selected stream, possibly null; compared with this row's stream id.
     */
    public final State<Integer> selectedId;
    /**
     * Holds a row index, not a stream id. LiveStreamItemOnSelect writes it and
     * LiveStreamItemIsSelected reads it.
     */
    public final MutableState<Integer> selectedIdState;
    public final LiveViewModel viewModel;
    public final MutableState<Boolean> showConfirm;
    public final MutableState<String> pendingQuery;
    public final MutableState<Boolean> showMenu;

    public LiveStreamItem(UiState.Success source, State<Integer> state, MutableState<Integer> selectedIdState, LiveViewModel viewModel, MutableState<Boolean> showConfirm, MutableState<String> pendingQuery, MutableState<Boolean> showMenu) {
        super(4);
        this.source = source;
        this.selectedId = state;
        this.selectedIdState = selectedIdState;
        this.viewModel = viewModel;
        this.showConfirm = showConfirm;
        this.pendingQuery = pendingQuery;
        this.showMenu = showMenu;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        content((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$items");
        int i3 = i2;
        // When the caller supplied no change information for the index, the composer is asked
        // whether it changed, and the answer is folded into the local flags.
        if ((i2 & 112) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // Returns early and keeps the previous output when the folded flags and the composer both
        // allow skipping.
        if ((i3 & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-388658202, i3, -1, "com.zallafen.iptv.feature.live.impl.LiveScreenContent.<anonymous>.GuideOverlay.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveScreen.kt:1592)");
        }
        // The index comes from the lazy list and must lie within streams; an out-of-range index
        // throws.
        LiveStream liveStream = this.source.streams.get(i);
        String name = liveStream.getName();
        // Row number is one-based and zero-padded to at least three digits: index 4 gives 005, and
        // index 1233 gives 1234.
        String str = String.format("%03d", Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        String streamIcon = liveStream.getStreamIcon();
        boolean isFavorite = this.source.favoriteIds.contains(liveStream.getId());
        int id = liveStream.getId();
        RoundedCornerShape unused = LiveScreenKt.cornerShape;
        Integer selectedValue = this.selectedId.getValue();
        // A null selected id means no row is highlighted.
        boolean z = selectedValue != null && id == selectedValue.intValue();
        composer.startReplaceableGroup(2052305076);
        // Derived from the folded flags. The predicate captures the index by value, so it must be
        // rebuilt when the index changed.
        int indexChanged = (i3 & 112) != 32 ? 0 : 1;
        Object rememberedValue = composer.rememberedValue();
        if (indexChanged != 0 || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new LiveStreamItemIsSelected(i, this.selectedIdState);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 isSelected = (Function0) rememberedValue;
        composer.endReplaceableGroup();
        // A fresh select handler and favorite toggle are built on each composition, each holding
        // this row's stream.
        LiveScreenKt.showStatusBanner(name, str, streamIcon, isFavorite, z, isSelected, LiveStreamItemAlwaysEnabled.INSTANCE, false, true, new LiveStreamItemOnSelect(i, this.viewModel, liveStream, this.selectedIdState, this.showConfirm, this.pendingQuery, this.showMenu), new LiveStreamItemToggleFavorite(this.viewModel, liveStream), composer, 102236160, 0, 128);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
