/*
 * Draws one card's content as stacked layout nodes inside a card scope: an outer box that fills
 * the card holds an optional image, a small TRAILER label in the top-start corner, a round
 * centered badge with an icon, and a bottom caption box with a gradient behind the title. Content
 * opens each box the same way: measure policy, composite key hash, local map, create-or-reuse the
 * node, then the modifier's materialized content. It places each child through boxScope.align with
 * an alignment. The image URL comes from seriesInfo and the caption text from title, both fixed at
 * construction.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.zallafen.iptv.core.model.SeriesInfo;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import unnamed.AppCompositionLocals;
import unnamed.ComposeForJava;

/** Card content: backdrop image (cover as fallback) with a TRAILER label, a centered icon badge and a bottom gradient caption. */
public final class SeriesDetailHeader extends Lambda implements Function3 {
    /**
     * Source of the image URL: its details' backdrop, or the cover when the backdrop is blank.
     */
    public final SeriesInfo seriesInfo;
    /**
     * Caption text, drawn white at 9 sp in the bottom box.
     */
    public final String title;

    public SeriesDetailHeader(SeriesInfo seriesInfo, String str) {
        // Arity 3 matches invoke, which receives the card scope, the composer and the change
        // flags.
        super(3);
        this.seriesInfo = seriesInfo;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument arrives boxed and is unboxed to the int change flags that Content
        // tests before drawing anything.
        Content((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(ColumnScope Card, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(Card, "$this$Card");
        // When i masked with 81 equals 16 and the composer reports skipping, the earlier output is
        // kept and none of the groups or nodes below are touched.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-937643354, i, -1, "com.zallafen.iptv.feature.series.impl.SeriesDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:440)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
        String str2 = this.title;
        composer.startReplaceableGroup(733328855);
        // alignmentPair (topStart) is used three times: for the outer box policy, to place the
        // TRAILER label, and for the caption box policy.
        Alignment alignmentPair = Alignment.Companion.getTopStart();
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignmentPair, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
        Function3 boxContent = LayoutKt.modifierMaterializerOf(fillMaxSize);
        // The node must be built under a matching applier; otherwise ComposablesKt.invalidApplier
        // is called before any node is created.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new node is made with nodeFactory; on recomposition the node
        // already at this position is reused, so it keeps its state.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer constructor_impl = composer;
        Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        ComposeForJava.set(constructor_impl, measurePolicy, setMeasurePolicy);
        Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        ComposeForJava.set(constructor_impl, currentCompositionLocalMap, setLocalMap);
        Function2<ComposeUiNode, Integer, Unit> nodeSetterContent = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The composite key hash is written only on insertion or when the remembered value
        // differs. For example, a remembered 42 against a current 42 skips the write, while 42
        // against 57 rewrites it.
        if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            ComposeForJava.applyKeyHash(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, nodeSetterContent);
        }
        ComposeForJava.invokeMaterializer(0, boxContent, ComposeForJava.skippableUpdater(composer), composer, 2058660585);
        // Every child in this card gets its place in the enclosing box through
        // boxScope.align(modifier, alignment).
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        SeriesInfo info = this.seriesInfo;
        // Example: backdrop "" with cover "a.jpg" draws "a.jpg". When both are blank, no image is
        // drawn and the card shows only the overlays.
        String backdrop = info.getDetails().getBackdrop();
        if (StringsKt.isBlank(backdrop)) {
            backdrop = info.getDetails().getCover();
        }
        // The replaceable group wraps the conditional image so the group structure stays the same
        // whether or not the image is emitted on a given recomposition.
        composer.startReplaceableGroup(1431249818);
        if (!StringsKt.isBlank(backdrop)) {
            // The image fills the box with crop scaling, and it is emitted before the overlays so
            // that they draw above it.
            ComposeForJava.asyncImage(backdrop, null, fillMaxSize, null, null, null, ContentScale.Companion.getCrop(), 0.0f, null, 0, composer, 1573296, 952);
        }
        composer.endReplaceableGroup();
        long accent = ColorKt.Color(4293212469L);
        FontWeight fontWeight = FontWeight.Companion.getMedium();
        long trailerSize = TextUnitKt.getSp(8);
        // The padding of 6 is shared by the TRAILER label and the caption box.
        float padding = 6;
        // The label is accent-coloured, medium weight and 8 sp, padded by 6 and pinned to the
        // top-start corner.
        ComposeForJava.text("TRAILER", boxScope.align(ComposeForJava.padding(companion, padding), alignmentPair), accent, trailerSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024);
        Modifier badgeSize = ComposeForJava.size(companion, 28);
        // 14 is half of the 28 passed for badgeSize. The same radius shape is built for both the
        // clip and the border, so their outlines match.
        float cornerRadius = 14;
        Modifier badgeClipped = ClipKt.clip(badgeSize, ComposeForJava.roundedCorner(cornerRadius));
        long black = ColorKt.Color(4278190080L);
        // The fill is black at 50% alpha, so the image stays visible behind the badge.
        Modifier badgeBackground = ComposeForJava.background(badgeClipped, ComposeForJava.withAlpha(black, 0.5f), RectangleShapeKt.getRectangleShape());
        long white = ColorKt.Color(4294967295L);
        // A white border of width 1 is drawn on the same rounded shape.
        Modifier badgeBordered = ComposeForJava.border(badgeBackground, 1, white, ComposeForJava.roundedCorner(cornerRadius));
        Alignment center = Alignment.Companion.getCenter();
        Modifier badgeModifier = boxScope.align(badgeBordered, center);
        composer.startReplaceableGroup(733328855);
        // The badge box centers its only child, the icon.
        MeasurePolicy badgePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap();
        Function3 badgeContent = LayoutKt.modifierMaterializerOf(badgeModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        // setPolicyAndLocals applies the badge policy and local map through the same setters as
        // the outer box, then returns the composer used for the hash check.
        Composer constructor_impl1 = ComposeForJava.initNode(composer, badgePolicy, setMeasurePolicy, currentCompositionLocalMap1, setLocalMap);
        if (constructor_impl1.getInserting() || !Intrinsics.areEqual(constructor_impl1.rememberedValue(), Integer.valueOf(currentCompositeKeyHash1))) {
            ComposeForJava.applyKeyHash(currentCompositeKeyHash1, constructor_impl1, currentCompositeKeyHash1, nodeSetterContent);
        }
        badgeContent.invoke(ComposeForJava.skippableUpdater(composer), composer, 0);
        composer.startReplaceableGroup(2058660585);
        // The icon is white and given 16 with the companion modifier, which places it inside the
        // 28 badge.
        ComposeForJava.icon(PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE), null, ComposeForJava.size(companion, 16), white, composer, 3504, 0);
        // The ends mirror the starts in reverse order: the content group, then the node, then the
        // -1323940314 and 733328855 groups. Closing them out of order would break the composer's
        // group nesting.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0f);
        Color[] gradientColors = new Color[2];
        long transparent = ColorKt.Color(0L);
        gradientColors[0] = ComposeForJava.boxColor(transparent);
        // The gradient runs from transparent at the first stop to black at 0.8 alpha at the
        // second, which darkens the image behind the title so the white text stays readable.
        long fadedBlack = ComposeForJava.withAlpha(black, 0.8f);
        gradientColors[1] = ComposeForJava.boxColor(fadedBlack);
        // The modifier is built inside out: full width, then the gradient background, then padding
        // 6, then alignment to bottomStart.
        Modifier captionModifier = boxScope.align(ComposeForJava.padding(BackgroundKt.background(fullWidth,
                ComposeForJava.verticalGradient(CollectionsKt.listOf(gradientColors)), RectangleShapeKt.getRectangleShape(), 1.0f), padding), Alignment.Companion.getBottomStart());
        composer.startReplaceableGroup(733328855);
        // The caption box reuses the topStart alignment, so the title sits at the start of the
        // gradient strip.
        MeasurePolicy captionPolicy = BoxKt.rememberBoxMeasurePolicy(alignmentPair, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        Function3 captionContent = LayoutKt.modifierMaterializerOf(captionModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer constructor_impl2 = ComposeForJava.initNode(composer, captionPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
        if (constructor_impl2.getInserting() || !Intrinsics.areEqual(constructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
            ComposeForJava.applyKeyHash(currentCompositeKeyHash2, constructor_impl2, currentCompositeKeyHash2, nodeSetterContent);
        }
        ComposeForJava.invokeMaterializer(0, captionContent, ComposeForJava.skippableUpdater(composer), composer, 2058660585);
        // The title uses the same medium weight as the TRAILER label, but it is white and 9 sp.
        ComposeForJava.text(str2, null, white, TextUnitKt.getSp(9), null, fontWeight, composer.consume(AppCompositionLocals.LocalAppFontFamily), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130962);
        // The trace event is ended only when endGroupsTracing returns true.
        ComposeForJava.closeLayout(composer);
        ComposeForJava.closeLayout(composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
