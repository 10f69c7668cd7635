/*
 * Draws one card's content as stacked layout nodes inside a card scope: an outer box that fills
 * the card holds an optional image, a small TRAILER label in the top-start corner, a round
 * centered badge with an icon, and a bottom caption box with a gradient behind the title. Content
 * opens each box the same way: measure policy, composite key hash, local map, create-or-reuse the
 * node, then the modifier's materialized content. It places each child through boxScope.ulov with
 * an alignment. The image URL comes from seriesInfo and the caption text from title, both fixed at
 * construction.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.foundation.layout.FillElement;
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
import androidx.compose.ui.node.obltqeai$ulov;

import com.zallafen.iptv.core.model.SeriesInfo;

import unnamed.AlignmentPair;
import unnamed.AppTheme;
import unnamed.ArraysKt;
import unnamed.BoxLayoutKt;
import unnamed.Brush;
import unnamed.ButtonShapeKt;
import unnamed.CardScope;
import unnamed.ColorAlphaKt;
import unnamed.ColorPalettes;
import unnamed.ColorsKt;
import unnamed.ComposableInvoker;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeUiNodeKt;
import unnamed.ComposerGroups;
import unnamed.ComposerSetHelper;
import unnamed.ComposerUpdater;
import unnamed.FontWeights;
import unnamed.Function3Type;
import unnamed.IconKt;
import unnamed.IconSource;
import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.LocalDensityKt;
import unnamed.MeasurePolicy;
import unnamed.ModeUtils;
import unnamed.NavUtils;
import unnamed.NodeSetterContent;
import unnamed.NodeSetterLayout;
import unnamed.NodeSetterPosition;
import unnamed.RoundedShapeKt;
import unnamed.TextKt;
import unnamed.TextKt2;
import unnamed.TextUnitKt;
import unnamed.Unit;

/** Card content: backdrop image (cover as fallback) with a TRAILER label, a centered icon badge and a bottom gradient caption. */
public final class SeriesDetailHeader extends LambdaBase implements Function3Type {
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

