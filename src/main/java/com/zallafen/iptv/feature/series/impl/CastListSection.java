/*
 * Builds the "Cast" entry of a lazy list: a column spaced by 6 that holds a dimmed label and a
 * horizontal lazy row with one item per key of the cast map. Content sets up the column node and
 * label, then hands the map to CastRowContent, which the row runs to declare its items. The key
 * lambda and the item lambda receive the same key list, so both see the same index-to-key order.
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
import java.util.Map;

import unnamed.AppTheme;
import unnamed.Arrangement;
import unnamed.CollectionUtils2;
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
import unnamed.ItemKeyFactory;
import unnamed.ItemKeyLambda;
import unnamed.LabelItemLambda;
import unnamed.LambdaBase;
import unnamed.LayoutPolicyKt;
import unnamed.LazyDslKt;
import unnamed.LazyItemScope;
import unnamed.LazyListScope;
import unnamed.LocalDensityKt;
import unnamed.MeasurePolicy;
import unnamed.NodeSetterContent;
import unnamed.TextKt2;
import unnamed.TextUnitKt;
import unnamed.Unit;

/** "Cast" column: a label and a LazyRow with one item per cast key. */
public final class CastListSection extends LambdaBase implements Function3Type {
    /**
     * Handed unchanged to CastRowContent; its keys set the item count and order.
     */
    public final Map<String, String> cast;

    public CastListSection(Map<String, String> map) {
        // Arity 3 matches invoke's lazy item scope, composer and change flags.
        super(3);
        this.cast = map;
    }

    @Override // unnamed.Function3Type
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Content((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // With change flags that give 16 under mask 81 and a skipping composer, the column is not
        // rebuilt.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1953802224, i, -1, "com.zallafen.iptv.feature.series.impl.SeriesDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:498)");
        }
        Arrangement.SpacedAligned spacing = Arrangement.spacedBy(6);
        composer.startReplaceableGroup(-483455358);
        androidx.compose.ui.vdok.ulov companion = androidx.compose.ui.vdok.ulov.vdb;
        // Children align to start and are separated by the spacing of 6.
        MeasurePolicy measurePolicy = LayoutPolicyKt.columnMeasurePolicy(spacing, ((AppTheme.Companion) null).start, composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNodeKt.Companion.getClass();
        obltqeai$ulov nodeFactory = ComposeUiNodeKt.Setters.constructor;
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
        // The hash is rewritten only on insertion or when the remembered value differs from the
        // current one.
        if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            ComposerSetHelper.setCompositeKeyHash(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, nodeSetterContent);
        }
        ComposableInvoker.invokeContent(0, columnContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        Density fontFamily = composer.consume(LocalDensityKt.local);
        // The label is white at 60% alpha, 13 sp and medium weight, placed above the row.
        TextKt2.text("Cast", null, ColorAlphaKt.withAlpha(ColorAlphaKt.white, 0.6f), TextUnitKt.sp(13), null, FontWeights.medium, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 130962);
        // Row items are spaced by 12. A new CastRowContent wrapping the same map is built on every
        // composition of this item.
        LazyDslKt.lazyRow(null, null, null, false, Arrangement.spacedBy(12), null, null, false, new CastRowContent(this.cast), composer, 24576, 239);
        // The trace event ends only when endGroupsTracing returns true.
        if (ComposerTrace.endGroupsTracing(composer)) {
            ComposerKt.traceEventEnd();
        }
    }

    /** LazyRow content: one item per key of the cast map. */
    public static final class CastRowContent extends LambdaBase implements Function1 {
        /**
         * Map whose keys become the row's items.
         */
        public final Map<String, String> cast;

        public CastRowContent(Map<String, String> map) {
            super(1);
            this.cast = map;
        }

        @Override // unnamed.Function1
        public final Object invoke(Object obj) {
            LazyListScope LazyRow = (LazyListScope) obj;
            Intrinsics.checkNotNullParameter(LazyRow, "$this$LazyRow");
            Map<String, String> map = this.cast;
            // The key set is copied into a list so items can be addressed by index. Order follows
            // the map's own key iteration, and an empty map yields zero items while the label
            // still shows.
            List list = CollectionUtils2.toList((Iterable) map.keySet());
            // The item count is the key count; for example, keys "A", "B", "C" give 3 items with
            // indexes 0 to 2. Map keys are unique, so the list holds no duplicates. ItemKeyLambda
            // gets the list with ItemKeyFactory.INSTANCE, and LabelItemLambda gets the list with
            // the map.
            LazyRow.items(list.size(), null, new ItemKeyLambda(list, ItemKeyFactory.INSTANCE), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LabelItemLambda(list, map)));
            return Unit.INSTANCE;
        }
    }
}
