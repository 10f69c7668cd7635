/*
 * Builds the "Media Still Photos" entry of a lazy list: a column spaced by 6 that holds a dimmed
 * label and a horizontal lazy row with one item per photo string. Content sets up the column node
 * and label, then passes the photo list and the click callback to PhotoRowContent, which the row
 * runs to declare its items. The list order is kept as given, and PhotoItemLambda receives the
 * same list and callback.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.obltqeai$ulov;

import java.util.List;

import unnamed.AppTheme;
import unnamed.Arrangement;
import unnamed.ColorAlphaKt;
import unnamed.ComposableInvoker;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeUiNodeKt;
import unnamed.ComposerSetHelper;
import unnamed.ComposerTrace;
import unnamed.Density;
import unnamed.FontWeights;
import unnamed.Function1;
import unnamed.Function3Type;
import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.LayoutPolicyKt;
import unnamed.LazyDslKt;
import unnamed.LazyItemScope;
import unnamed.LazyListScope;
import unnamed.LocalDensityKt;
import unnamed.MeasurePolicy;
import unnamed.NodeSetterContent;
import unnamed.PhotoItemLambda;
import unnamed.PhotoKeyFactory;
import unnamed.PhotoKeyLambda;
import unnamed.TextKt2;
import unnamed.TextUnitKt;
import unnamed.Unit;

/** "Media Still Photos" column: a label and a LazyRow over the photo list. */
public final class MediaStillsSection extends LambdaBase implements Function3Type {
    /**
     * Takes a photo string; it is passed on unchanged to the row's item lambda.
     */
    public final Function1<String, Unit> onPhotoClick;
    /**
     * Ordered photo strings; the list size sets the item count.
     */
    public final List<String> photos;

    public MediaStillsSection(List<String> list, Function1<? super String, Unit> function1) {
        // Arity 3 matches invoke's lazy item scope, composer and change flags.
        super(3);
        // The constructor takes the list first and the callback second, the reverse of the field
        // declaration order.
        this.photos = list;
        this.onPhotoClick = (Function1<String, Unit>) function1;
    }

    @Override // unnamed.Function3Type
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is unboxed into the int change flags.
        Content((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When the flags masked with 81 give 16 and the composer is skipping, the earlier column
        // is kept.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-489689721, i, -1, "com.zallafen.iptv.feature.series.impl.SeriesDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:571)");
        }
        Arrangement.SpacedAligned spacing = Arrangement.spacedBy(6);
        composer.startReplaceableGroup(-483455358);
        androidx.compose.ui.vdok.ulov companion = androidx.compose.ui.vdok.ulov.vdb;
        // Children align to start and are separated by 6.
        MeasurePolicy measurePolicy = LayoutPolicyKt.columnMeasurePolicy(spacing, ((AppTheme.Companion) null).start, composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNodeKt.Companion.getClass();
        obltqeai$ulov nodeFactory = ComposeUiNodeKt.Setters.constructor;
        // The column's content is materialized from the companion modifier alone.
        ComposableLambda columnContent = ComposableLambdaFactory.materializerOf(companion);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // The node is created on first composition and reused afterwards.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer constructor_impl = Updater.constructor_impl(composer);
        Updater.set_impl_2(constructor_impl, measurePolicy, ComposeUiNodeKt.Setters.position);
        Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, ComposeUiNodeKt.Setters.layout);
        NodeSetterContent nodeSetterContent = ComposeUiNodeKt.Setters.content;
        // The hash is rewritten only on insertion or when the remembered value differs.
        if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            ComposerSetHelper.setCompositeKeyHash(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, nodeSetterContent);
        }
        ComposableInvoker.invokeContent(0, columnContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        Density fontFamily = composer.consume(LocalDensityKt.local);
        // Same label style as the cast section: white at 60% alpha, 13 sp, medium weight.
        TextKt2.text("Media Still Photos", null, ColorAlphaKt.withAlpha(ColorAlphaKt.white, 0.6f), TextUnitKt.sp(13), null, FontWeights.medium, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 130962);
        // Row items are spaced by 12. A new PhotoRowContent over the same list and callback is
        // built on every composition.
        LazyDslKt.lazyRow(null, null, null, false, Arrangement.spacedBy(12), null, null, false, new PhotoRowContent(this.photos, this.onPhotoClick), composer, 24576, 239);
        // The trace event ends only when endGroupsTracing returns true.
        if (ComposerTrace.endGroupsTracing(composer)) {
            ComposerKt.traceEventEnd();
        }
    }

    /** LazyRow content: one item per photo, each forwarding clicks to the callback. */
    public static final class PhotoRowContent extends LambdaBase implements Function1 {
        /**
         * Same list object the section holds; read again each time the row runs.
         */
        public final List<String> photos;
        /**
         * Callback handed through to every item.
         */
        public final Function1<String, Unit> onPhotoClick;

        public PhotoRowContent(List<String> list, Function1<? super String, Unit> function1) {
            super(1);
            this.photos = list;
            this.onPhotoClick = (Function1<String, Unit>) function1;
        }

        @Override // unnamed.Function1
        public final Object invoke(Object obj) {
            LazyListScope LazyRow = (LazyListScope) obj;
            Intrinsics.checkNotNullParameter(LazyRow, "$this$LazyRow");
            List<String> list = this.photos;
            // The count is list.size(): 4 photos give indexes 0 to 3, and an empty list gives no
            // items while the label still shows. PhotoKeyLambda gets the list with
            // PhotoKeyFactory.INSTANCE, and PhotoItemLambda gets the list and the callback.
            LazyRow.items(list.size(), null, new PhotoKeyLambda(list, PhotoKeyFactory.INSTANCE), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new PhotoItemLambda(list, this.onPhotoClick)));
            return Unit.INSTANCE;
        }
    }
}
