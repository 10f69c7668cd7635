/*
 * Compose UI for a live channel header: EpgStrip draws the channel name as large shadowed text,
 * and CardEpgHud draws a rounded card that holds a logo box, the channel name and a LIVE badge
 * with a dot. Both follow one pattern: open a restart group, build a dirty mask from the caller's
 * changed bits and default flags, skip when every checked input is unchanged, otherwise emit
 * layout nodes, and finally register a restart lambda that calls the function again with the same
 * arguments. Every group and node opened while emitting must be closed in reverse order before
 * endRestartGroup.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.obltqeai$ulov;

public final class EpgStripComposables {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void CardEpgHud(final String channelName, final String channelNumber, final String channelLogo, androidx.compose.ui.vdok modifier, Composer composer, final int changed, final int defaultFlags) {
        // Each parameter owns a 3-bit slot in dirty (channelName 0xe, channelLogo 0x380, modifier
        // 0x1c00), where 2 in the slot means unchanged, 4 changed and 6 static.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Intrinsics.checkNotNullParameter(channelNumber, "channelNumber");
        Intrinsics.checkNotNullParameter(channelLogo, "channelLogo");
        Composer composer3 = composer.startRestartGroup(296375349);
        // A default flag marks the slot static (6); otherwise a slot the caller left at 0 is
        // filled by comparing the argument against the stored value through composer3.changed.
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer3.changed(channelName) ? 4 : 2) | changed;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer3.changed(channelLogo) ? 256 : 128;
        }
        // Kept apart from dirty because the empty modifier replaces the argument only after the
        // skip test, and only on the path that emits UI.
        int modifierDefault = defaultFlags & 8;
        androidx.compose.ui.vdok resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            resolvedModifier = modifier;
        } else if ((changed & 0x1c00) == 0) {
            resolvedModifier = modifier;
            dirty |= composer3.changed(modifier) ? 2048 : 1024;
        } else {
            resolvedModifier = modifier;
        }
        // The mask keeps bit 0 and the low two bits of each checked slot; skipping needs bit 0
        // clear and every slot at unchanged, e.g. 2 + 128 + 1024 = 1154.
        if ((dirty & 0x168b) == 1154 && composer3.getSkipping()) {
            composer3.skipToGroupEnd();
        } else {
            androidx.compose.ui.vdok emptyModifier = androidx.compose.ui.vdok.ulov.vdb;
            if (modifierDefault != 0) {
                resolvedModifier = emptyModifier;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(296375349, dirty, -1, "com.example.iptv.feature.live.impl.CardEpgHud (EpgStrip.kt:69)");
            }
            // Used only as the badge row's background further down.
            long badgeBackground = ColorValues.fromArgb(4294967295L);
            androidx.compose.ui.vdok widthModifier = androidx.compose.foundation.layout.lls.obltqeai(resolvedModifier, 1.0F);
            // outerInset sets both the card's corner radius and the card modifier's second
            // argument; innerGap is reused for column spacing, logo corner radius and the badge
            // modifier.
            float outerInset = 14;
            androidx.compose.ui.vdok clippedCard = ClipModifiers.clip(widthModifier, RoundedShapes.roundedDp(outerInset));
            long cardColor = ColorValues.fromArgb(4280683279L);
            ShapeDefaults$Rectangle rectangle = ShapeDefaults.RECTANGLE;
            androidx.compose.ui.vdok cardModifier = androidx.compose.foundation.layout.obltqeai.dwc(androidx.compose.foundation.klgyny.vdb(clippedCard, cardColor, rectangle), outerInset);
            float innerGap = 8;
            Arrangements.Spaced columnSpacing = Arrangements.spacedBy(innerGap);
            // Opens the outer column's group; it is the last group closed at the end of the
            // emitting branch.
            composer3.startReplaceableGroup(-483455358);
            LayoutAlignment.Horizontal columnAlignment = ((Alignments.Defaults) null).columnAlignment;
            LayoutPolicy columnPolicy = ColumnLayout.measurePolicy(columnSpacing, columnAlignment, composer3, 6);
            composer3.startReplaceableGroup(-1323940314);
            // The key hash and local map are read before the node exists so they can be written
            // into it once it is created or reused.
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
            CompositionLocalMap columnLocalMap = composer3.getCurrentCompositionLocalMap();
            UiNodeSetters.companion.getClass();
            obltqeai$ulov nodeFactory = UiNodeSetters.Defaults.constructor;
            ComposableLambda columnContent = LayoutMaterializer.materializerOf(cardModifier);
            // Reports an invalid applier when the composer's applier is not of the expected type,
            // before any node is started.
            if (!(composer3.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer3.startReusableNode();
            // On first composition a new node comes from nodeFactory; on later passes the existing
            // node in the slot table is reused.
            if (composer3.getInserting()) {
                composer3.createNode(nodeFactory);
            } else {
                composer3.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composer3);
            UiNodeSetters$Defaults$MeasurePolicySetter setMeasurePolicy = UiNodeSetters.Defaults.setMeasurePolicy;
            // The measure policy and composition-local map are set on the node through the shared
            // setters; the row, box and text column below pass the same setters to
            // NodeUpdaterHelper.initNode.
            Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy);
            UiNodeSetters$Defaults$LocalMapSetter setLocalMap = UiNodeSetters.Defaults.setLocalMap;
            Updater.set_impl_2(columnUpdater, columnLocalMap, setLocalMap);
            UiNodeSetters$Defaults$KeyHashSetter setKeyHash = UiNodeSetters.Defaults.setKeyHash;
            // The key hash is written only on insertion or when the remembered value differs, so
            // unchanged recompositions skip the write.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                NodeUpdates.applyKeyHash(columnKeyHash, columnUpdater, columnKeyHash, setKeyHash);
            }
            // Runs the content materialized from cardModifier and opens the column's content
            // group, which stays open until the outer row closes.
            ContentInvoker.invokeContent(0, columnContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer3)), composer3, 2058660585);
            LayoutAlignment.Vertical rowAlignment = ((Alignments.Defaults) null).rowAlignment;
            // The row spaces its children by 10 and shares rowAlignment with the badge row further
            // down.
            Arrangements.Spaced rowSpacing = Arrangements.spacedBy(10);
            composer3.startReplaceableGroup(693286680);
            LayoutPolicy rowPolicy = RowLayout.measurePolicy(rowSpacing, rowAlignment, composer3, 54);
            composer3.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
            CompositionLocalMap rowLocalMap = composer3.getCurrentCompositionLocalMap();
            // The row gets only the empty modifier, so its size and look come from its children
            // and the enclosing card.
            ComposableLambda rowContent = LayoutMaterializer.materializerOf(emptyModifier);
            if (!(composer3.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer3.startReusableNode();
            if (composer3.getInserting()) {
                composer3.createNode(nodeFactory);
            } else {
                composer3.useNode();
            }
            Composer rowUpdater = NodeUpdaterHelper.initNode(composer3, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap);
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                NodeUpdates.applyKeyHash(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash);
            }
            ContentInvoker.invokeContent(0, rowContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer3)), composer3, 2058660585);
            // Wraps the logo box; this group is closed right after the box finishes and before the
            // text column starts.
            composer3.startReplaceableGroup(696175680);
            ImagePainter placeholder = PainterResources.painterResource(com.streambuzz.leoplus.R.drawable.logo_placeholder, composer3, 0);
            // The logo box is clipped with innerGap corners and filled with the foreground colour
            // at 0.08 alpha, so the placeholder has a faint backdrop.
            androidx.compose.ui.vdok logoClip = ClipModifiers.clip(androidx.compose.foundation.layout.lls.hrjrbb(emptyModifier, 34), RoundedShapes.roundedDp(innerGap));
            long foreground = Palette.foreground;
            androidx.compose.ui.vdok logoBoxModifier = androidx.compose.foundation.klgyny.vdb(logoClip, Palette.withAlpha(foreground, 0.08F), rectangle);
            LayoutAlignment boxAlignment = ((Alignments.Defaults) null).boxAlignment;
            composer3.startReplaceableGroup(733328855);
            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(boxAlignment, false, composer3, 6);
            composer3.startReplaceableGroup(-1323940314);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
            CompositionLocalMap boxLocalMap = composer3.getCurrentCompositionLocalMap();
            ComposableLambda boxContent = LayoutMaterializer.materializerOf(logoBoxModifier);
            if (!(composer3.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer3.startReusableNode();
            if (composer3.getInserting()) {
                composer3.createNode(nodeFactory);
            } else {
                composer3.useNode();
            }
            Composer boxUpdater = NodeUpdaterHelper.initNode(composer3, boxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap);
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                NodeUpdates.applyKeyHash(boxKeyHash, boxUpdater, boxKeyHash, setKeyHash);
            }
            ContentInvoker.invokeContent(0, boxContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer3)), composer3, 2058660585);
            // A blank logo address falls back to the placeholder painter
            String logoUrl = StringChecks.isBlank(channelLogo) ? null : channelLogo;
            ContentScaling$Presets$LogoScale logoScale = ContentScaling.Presets.logoScale;
            // The same placeholder painter fills three painter slots, so one image stands in for
            // each of those cases.
            RemoteImage.load(logoUrl, null, androidx.compose.foundation.layout.lls.hrjrbb(emptyModifier, 28), placeholder, placeholder, placeholder, null, null, null, null,
                    logoScale, 0.0F, null, 0, composer3, 299440, 6, 15296);
            // The box's groups must end here, before the 696175680 group closes, because groups
            // close in reverse order of opening.
            GroupEnds.closeLayoutGroups(composer3);
            Unit unit = Unit.INSTANCE;
            composer3.endReplaceableGroup();
            // The text column takes weight 1.0 inside the row, so it gets the width left after the
            // logo box and the badge.
            androidx.compose.ui.vdok textColumnModifier = WeightModifiers.weight(emptyModifier, 1.0F);
            composer3.startReplaceableGroup(-483455358);
            LayoutPolicy textColumnPolicy = ColumnLayout.measurePolicy(Arrangements.top, columnAlignment, composer3, 0);
            composer3.startReplaceableGroup(-1323940314);
            int textColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
            CompositionLocalMap textColumnLocalMap = composer3.getCurrentCompositionLocalMap();
            ComposableLambda textColumnContent = LayoutMaterializer.materializerOf(textColumnModifier);
            if (!(composer3.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer3.startReusableNode();
            if (composer3.getInserting()) {
                composer3.createNode(nodeFactory);
            } else {
                composer3.useNode();
            }
            Composer textColumnUpdater = NodeUpdaterHelper.initNode(composer3, textColumnPolicy, setMeasurePolicy, textColumnLocalMap, setLocalMap);
            if (textColumnUpdater.getInserting() || !Intrinsics.areEqual(textColumnUpdater.rememberedValue(), textColumnKeyHash)) {
                NodeUpdates.applyKeyHash(textColumnKeyHash, textColumnUpdater, textColumnKeyHash, setKeyHash);
            }
            ContentInvoker.invokeContent(0, textColumnContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer3)), composer3, 2058660585);
            // channelName's change bits (dirty & 0xe) are passed on in the text call's first slot,
            // so the text can skip when the name is unchanged.
            TextComposables.text(channelName, null, foreground, TextUnits.sp(14), null, FontWeights.titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    null, composer3, dirty & 0xe | 0x30d80, 3120, 120786);
            // Closes the text column's content group, node, policy group and column group in that
            // order.
            composer3.endReplaceableGroup();
            composer3.endNode();
            composer3.endReplaceableGroup();
            composer3.endReplaceableGroup();
            // The badge is clipped to 50 percent corners, filled with badgeBackground and given
            // innerGap and 3 as its last two arguments.
            androidx.compose.ui.vdok badgeModifier = androidx.compose.foundation.layout.obltqeai.ptrflnk(androidx.compose.foundation.klgyny.vdb(ClipModifiers.clip(emptyModifier,
                    RoundedShapes.roundedPercent(50)), badgeBackground, rectangle), innerGap, 3);
            Arrangements.Spaced badgeSpacing = Arrangements.spacedBy(4);
            composer3.startReplaceableGroup(693286680);
            LayoutPolicy badgePolicy = RowLayout.measurePolicy(badgeSpacing, rowAlignment, composer3, 54);
            composer3.startReplaceableGroup(-1323940314);
            int badgeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
            CompositionLocalMap badgeLocalMap = composer3.getCurrentCompositionLocalMap();
            ComposableLambda badgeContent = LayoutMaterializer.materializerOf(badgeModifier);
            if (!(composer3.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer3.startReusableNode();
            if (composer3.getInserting()) {
                composer3.createNode(nodeFactory);
            } else {
                composer3.useNode();
            }
            Composer badgeUpdater = NodeUpdaterHelper.initNode(composer3, badgePolicy, setMeasurePolicy, badgeLocalMap, setLocalMap);
            if (badgeUpdater.getInserting() || !Intrinsics.areEqual(badgeUpdater.rememberedValue(), badgeKeyHash)) {
                NodeUpdates.applyKeyHash(badgeKeyHash, badgeUpdater, badgeKeyHash, setKeyHash);
            }
            ContentInvoker.invokeContent(0, badgeContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer3)), composer3, 2058660585);
            // The dot is a circle-clipped empty box that uses the same colour literal as the LIVE
            // label next to it.
            BoxLayout.emptyBox(androidx.compose.foundation.klgyny.vdb(ClipModifiers.clip(androidx.compose.foundation.layout.lls.hrjrbb(emptyModifier, 5),
                    RoundedShapes.circle), ColorValues.fromArgb(4280551949L), rectangle), composer3, 0);
            // The label is a literal and the text call has no parameter of this function to track,
            // so no dirty bits are passed on.
            TextComposables.text("LIVE", null, ColorValues.fromArgb(4280551949L), TextUnits.sp(8), null, FontWeights.badgeWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer3, 200070, 0, 131026);
            // Closes the badge row's content group, node, policy group and row group.
            composer3.endReplaceableGroup();
            composer3.endNode();
            composer3.endReplaceableGroup();
            composer3.endReplaceableGroup();
            // Closes the outer row's content group, node and groups opened when the row started.
            composer3.endReplaceableGroup();
            composer3.endNode();
            composer3.endReplaceableGroup();
            composer3.endReplaceableGroup();
            // Closes the outer column's content group, node and the two groups opened at its
            // start, balancing every group this branch opened.
            composer3.endReplaceableGroup();
            composer3.endNode();
            composer3.endReplaceableGroup();
            composer3.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means the composer needs no way to restart this call; otherwise the lambda
        // below is stored to run it again.
        ScopeUpdateScope cardEpgHudRestart = composer3.endRestartGroup();
        if (cardEpgHudRestart != null) {
            // The restart reuses the resolved modifier; on the emitting path with a default
            // modifier that is already the empty modifier.
            androidx.compose.ui.vdok restartModifier = resolvedModifier;
            final class CardEpgHudRestart extends LambdaBase implements Function2 {
                public CardEpgHudRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    EpgStripComposables.CardEpgHud(channelName, channelNumber, channelLogo, restartModifier, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                    return Unit.INSTANCE;
                }
            }
            cardEpgHudRestart.updateScope(new CardEpgHudRestart());
        }
    }

    /**
     * Emits one text node for channelName; dirty uses slot 0xe for channelName and 0x70 for
     * modifier, with 2 and 16 meaning unchanged.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void EpgStrip(final String channelName, androidx.compose.ui.vdok modifier, Composer composer, final int changed, final int defaultFlags) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        composer = composer.startRestartGroup(1819056390);
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.changed(channelName) ? 4 : 2) | changed;
        }
        // The default bit for modifier marks its slot static (0x30) and later swaps in the empty
        // modifier.
        int modifierDefault = defaultFlags & 2;
        androidx.compose.ui.vdok element5;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            element5 = modifier;
        } else if ((changed & 0x70) == 0) {
            element5 = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            element5 = modifier;
        }
        // Skipping needs bit 0 clear and both slots unchanged: 2 + 16 = 18 under mask 0x5b.
        if ((dirty & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                element5 = androidx.compose.ui.vdok.ulov.vdb;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1819056390, dirty, -1, "com.example.iptv.feature.live.impl.EpgStrip (EpgStrip.kt:35)");
            }
            // The title typeface is read from a composition local, so a change to it recomposes
            // this call.
            TypefaceFamily titleFont = composer.consume(AppFonts.LocalTitleFont);
            long size = TextUnits.sp(22);
            FontWeights fontWeight = FontWeights.titleWeight;
            long textColor = Palette.foreground;
            // The style's only set part is a shadow built from Palette.shadow at 0.85 alpha with
            // an offset packed from (0, 2).
            TextStyling textStyle = new TextStyling(0L, 0L, null, null, 0L, new TextShadow(Palette.withAlpha(Palette.shadow, 0.85F), OffsetPacking.pack(0.0F, 2.0F), 10.0F), 0,
                    16769023);
            // As in CardEpgHud, channelName's change bits are passed on in the text call's first
            // slot so the text can skip on its own.
            TextComposables.text(channelName,
                    androidx.compose.foundation.layout.obltqeai.ptrflnk(androidx.compose.foundation.layout.lls.rehhnxfb(androidx.compose.foundation.layout.lls.obltqeai(element5,
                    1.0F)), 28, 22), textColor, size, null, fontWeight, titleFont, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle,
                    composer, dirty & 0xe | 0x30d80, 1575984, 55184);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope epgStripRestart = composer.endRestartGroup();
        if (epgStripRestart != null) {
            androidx.compose.ui.vdok restartModifier = element5;
            final class EpgStripRestart extends LambdaBase implements Function2 {
                public EpgStripRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Bit 0 forces the restarted call past the skip test; defaultFlags is passed
                    // unchanged.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    EpgStripComposables.EpgStrip(channelName, restartModifier, restartComposer, updateChangedFlags, defaultFlags);
                    return Unit.INSTANCE;
                }
            }
            epgStripRestart.updateScope(new EpgStripRestart());
        }
    }
}
