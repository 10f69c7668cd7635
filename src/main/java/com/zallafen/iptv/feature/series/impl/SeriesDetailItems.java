/*
 * Lazy-list item content that emits a column holding a "Trailer" label above a horizontal lazy
 * row, with one entry per string in the captured list. The composer taken from the invoke
 * arguments drives every step. It supplies the local Context, creates or reuses the column's
 * layout node, and is passed on to the text and row calls. Each row entry is drawn by
 * ListItemContent, which receives the list together with the Context and the SeriesInfo captured
 * here.
 */
package com.zallafen.iptv.feature.series.impl;

import android.content.Context;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.obltqeai$ulov;

import com.zallafen.iptv.core.model.SeriesInfo;

import java.util.List;

import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.ColorAlphaKt;
import unnamed.ColumnGroupHelper;
import unnamed.ComposableInvoker;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeUiNodeKt;
import unnamed.ComposeUiNodeKt$Companion$KeyHashSetter;
import unnamed.ComposerEntry;
import unnamed.ComposerSetHelper;
import unnamed.CompositionLocals;
import unnamed.FontFamily;
import unnamed.FontWeights;
import unnamed.Function1;
import unnamed.Function3;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.LayoutPolicyKt;
import unnamed.LazyItemScope;
import unnamed.LazyListScope;
import unnamed.LazyRowKt;
import unnamed.ListItemAccessor;
import unnamed.ListItemContent;
import unnamed.LocalDensityKt;
import unnamed.TextKt2;
import unnamed.TextUnitKt;
import unnamed.Unit;

public final class SeriesDetailItems extends Lambda implements Function3 {
    /**
     * The strings shown one per row entry; the list's size is the row's item count.
     */
    public final List<String> genres;
    public final SeriesInfo seriesInfo;

    public SeriesDetailItems(List<String> list, SeriesInfo seriesInfo) {
        super(3);
        this.genres = list;
        this.seriesInfo = seriesInfo;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LazyItemScope $this$item = (LazyItemScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        Intrinsics.lls($this$item, "$this$item");
        // When the changed flags match this mask and the composer reports skipping, the item keeps
        // its previous composition and nothing below runs.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1628242357, intValue, -1, "com.zallafen.iptv.feature.series.impl.SeriesDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:403)");
            }
            final List<String> list = genres;
            // Read once here, then captured by each row entry's content together with info.
            final Context context = (Context) composer.consume(CompositionLocals.localContext);
            final SeriesInfo info = this.seriesInfo;
            // Column: a "Trailer" label above a horizontal row of items
            Arrangements.SpacedArrangement spacing = Arrangements.spacedBy(6);
            // The groups opened here and the node started below stay open while the text and the
            // row are emitted. Nothing in this method closes them before
            // ColumnGroupHelper.endAndCheckTrace, so steps must stay between those two points.
            composer.startReplaceableGroup(-483455358);
            androidx.compose.ui.vdok.ulov modifier = androidx.compose.ui.vdok.ulov.vdb;
            ComposerEntry measurePolicy = LayoutPolicyKt.columnPolicy(spacing, ((Alignments.Companion) null).start, composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNodeKt.companionInstance.getClass();
            obltqeai$ulov nodeFactory = ComposeUiNodeKt.Companion.nodeFactory;
            ComposableLambda content = ComposableLambdaFactory.materializerOf(modifier);
            // Calls invalidApplier when the composer's applier is not an Applier, before any node
            // is created.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a node is built from the factory; on recomposition the existing
            // node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            Updater.set_impl_2(updater, measurePolicy, ComposeUiNodeKt.Companion.setMeasurePolicy);
            Updater.set_impl_2(updater, localMap, ComposeUiNodeKt.Companion.setLocalMap);
            ComposeUiNodeKt$Companion$KeyHashSetter keyHashSetter = ComposeUiNodeKt.Companion.setCompositeKeyHash;
            // The key hash is written only when inserting or when the remembered value differs
            // from the current hash, so an unchanged hash causes no node update.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                ComposerSetHelper.setKeyHash(compositeKeyHash, updater, compositeKeyHash, keyHashSetter);
            }
            // Runs the modifier's materialized content with a skippable updater over the same
            // composer before the children are emitted.
            ComposableInvoker.invoke(0, content, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            FontFamily fontFamily = composer.consume(LocalDensityKt.localFontFamily);
            // Label drawn at 13 text units in the base color at 60% alpha, using the font family
            // read from the composition.
            TextKt2.text("Trailer", null, ColorAlphaKt.withAlpha(ColorAlphaKt.baseColor, 0.6f), TextUnitKt.klgyny(13), null, FontWeights.labelWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 130962);
            // Entries are spaced 12 apart. An empty list still shows the label, followed by an
            // empty row.
            LazyRowKt.lazyRow(null, null, null, false, Arrangements.spacedBy(12), null, null, false, new Function1() {
                @Override
                public final Object invoke(Object p) {
                    LazyListScope LazyRow = (LazyListScope) p;
                    Intrinsics.lls(LazyRow, "$this$LazyRow");
                    List<String> list2 = list;
                    // The item count is list2.size() and the keys are null, so entries are
                    // identified by position. ListItemAccessor and ListItemContent receive the
                    // same list instance.
                    LazyRow.items(list2.size(), null, new ListItemAccessor(list2), ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new ListItemContent(list2, context, info)));
                    return Unit.INSTANCE;
                }
            }, composer, 24576, 239);
            // The trace is ended only when endAndCheckTrace returns true, which pairs with the
            // traceEventStart call above.
            if (ColumnGroupHelper.endAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
