/*
 * Builds one row of the channel guide list for a given index. The row's data comes from the
 * captured Success state: the stream at that index, a three-digit channel number, its icon,
 * whether it is a favorite and whether it is the selected stream. These go to showStatusBanner
 * together with a focus check, an inverted overlay flag, a click handler and a favorite toggle.
 * The guide's shared focus, overlay and sidebar states are changed through those lambdas, not
 * here.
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

public final class ChannelGuideItems extends Lambda implements Function4 {
    public final UiState.Success $contentState;
    public final boolean $hideLockedContent;
    public final State<Integer> $selectedStreamId;
    public final MutableState<Integer> $focusedIndex;
    public final MutableState<Boolean> $overlayVisible;
    public final LiveViewModel $viewModel;
    public final MutableState<Boolean> $sidebarVisible;

    public ChannelGuideItems(UiState.Success successState, boolean z, State<Integer> state, MutableState<Integer> mutableState, MutableState<Boolean> mutableState2, LiveViewModel liveViewModel, MutableState<Boolean> mutableState3) {
        super(4);
        this.$contentState = successState;
        this.$hideLockedContent = z;
        this.$selectedStreamId = state;
        this.$focusedIndex = mutableState;
        this.$overlayVisible = mutableState2;
        this.$viewModel = liveViewModel;
        this.$sidebarVisible = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Adapts the generic four-argument call from the lazy list to the typed row builder.
        ItemContent((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void ItemContent(LazyItemScope items, final int index, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(items, "$this$items");
        // When the caller has not said whether the index changed, the composer compares it with
        // the last composition: 32 marks a change, 16 marks none.
        if ((i & 112) == 0) {
            i |= composer.changed(index) ? 32 : 16;
        }
        // With nothing relevant changed and skipping allowed, the previous output for this row is
        // kept and no work is done.
        if ((i & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(916519509, i, -1, "com.zallafen.iptv.feature.live.impl.LiveScreenContent.<anonymous>.GuideOverlay.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveScreen.kt:1433)");
        }
        // The index must lie within the streams list of the captured state, or get throws.
        final LiveStream liveStream = this.$contentState.getStreams().get(index);
        String name = liveStream.getName();
        // The number is one-based and zero-padded to at least three digits: index 0 gives "001",
        // index 41 gives "042", index 999 gives "1000".
        String str = String.format("%03d", Arrays.copyOf(new Object[]{Integer.valueOf(index + 1)}, 1));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        String streamIcon = liveStream.getStreamIcon();
        boolean zContains = this.$contentState.favoriteIds.contains(Integer.valueOf(liveStream.getId()));
        int id = liveStream.getId();
        RoundedCornerShape cornerShape = LiveScreenKt.cornerShape;
        Integer numValue = this.$selectedStreamId.getValue();
        // A null selection marks no row as selected.
        boolean z = numValue != null && id == numValue.intValue();
        composer.startReplaceableGroup(379393818);
        // Compose change flags: 32 means the index differs from the last composition
        boolean zChanged = (i & 112) == 32;
        Object objRememberedValue = composer.rememberedValue();
        // The focus check captures the index, so it is rebuilt only when the index changed;
        // otherwise the remembered one is reused.
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new IsFocusedCheck(index, this.$focusedIndex);
            composer.updateRememberedValue(objRememberedValue);
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(379393916);
        Object objRememberedValue2 = composer.rememberedValue();
        // The inverted overlay flag has no key, so it is created once for this row slot and reused
        // afterwards.
        if (objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new InverseFlagState(this.$overlayVisible);
            composer.updateRememberedValue(objRememberedValue2);
        }
        composer.endReplaceableGroup();
        // The click and toggle handlers are built anew on every composition, so they always
        // capture the current stream.
        LiveScreenKt.showStatusBanner(name, str, streamIcon, zContains, z, (Function0) objRememberedValue, (Function0) objRememberedValue2, this.$hideLockedContent, false, new ChannelClickAction(index, this.$viewModel, liveStream, this.$focusedIndex, this.$overlayVisible, this.$sidebarVisible), new ChannelToggleAction(this.$viewModel, liveStream), composer, 14155776, 0, 256);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
