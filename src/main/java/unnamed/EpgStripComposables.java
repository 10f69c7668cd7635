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
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class EpgStripComposables {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void CardEpgHud(final String channelName, final String channelNumber, final String channelLogo, Modifier modifier, Composer composer, final int changed, final int defaultFlags) {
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
        Modifier resolvedModifier;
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
            Modifier emptyModifier = Modifier.Companion;
            if (modifierDefault != 0) {
                resolvedModifier = emptyModifier;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(296375349, dirty, -1, "com.example.iptv.feature.live.impl.CardEpgHud (EpgStrip.kt:69)");
            }
            // Used only as the badge row's background further down.
            long badgeBackground = ColorKt.Color(4294967295L);
            Modifier widthModifier = SizeKt.fillMaxWidth(resolvedModifier, 1.0F);
            // outerInset sets both the card's corner radius and the card modifier's second
            // argument; innerGap is reused for column spacing, logo corner radius and the badge
            // modifier.
            float outerInset = 14;
            Modifier clippedCard = ClipKt.clip(widthModifier, ComposeForJava.roundedCorner(outerInset));
            long cardColor = ColorKt.Color(4280683279L);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier cardModifier = ComposeForJava.padding(ComposeForJava.background(clippedCard, cardColor, rectangle), outerInset);
            float innerGap = 8;
            Arrangement.HorizontalOrVertical columnSpacing = ComposeForJava.spacedBy(innerGap);
            // Opens the outer column's group; it is the last group closed at the end of the
            // emitting branch.
            composer3.startReplaceableGroup(-483455358);
            Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnSpacing, columnAlignment, composer3, 6);
            composer3.startReplaceableGroup(-1323940314);
            // The key hash and local map are read before the node exists so they can be written
            // into it once it is created or reused.
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
            CompositionLocalMap columnLocalMap = composer3.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            Function3 columnContent = LayoutKt.modifierMaterializerOf(cardModifier);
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
            Composer columnUpdater = composer3;
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The measure policy and composition-local map are set on the node through the shared
            // setters; the row, box and text column below pass the same setters to
            // NodeUpdaterHelper.initNode.
            ComposeForJava.set(columnUpdater, columnPolicy, setMeasurePolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeForJava.set(columnUpdater, columnLocalMap, setLocalMap);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered value differs, so
            // unchanged recompositions skip the write.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                ComposeForJava.applyKeyHash(columnKeyHash, columnUpdater, columnKeyHash, setKeyHash);
            }
            // Runs the content materialized from cardModifier and opens the column's content
            // group, which stays open until the outer row closes.
            ComposeForJava.invokeMaterializer(0, columnContent, ComposeForJava.skippableUpdater(composer3), composer3, 2058660585);
            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            // The row spaces its children by 10 and shares rowAlignment with the badge row further
            // down.
            Arrangement.HorizontalOrVertical rowSpacing = ComposeForJava.spacedBy(10);
            composer3.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowSpacing, rowAlignment, composer3, 54);
            composer3.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
            CompositionLocalMap rowLocalMap = composer3.getCurrentCompositionLocalMap();
            // The row gets only the empty modifier, so its size and look come from its children
            // and the enclosing card.
            Function3 rowContent = LayoutKt.modifierMaterializerOf(emptyModifier);
            if (!(composer3.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer3.startReusableNode();
            if (composer3.getInserting()) {
                composer3.createNode(nodeFactory);
            } else {
                composer3.useNode();
            }
            Composer rowUpdater = ComposeForJava.initNode(composer3, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap);
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                ComposeForJava.applyKeyHash(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash);
            }
            ComposeForJava.invokeMaterializer(0, rowContent, ComposeForJava.skippableUpdater(composer3), composer3, 2058660585);
            // Wraps the logo box; this group is closed right after the box finishes and before the
            // text column starts.
            composer3.startReplaceableGroup(696175680);
            Painter placeholder = PainterResources_androidKt.painterResource(com.streambuzz.leoplus.R.drawable.logo_placeholder, composer3, 0);
            // The logo box is clipped with innerGap corners and filled with the foreground colour
            // at 0.08 alpha, so the placeholder has a faint backdrop.
            Modifier logoClip = ClipKt.clip(ComposeForJava.size(emptyModifier, 34), ComposeForJava.roundedCorner(innerGap));
            long foreground = ColorKt.Color(4294967295L);
            Modifier logoBoxModifier = ComposeForJava.background(logoClip, ComposeForJava.withAlpha(foreground, 0.08F), rectangle);
            Alignment boxAlignment = Alignment.Companion.getCenter();
            composer3.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, composer3, 6);
            composer3.startReplaceableGroup(-1323940314);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
            CompositionLocalMap boxLocalMap = composer3.getCurrentCompositionLocalMap();
            Function3 boxContent = LayoutKt.modifierMaterializerOf(logoBoxModifier);
            if (!(composer3.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer3.startReusableNode();
            if (composer3.getInserting()) {
                composer3.createNode(nodeFactory);
            } else {
                composer3.useNode();
            }
            Composer boxUpdater = ComposeForJava.initNode(composer3, boxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap);
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                ComposeForJava.applyKeyHash(boxKeyHash, boxUpdater, boxKeyHash, setKeyHash);
            }
            ComposeForJava.invokeMaterializer(0, boxContent, ComposeForJava.skippableUpdater(composer3), composer3, 2058660585);
            // A blank logo address falls back to the placeholder painter
            String logoUrl = StringsKt.isBlank(channelLogo) ? null : channelLogo;
            ContentScale logoScale = ContentScale.Companion.getFit();
            // The same placeholder painter fills three painter slots, so one image stands in for
            // each of those cases.
            ComposeForJava.asyncImage(logoUrl, null, ComposeForJava.size(emptyModifier, 28), placeholder, placeholder, placeholder, null, null, null, null,
                    logoScale, 0.0F, null, 0, composer3, 299440, 6, 15296);
            // The box's groups must end here, before the 696175680 group closes, because groups
            // close in reverse order of opening.
            ComposeForJava.closeLayout(composer3);
            Unit unit = Unit.INSTANCE;
            composer3.endReplaceableGroup();
            // The text column takes weight 1.0 inside the row, so it gets the width left after the
            // logo box and the badge.
            Modifier textColumnModifier = RowScopeInstance.INSTANCE.weight(emptyModifier, 1.0F, true);
            composer3.startReplaceableGroup(-483455358);
            MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), columnAlignment, composer3, 0);
            composer3.startReplaceableGroup(-1323940314);
            int textColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
            CompositionLocalMap textColumnLocalMap = composer3.getCurrentCompositionLocalMap();
            Function3 textColumnContent = LayoutKt.modifierMaterializerOf(textColumnModifier);
            if (!(composer3.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer3.startReusableNode();
            if (composer3.getInserting()) {
                composer3.createNode(nodeFactory);
            } else {
                composer3.useNode();
            }
            Composer textColumnUpdater = ComposeForJava.initNode(composer3, textColumnPolicy, setMeasurePolicy, textColumnLocalMap, setLocalMap);
            if (textColumnUpdater.getInserting() || !Intrinsics.areEqual(textColumnUpdater.rememberedValue(), textColumnKeyHash)) {
                ComposeForJava.applyKeyHash(textColumnKeyHash, textColumnUpdater, textColumnKeyHash, setKeyHash);
            }
            ComposeForJava.invokeMaterializer(0, textColumnContent, ComposeForJava.skippableUpdater(composer3), composer3, 2058660585);
            // channelName's change bits (dirty & 0xe) are passed on in the text call's first slot,
            // so the text can skip when the name is unchanged.
            ComposeForJava.text(channelName, null, foreground, TextUnitKt.getSp(14), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    null, composer3, dirty & 0xe | 0x30d80, 3120, 120786);
            // Closes the text column's content group, node, policy group and column group in that
            // order.
            composer3.endReplaceableGroup();
            composer3.endNode();
            composer3.endReplaceableGroup();
            composer3.endReplaceableGroup();
            // The badge is clipped to 50 percent corners, filled with badgeBackground and given
            // innerGap and 3 as its last two arguments.
            Modifier badgeModifier = ComposeForJava.padding(ComposeForJava.background(ClipKt.clip(emptyModifier,
                    RoundedCornerShapeKt.RoundedCornerShape(50)), badgeBackground, rectangle), innerGap, 3);
            Arrangement.HorizontalOrVertical badgeSpacing = ComposeForJava.spacedBy(4);
            composer3.startReplaceableGroup(693286680);
            MeasurePolicy badgePolicy = RowKt.rowMeasurePolicy(badgeSpacing, rowAlignment, composer3, 54);
            composer3.startReplaceableGroup(-1323940314);
            int badgeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
            CompositionLocalMap badgeLocalMap = composer3.getCurrentCompositionLocalMap();
            Function3 badgeContent = LayoutKt.modifierMaterializerOf(badgeModifier);
            if (!(composer3.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer3.startReusableNode();
            if (composer3.getInserting()) {
                composer3.createNode(nodeFactory);
            } else {
                composer3.useNode();
            }
            Composer badgeUpdater = ComposeForJava.initNode(composer3, badgePolicy, setMeasurePolicy, badgeLocalMap, setLocalMap);
            if (badgeUpdater.getInserting() || !Intrinsics.areEqual(badgeUpdater.rememberedValue(), badgeKeyHash)) {
                ComposeForJava.applyKeyHash(badgeKeyHash, badgeUpdater, badgeKeyHash, setKeyHash);
            }
            ComposeForJava.invokeMaterializer(0, badgeContent, ComposeForJava.skippableUpdater(composer3), composer3, 2058660585);
            // The dot is a circle-clipped empty box that uses the same colour literal as the LIVE
            // label next to it.
            BoxKt.Box(ComposeForJava.background(ClipKt.clip(ComposeForJava.size(emptyModifier, 5),
                    RoundedCornerShapeKt.getCircleShape()), ColorKt.Color(4280551949L), rectangle), composer3, 0);
            // The label is a literal and the text call has no parameter of this function to track,
            // so no dirty bits are passed on.
            ComposeForJava.text("LIVE", null, ColorKt.Color(4280551949L), TextUnitKt.getSp(8), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0,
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
            Modifier restartModifier = resolvedModifier;
            final class CardEpgHudRestart extends Lambda implements Function2 {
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
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void EpgStrip(final String channelName, Modifier modifier, Composer composer, final int changed, final int defaultFlags) {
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
        Modifier element5;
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
                element5 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1819056390, dirty, -1, "com.example.iptv.feature.live.impl.EpgStrip (EpgStrip.kt:35)");
            }
            // The title typeface is read from a composition local, so a change to it recomposes
            // this call.
            FontFamily titleFont = composer.consume(AppCompositionLocals.LocalAppFontFamily);
            long size = TextUnitKt.getSp(22);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            long textColor = ColorKt.Color(4294967295L);
            // The style's only set part is a shadow built from Palette.shadow at 0.85 alpha with
            // an offset packed from (0, 2).
            TextStyle textStyle = ComposeForJava.textStyle(ComposeForJava.shadow(ComposeForJava.withAlpha(ColorKt.Color(4278190080L), 0.85F), OffsetKt.Offset(0.0F, 2.0F), 10.0F));
            // As in CardEpgHud, channelName's change bits are passed on in the text call's first
            // slot so the text can skip on its own.
            ComposeForJava.text(channelName,
                    ComposeForJava.padding(SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(element5,
                    1.0F), Alignment.Companion.getCenterVertically(), false), 28, 22), textColor, size, null, fontWeight, titleFont, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle,
                    composer, dirty & 0xe | 0x30d80, 1575984, 55184);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope epgStripRestart = composer.endRestartGroup();
        if (epgStripRestart != null) {
            Modifier restartModifier = element5;
            final class EpgStripRestart extends Lambda implements Function2 {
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
