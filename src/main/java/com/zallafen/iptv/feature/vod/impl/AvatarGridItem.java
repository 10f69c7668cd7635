/*
 * Renders one tile of an avatar grid for the item at index. It looks up the name, chooses either a
 * custom image URL from customAvatarUrls or a generated fallback, and lays out a column holding a
 * round bordered image with a label below it. Focus is tracked through a remembered interaction
 * source. Focus drives a scale animation from 1.0 to 1.08, the border color, and the label's color
 * and weight. invoke adapts the generic four-argument call to Content, and both captured
 * collections are read on every recomposition.
 */
package com.zallafen.iptv.feature.vod.impl;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.obltqeai$ulov;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import unnamed.AlignmentPair;
import unnamed.AlignmentSet;
import unnamed.AnimateFloatAsState;
import unnamed.Arrangements;
import unnamed.BorderModifier;
import unnamed.BoxPolicies;
import unnamed.ClipModifier;
import unnamed.ColumnPolicies;
import unnamed.ComposableInvoker;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposerSetHelper;
import unnamed.ComposerUpdater;
import unnamed.FontWeights;
import unnamed.Function4;
import unnamed.GroupEndHelper;
import unnamed.ImageScales;
import unnamed.ImageScales$Options$Standard;
import unnamed.InteractionHolder;
import unnamed.InteractionSourceFactory;
import unnamed.InteractionStates;
import unnamed.Intrinsics;
import unnamed.ItemsScope;
import unnamed.LambdaBase;
import unnamed.LayoutPolicy;
import unnamed.ModifierScale;
import unnamed.NetworkImage;
import unnamed.NodeGroupCloser;
import unnamed.NodeOps;
import unnamed.NodeOps$Setters$SetKeyHash;
import unnamed.NodeOps$Setters$SetLocals;
import unnamed.NodeOps$Setters$SetPolicy;
import unnamed.RectShapes;
import unnamed.RoundedShape;
import unnamed.ShapeConstants;
import unnamed.StringChecks;
import unnamed.StringConcat;
import unnamed.TextComposable;
import unnamed.TextLocals;
import unnamed.TextStyleValue;
import unnamed.TextUnits;
import unnamed.ThemeColors;
import unnamed.Unit;

/** Item content of one avatar tile: a round image with the name below it. */
public final class AvatarGridItem extends LambdaBase implements Function4 {
    public final List<String> names;
    public final Map<String, String> customAvatarUrls;

