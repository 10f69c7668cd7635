/*
 * Builds the "Cast" entry of a lazy list: a column spaced by 6 that holds a dimmed label and a
 * horizontal lazy row with one item per key of the cast map. Content sets up the column node and
 * label, then hands the map to CastRowContent, which the row runs to declare its items. The key
 * lambda and the item lambda receive the same key list, so both see the same index-to-key order.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.AppCompositionLocals;
import unnamed.ComposeForJava;
import unnamed.LabelItemLambda;

/** "Cast" column: a label and a LazyRow with one item per cast key. */
public final class CastListSection extends Lambda implements Function3 {
    /**
     * Handed unchanged to CastRowContent; its keys set the item count and order.
     */
    public final Map<String, String> cast;

    public CastListSection(Map<String, String> map) {
        // Arity 3 matches invoke's lazy item scope, composer and change flags.
        super(3);
        this.cast = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Content((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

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
        Arrangement.HorizontalOrVertical spacing = ComposeForJava.spacedBy(6);
        composer.startReplaceableGroup(-483455358);
        Modifier.Companion companion = Modifier.Companion;
        // Children align to start and are separated by the spacing of 6.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
        Function3 columnContent = LayoutKt.modifierMaterializerOf(companion);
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
        Composer constructor_impl = composer;
        ComposeForJava.set(constructor_impl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeForJava.set(constructor_impl, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> nodeSetterContent = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The hash is rewritten only on insertion or when the remembered value differs from the
        // current one.
        if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            ComposeForJava.applyKeyHash(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, nodeSetterContent);
        }
        ComposeForJava.invokeMaterializer(0, columnContent, ComposeForJava.skippableUpdater(composer), composer, 2058660585);
        FontFamily fontFamily = composer.consume(AppCompositionLocals.LocalAppFontFamily);
        // The label is white at 60% alpha, 13 sp and medium weight, placed above the row.
        ComposeForJava.text("Cast", null, ComposeForJava.withAlpha(ColorKt.Color(4294967295L), 0.6f), TextUnitKt.getSp(13), null, FontWeight.Companion.getMedium(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 130962);
        // Row items are spaced by 12. A new CastRowContent wrapping the same map is built on every
        // composition of this item.
        LazyDslKt.LazyRow(null, null, null, false, ComposeForJava.spacedBy(12), null, null, false, new CastRowContent(this.cast), composer, 24576, 239);
        // The trace event ends only when endGroupsTracing returns true.
        ComposeForJava.closeLayout(composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /** LazyRow content: one item per key of the cast map. */
    public static final class CastRowContent extends Lambda implements Function1 {
        /**
         * Map whose keys become the row's items.
         */
        public final Map<String, String> cast;

        public CastRowContent(Map<String, String> map) {
            super(1);
            this.cast = map;
        }

        @Override
        public final Object invoke(Object obj) {
            LazyListScope LazyRow = (LazyListScope) obj;
            Intrinsics.checkNotNullParameter(LazyRow, "$this$LazyRow");
            Map<String, String> map = this.cast;
            // The key set is copied into a list so items can be addressed by index. Order follows
            // the map's own key iteration, and an empty map yields zero items while the label
            // still shows.
            List list = CollectionsKt.toList((Iterable) map.keySet());
            // The item count is the key count; for example, keys "A", "B", "C" give 3 items with
            // indexes 0 to 2. Map keys are unique, so the list holds no duplicates. ItemKeyLambda
            // gets the list with ItemKeyFactory.INSTANCE, and LabelItemLambda gets the list with
            // the map.
            LazyRow.items(list.size(), null, ComposeForJava.contentType(list, ComposeForJava.NoContentType), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LabelItemLambda(list, map)));
            return Unit.INSTANCE;
        }
    }
}
