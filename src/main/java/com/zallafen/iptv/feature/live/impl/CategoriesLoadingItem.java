/*
 * Compose content for a single lazy-list row that stands in for the category list. It shows a
 * retry hint when the wrapped load-failed state is true and a loading label otherwise. invoke
 * unpacks the three untyped arguments from the lazy list and passes them to content. content reads
 * the state during composition, so the row switches text when that state changes.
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
import kotlin.Unit;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class CategoriesLoadingItem extends Lambda implements Function3 {
    /**
     * Read during composition inside content, so a change to its value makes Compose recompose
     * this row.
     */
    public final State<Boolean> loadFailed;

    public CategoriesLoadingItem(State<Boolean> state) {
        super(3);
        this.loadFailed = state;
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
        // Tracing runs only while a trace is in progress; start and end are each guarded by the
        // same check so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1014199706, i, -1, "com.zallafen.iptv.feature.live.impl.LiveScreenContent.<anonymous>.GuideOverlay.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveScreen.kt:1268)");
        }
        RoundedCornerShape unused = LiveScreenKt.cornerShape;
        if (this.loadFailed.getValue().booleanValue()) {
            // Each branch sits in its own replaceable group with a distinct key, so Compose can
            // swap one message for the other.
            composer.startReplaceableGroup(379379524);
            LiveScreenKt.showErrorText("Categories could not be loaded.\nPress \u21bb to try again.", composer, 6);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(379379647);
            LiveScreenKt.showText("Loading categories\u2026", composer, 6);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