    /**
     * names supplies the label for each index, and customAvatarUrls may override the image for a
     * name. Both references are stored as given, so later changes to either collection show up on
     * the next recomposition.
     */
    public AvatarGridItem(List<String> list, Map<String, String> map) {
        super(4);
        this.names = list;
        this.customAvatarUrls = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the generic arguments (the items scope, the index and change flags as Number,
        // and the composer) and forwards them to Content. Returning Unit satisfies Function4.
        Content((ItemsScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(ItemsScope items, int index, Composer composer, int changed) {
        // The body runs inside try so that UnsupportedEncodingException, a checked exception that
        // URLEncoder.encode declares, can be rethrown through sneakyThrow without a throws clause.
        try {
            Intrinsics.checkNotNullParameter(items, "$this$items");
            // When bits 0x70 are clear, the caller has not said whether index changed, so the
            // composer is asked. changed gains 32 if index changed and 16 if it did not; for
            // example, changed 0 with an unchanged index becomes 16.
            if ((changed & 0x70) == 0) {
                changed |= composer.changed(index) ? 32 : 16;
            }
            // The body is skipped only when the masked flags equal 144 (16 for an unchanged index,
            // plus bit 0x80) and the composer allows skipping. In that case the previous output is
            // kept without running the body again.
            if ((changed & 0x2d1) == 144 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Trace calls happen only while a trace is active, so normal runs pay just this
                // check.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(853119961, changed, -1,
                            "com.zallafen.iptv.feature.vod.impl.VodDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VodDetailScreen.kt:529)");
                }
                // index must lie within names, since get throws for any other position.
                String name = this.names.get(index);
                // The name is URL-encoded so that spaces and symbols are valid in a query value.
                // For example, A B becomes A+B in the fallback address.
                String fallbackUrl = StringConcat.concat("https://ui-avatars.com/api/?name=", URLEncoder.encode(name, "UTF-8"),
                        "&background=2d2d44&color=fff&rounded=true&size=200&bold=true&font-size=0.4");
                // A stored URL is used unless it is blank. A blank entry, such as a string of
                // spaces, and a name with no entry both fall back to fallbackUrl.
                String imageUrl = this.customAvatarUrls.get(name);
                if (imageUrl != null) {
                    if (StringChecks.isBlank(imageUrl)) {
                        imageUrl = fallbackUrl;
                    }
                    if (imageUrl == null) {
                        imageUrl = fallbackUrl;
                    }
                } else {
                    imageUrl = fallbackUrl;
                }
                // The interaction source is remembered in the slot table so the same instance
                // survives recomposition. A fresh instance on every pass would lose the focus
                // state tracked through it.
                composer.startReplaceableGroup(1491393445);
                Object remembered = composer.rememberedValue();
                InteractionHolder interactionSource = (InteractionHolder) (remembered == Composer.Companion.getEmpty() ? InteractionSourceFactory.remember(composer) : remembered);
                composer.endReplaceableGroup();
                // focused is true while the interaction source reports focus. It drives the scale,
                // the border color, and the label's color and weight below.
                State<Boolean> focused = InteractionStates.collectIsFocused(interactionSource, composer, 6);
                // Animates toward 1.08 when focused and 1.0 otherwise, so the tile grows by 8% on
                // focus instead of jumping.
                State<Float> scale = AnimateFloatAsState.animateFloat(focused.getValue().booleanValue() ? 1.08F : 1.0F, null, 0.0F, "cast",
                        null, composer, 3072, 22);
                AlignmentPair.Horizontal horizontal = AlignmentSet.Defaults.columnAlignment;
                Arrangements.Spaced spacing = Arrangements.spacedBy(6);
                androidx.compose.ui.vdok.ulov modifier = androidx.compose.ui.vdok.ulov.vdb;
                // interactionSource is passed into the modifier chain along with the animated
                // scale and the no-op click. This is how focus changes on the tile reach
                // collectIsFocused.
                androidx.compose.ui.vdok cardModifier = FocusableKt.vdb(androidx.compose.foundation.lls.vdb(ModifierScale.scale(androidx.compose.foundation.layout.lls.ivio(modifier,
                        70), ((Number) scale.getValue()).floatValue()), interactionSource, null, false, null, AvatarTileNoOpClick.INSTANCE, 28),
                        interactionSource, 1);
                // Column node: its measure policy stacks the children with spacing 6 and the
                // default horizontal alignment.
                composer.startReplaceableGroup(-483455358);
                LayoutPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(spacing, horizontal, composer, 54);
                composer.startReplaceableGroup(-1323940314);
                int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                obltqeai$ulov constructor = NodeOps.Setters.constructor;
                ComposableLambda materializer = ComposableLambdaFactory.materializerOf(cardModifier);
                // Nodes may only be emitted with the expected applier; otherwise invalidApplier is
                // called before any node is touched.
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // A node is created only while the composer is inserting. On recomposition the
                // existing node is reused, and only the setters below update it.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer columnUpdater = Updater.constructor_impl(composer);
                NodeOps$Setters$SetPolicy setPolicy = NodeOps.Setters.setMeasurePolicy;
                Updater.set_impl_2(columnUpdater, columnPolicy, setPolicy);
                NodeOps$Setters$SetLocals setLocals = NodeOps.Setters.setLocals;
                Updater.set_impl_2(columnUpdater, locals, setLocals);
                NodeOps$Setters$SetKeyHash setKeyHash = NodeOps.Setters.setKeyHash;
                // The key hash is written only on insertion or when it differs from the remembered
                // one, so an unchanged hash costs no update.
                if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), keyHash)) {
                    ComposerSetHelper.updateKeyHash(keyHash, columnUpdater, keyHash, setKeyHash);
                }
                ComposableInvoker.invokeMaterializer(0, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
                        composer, 2058660585);
                // The avatar modifier starts from hrjrbb with 54 and is clipped to the round
                // shape. It is then wrapped with foreground at alpha 0.1 and bordered 2 wide, in
                // foreground when focused or idleBorder otherwise.
                androidx.compose.ui.vdok avatarSize = androidx.compose.foundation.layout.lls.hrjrbb(modifier, 54);
                RoundedShape shape = ShapeConstants.roundShape;
                androidx.compose.ui.vdok clipped = ClipModifier.clip(avatarSize, shape);
                long foreground = ThemeColors.foreground;
                androidx.compose.ui.vdok avatarModifier = BorderModifier.border(androidx.compose.foundation.klgyny.vdb(clipped,
                        ThemeColors.withAlpha(foreground, 0.1F), RectShapes.rectangle), 2, focused.getValue().booleanValue() ? foreground : ThemeColors.idleBorder,
                        shape);
                composer.startReplaceableGroup(733328855);
                LayoutPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(AlignmentSet.Defaults.boxAlignment, false, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                ComposableLambda boxMaterializer = ComposableLambdaFactory.materializerOf(avatarModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                // The box node gets the same measure-policy, locals and key-hash setters as the
                // column, applied in one helper call.
                Composer boxUpdater = ComposerUpdater.applyNodeSetters(composer, boxPolicy, setPolicy, boxLocals, setLocals);
                if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                    ComposerSetHelper.updateKeyHash(boxKeyHash, boxUpdater, boxKeyHash, setKeyHash);
                }
                ComposableInvoker.invokeMaterializer(0, boxMaterializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
                        composer, 2058660585);
                ImageScales$Options$Standard imageScale = ImageScales.Options.standard;
                // The image is drawn inside the clipped box with the standard scale, so it takes
                // the round shape.
                NetworkImage.render(imageUrl, name, androidx.compose.foundation.layout.lls.klgyny, null, null, null, imageScale, 0.0F, null, 0,
                        composer, 1573248, 952);
                // Closes the box node before the label is emitted, so the label becomes the
                // column's second child, below the avatar.
                NodeGroupCloser.close(composer);
                TextStyleValue textStyle = composer.consume(TextLocals.localTextStyle);
                long fontSize = TextUnits.sp(9);
                // Label at 9 sp. When focused it uses full foreground and the strong weight;
                // otherwise it uses foreground at alpha 0.6 and the regular weight.
                TextComposable.text(name, null, focused.getValue().booleanValue() ? foreground : ThemeColors.withAlpha(foreground, 0.6F), fontSize, null,
                        focused.getValue().booleanValue() ? FontWeights.strong : FontWeights.regular, textStyle, 0L, null, null, 0L, 2, false, 1, 0,
                        null, null, composer, 3072, 3120, 120722);
                // Closes the remaining column groups. traceEventEnd runs only when finish returns
                // true.
                if (GroupEndHelper.finish(composer)) {
                    ComposerKt.traceEventEnd();
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves this method unchanged. sneakyThrow never
            // returns normally; the throw keyword only ends the block for Java's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows a checked exception (from URLEncoder) without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is rethrown
        // as is, without wrapping.
        throw (T) thrown;
    }
}
