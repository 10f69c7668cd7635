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

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Applier;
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
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.zallafen.iptv.core.model.SeriesInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.AppCompositionLocals;
import unnamed.ComposeForJava;
import unnamed.ListItemContent;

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
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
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
            final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            final SeriesInfo info = this.seriesInfo;
            // Column: a "Trailer" label above a horizontal row of items
            Arrangement.HorizontalOrVertical spacing = ComposeForJava.spacedBy(6);
            // The groups opened here and the node started below stay open while the text and the
            // row are emitted. Nothing in this method closes them before
            // ColumnGroupHelper.endAndCheckTrace, so steps must stay between those two points.
            composer.startReplaceableGroup(-483455358);
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            Function3 content = LayoutKt.modifierMaterializerOf(modifier);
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
            Composer updater = composer;
            ComposeForJava.set(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeForJava.set(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when the remembered value differs
            // from the current hash, so an unchanged hash causes no node update.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                ComposeForJava.applyKeyHash(compositeKeyHash, updater, compositeKeyHash, keyHashSetter);
            }
            // Runs the modifier's materialized content with a skippable updater over the same
            // composer before the children are emitted.
            ComposeForJava.invokeMaterializer(0, content, ComposeForJava.skippableUpdater(composer), composer, 2058660585);
            FontFamily fontFamily = composer.consume(AppCompositionLocals.LocalAppFontFamily);
            // Label drawn at 13 text units in the base color at 60% alpha, using the font family
            // read from the composition.
            ComposeForJava.text("Trailer", null, ComposeForJava.withAlpha(ColorKt.Color(4294967295L), 0.6f), TextUnitKt.getSp(13), null, FontWeight.Companion.getMedium(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 130962);
            // Entries are spaced 12 apart. An empty list still shows the label, followed by an
            // empty row.
            LazyDslKt.LazyRow(null, null, null, false, ComposeForJava.spacedBy(12), null, null, false, new Function1() {
                @Override
                public final Object invoke(Object p) {
                    LazyListScope LazyRow = (LazyListScope) p;
                    Intrinsics.checkNotNullParameter(LazyRow, "$this$LazyRow");
                    List<String> list2 = list;
                    // The item count is list2.size() and the keys are null, so entries are
                    // identified by position. ListItemAccessor and ListItemContent receive the
                    // same list instance.
                    LazyRow.items(list2.size(), null, ComposeForJava.contentType(list2, ComposeForJava.NoContentType), (Function4) ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new ListItemContent(list2, context, info)));
                    return Unit.INSTANCE;
                }
            }, composer, 24576, 239);
            // The trace is ended only when endAndCheckTrace returns true, which pairs with the
            // traceEventStart call above.
            ComposeForJava.closeLayout(composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
