/*
 * Per-index content for a lazy list of episodes. For each position it looks up the episode, its
 * progress value and whether it is the selected one, then draws it with EpisodeRowKt.PublicEpRow.
 * Only the row at focusedIndex receives the focus requester. Clicking a row reports the captured
 * clickSlot together with that episode's id to onEpisodeClick, so the caller learns both the slot
 * and the episode.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zallafen.iptv.core.model.Episode;

import java.util.List;
import java.util.Map;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EpisodeGridItems extends Lambda implements Function4 {
    public final List<Episode> episodes;
    /**
     * Progress keyed by episode id; an id with no entry is drawn with 0.
     */
    public final Map<Integer, Float> progressByEpisode;
    public final int selectedEpisodeId;
    public final int focusedIndex;
    public final FocusRequester focusRequester;
    public final Function2<Integer, Integer, Unit> onEpisodeClick;
    /**
     * Passed unchanged as the first argument of every onEpisodeClick call made from this list.
     */
    public final int clickSlot;

    public EpisodeGridItems(List<Episode> episodes, Map<Integer, Float> progressByEpisode,
                            int selectedEpisodeId, int focusedIndex,
                            FocusRequester focusRequester,
                            Function2<? super Integer, ? super Integer, Unit> onEpisodeClick,
                            int clickSlot) {
        super(4);
        this.episodes = episodes;
        this.progressByEpisode = progressByEpisode;
        this.selectedEpisodeId = selectedEpisodeId;
        this.focusedIndex = focusedIndex;
        this.focusRequester = focusRequester;
        this.onEpisodeClick = (Function2<Integer, Integer, Unit>) onEpisodeClick;
        this.clickSlot = clickSlot;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int intValue = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        int intValue2 = ((Number) p4).intValue();
        LazyItemScope $this$items = (LazyItemScope) p1;
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        // If the caller supplied no change info for the index, the composer is asked whether the
        // index changed. The flags then record 32 for changed or 16 for unchanged, which feeds the
        // skip test below.
        if ((intValue2 & 0x70) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        if ((intValue2 & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(126750059, intValue2, -1, "com.zallafen.iptv.feature.series.impl.SeriesDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:770)");
            }
            // The index must lie within episodes; otherwise get throws IndexOutOfBoundsException.
            final Episode episode = episodes.get(intValue);
            Integer episodeKey = Integer.valueOf(episode.getId());
            Float f = progressByEpisode.get(episodeKey);
            // A missing entry falls back to 0.0f rather than null, so PublicEpRow always receives
            // a number.
            float floatValue = f != null ? f.floatValue() : 0.0f;
            int id = episode.getId();
            // A row is selected when the ids match; for example, selectedEpisodeId 42 and episode
            // id 42 give true.
            boolean z = id == selectedEpisodeId;
            Modifier baseModifier = Modifier.Companion;
            // Only the focused row gets the focus requester attached
            Modifier itemModifier = intValue == focusedIndex ? FocusRequesterModifierKt.focusRequester(baseModifier, focusRequester) : baseModifier;
            // The lambda captures this row's episode, so each row reports its own id. For example,
            // clickSlot 2 and episode id 57 invoke onEpisodeClick(2, 57).
            Function0 onClick = new Function0() {
                @Override
                public final Object invoke() {
                    onEpisodeClick.invoke(clickSlot, episode.getId());
                    return Unit.INSTANCE;
                }
            };
            // Receives the episode, the click callback, the modifier that carries the focus
            // requester only on the focused row, the progress and the selected flag.
            EpisodeRowKt.PublicEpRow(episode, onClick, itemModifier, floatValue, z, composer, 8, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