    @Override // unnamed.Function3Type
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument arrives boxed and is unboxed to the int change flags that Content
        // tests before drawing anything.
        Content((CardScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(CardScope Card, Composer composer, int i) {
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
        androidx.compose.ui.vdok.ulov companion = androidx.compose.ui.vdok.ulov.vdb;
        FillElement fillMaxSize = androidx.compose.foundation.layout.lls.klgyny;
        String str2 = this.title;
        composer.startReplaceableGroup(733328855);
        // alignmentPair (topStart) is used three times: for the outer box policy, to place the
        // TRAILER label, and for the caption box policy.
        AlignmentPair alignmentPair = ((AppTheme.Companion) null).topStart;
        MeasurePolicy measurePolicy = BoxLayoutKt.rememberBoxMeasurePolicy(alignmentPair, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNodeKt.Companion.getClass();
        obltqeai$ulov nodeFactory = ComposeUiNodeKt.Setters.constructor;
        ComposableLambda boxContent = ComposableLambdaFactory.materializerOf(fillMaxSize);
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
        Composer constructor_impl = Updater.constructor_impl(composer);
        NodeSetterPosition setMeasurePolicy = ComposeUiNodeKt.Setters.position;
        Updater.set_impl_2(constructor_impl, measurePolicy, setMeasurePolicy);
        NodeSetterLayout setLocalMap = ComposeUiNodeKt.Setters.layout;
        Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, setLocalMap);
        NodeSetterContent nodeSetterContent = ComposeUiNodeKt.Setters.content;
        // The composite key hash is written only on insertion or when the remembered value
        // differs. For example, a remembered 42 against a current 42 skips the write, while 42
        // against 57 rewrites it.
        if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            ComposerSetHelper.setCompositeKeyHash(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, nodeSetterContent);
        }
        ComposableInvoker.invokeContent(0, boxContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        // Every child in this card gets its place in the enclosing box through
        // boxScope.ulov(modifier, alignment).
        androidx.compose.foundation.layout.vdb boxScope = androidx.compose.foundation.layout.vdb.ulov;
        SeriesInfo info = this.seriesInfo;
        // Example: backdrop "" with cover "a.jpg" draws "a.jpg". When both are blank, no image is
        // drawn and the card shows only the overlays.
        String backdrop = info.getDetails().getBackdrop();
        if (ModeUtils.isBlank(backdrop)) {
            backdrop = info.getDetails().getCover();
        }
        // The replaceable group wraps the conditional image so the group structure stays the same
        // whether or not the image is emitted on a given recomposition.
        composer.startReplaceableGroup(1431249818);
        if (!ModeUtils.isBlank(backdrop)) {
            // The image fills the box with crop scaling, and it is emitted before the overlays so
            // that they draw above it.
            TextKt.asyncImage(backdrop, null, fillMaxSize, null, null, null, ColorPalettes.Companion.crop, 0.0f, null, 0, composer, 1573296, 952);
        }
        composer.endReplaceableGroup();
        long accent = ColorAlphaKt.accent;
        FontWeights fontWeight = FontWeights.medium;
        long trailerSize = TextUnitKt.sp(8);
        // The padding of 6 is shared by the TRAILER label and the caption box.
        float padding = 6;
        // The label is accent-coloured, medium weight and 8 sp, padded by 6 and pinned to the
        // top-start corner.
        TextKt2.text("TRAILER", boxScope.ulov(androidx.compose.foundation.layout.obltqeai.dwc(companion, padding), alignmentPair), accent, trailerSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024);
        androidx.compose.ui.vdok badgeSize = androidx.compose.foundation.layout.lls.hrjrbb(companion, 28);
        // 14 is half of the 28 passed for badgeSize. The same radius shape is built for both the
        // clip and the border, so their outlines match.
        float cornerRadius = 14;
        androidx.compose.ui.vdok badgeClipped = RoundedShapeKt.clip(badgeSize, ColorsKt.roundedShape(cornerRadius));
        long black = ColorAlphaKt.black;
        // The fill is black at 50% alpha, so the image stays visible behind the badge.
        androidx.compose.ui.vdok badgeBackground = androidx.compose.foundation.klgyny.vdb(badgeClipped, ColorAlphaKt.withAlpha(black, 0.5f), ButtonShapeKt.defaultShape);
        long white = ColorAlphaKt.white;
        // A white border of width 1 is drawn on the same rounded shape.
        androidx.compose.ui.vdok badgeBordered = NavUtils.border(badgeBackground, 1, white, ColorsKt.roundedShape(cornerRadius));
        AlignmentPair center = ((AppTheme.Companion) null).center;
        androidx.compose.ui.vdok badgeModifier = boxScope.ulov(badgeBordered, center);
        composer.startReplaceableGroup(733328855);
        // The badge box centers its only child, the icon.
        MeasurePolicy badgePolicy = BoxLayoutKt.rememberBoxMeasurePolicy(center, false, composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap();
        Function3Type badgeContent = ComposableLambdaFactory.materializerOf(badgeModifier);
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
        Composer constructor_impl1 = ComposerUpdater.setPolicyAndLocals(composer, badgePolicy, setMeasurePolicy, currentCompositionLocalMap1, setLocalMap);
        if (constructor_impl1.getInserting() || !Intrinsics.areEqual(constructor_impl1.rememberedValue(), Integer.valueOf(currentCompositeKeyHash1))) {
            ComposerSetHelper.setCompositeKeyHash(currentCompositeKeyHash1, constructor_impl1, currentCompositeKeyHash1, nodeSetterContent);
        }
        badgeContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        // The icon is white and given 16 with the companion modifier, which places it inside the
        // 28 badge.
        IconKt.icon(IconSource.icon(), null, androidx.compose.foundation.layout.lls.hrjrbb(companion, 16), white, composer, 3504, 0);
        // The ends mirror the starts in reverse order: the content group, then the node, then the
        // -1323940314 and 733328855 groups. Closing them out of order would break the composer's
        // group nesting.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        androidx.compose.ui.vdok fullWidth = androidx.compose.foundation.layout.lls.obltqeai(companion, 1.0f);
        ColorAlphaKt[] gradientColors = new ColorAlphaKt[2];
        long transparent = ColorAlphaKt.transparent;
        gradientColors[0] = new ColorAlphaKt(transparent);
        // The gradient runs from transparent at the first stop to black at 0.8 alpha at the
        // second, which darkens the image behind the title so the white text stays readable.
        long fadedBlack = ColorAlphaKt.withAlpha(black, 0.8f);
        gradientColors[1] = new ColorAlphaKt(fadedBlack);
        // The modifier is built inside out: full width, then the gradient background, then padding
        // 6, then alignment to bottomStart.
        androidx.compose.ui.vdok captionModifier = boxScope.ulov(androidx.compose.foundation.layout.obltqeai.dwc(androidx.compose.foundation.klgyny.ulov(fullWidth,
                Brush.Companion.gradient(ArraysKt.listOf(gradientColors))), padding), ((AppTheme.Companion) null).bottomStart);
        composer.startReplaceableGroup(733328855);
        // The caption box reuses the topStart alignment, so the title sits at the start of the
        // gradient strip.
        MeasurePolicy captionPolicy = BoxLayoutKt.rememberBoxMeasurePolicy(alignmentPair, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        ComposableLambda captionContent = ComposableLambdaFactory.materializerOf(captionModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer constructor_impl2 = ComposerUpdater.setPolicyAndLocals(composer, captionPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
        if (constructor_impl2.getInserting() || !Intrinsics.areEqual(constructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
            ComposerSetHelper.setCompositeKeyHash(currentCompositeKeyHash2, constructor_impl2, currentCompositeKeyHash2, nodeSetterContent);
        }
        ComposableInvoker.invokeContent(0, captionContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        // The title uses the same medium weight as the TRAILER label, but it is white and 9 sp.
        TextKt2.text(str2, null, white, TextUnitKt.sp(9), null, fontWeight, composer.consume(LocalDensityKt.local), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130962);
        // The trace event is ended only when endGroupsTracing returns true.
        if (ComposerGroups.endGroupsTracing(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
