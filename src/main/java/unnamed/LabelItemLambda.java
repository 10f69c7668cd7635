/*
 * Renders one cast entry of a lazy list: the entry is a name string, labels maps that name to an
 * image URL, and content emits a focusable column holding a rounded image box and the name as
 * text. Focus drives the look through one interaction source, which feeds isFocused; isFocused in
 * turn picks the scale target, the border, the text colour and the font weight. The column and box
 * nodes are emitted by hand inside nested replaceable groups, which must be opened and closed in
 * strict reverse order.
 */
package unnamed;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.obltqeai$ulov;

import com.zallafen.iptv.feature.series.impl.CastLambdas;

import java.util.List;
import java.util.Map;

public final class LabelItemLambda extends LambdaBase implements ComposeFunction4 {
    public final List items;
    public final Map labels;

    public LabelItemLambda(List items, Map labels) {
        super(4);
        this.items = items;
        this.labels = labels;
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        this.content((LazyItemScope) itemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void content(LazyItemScope $this$items, int index, Composer $composer, int $changed) {
        int $dirty = $changed;
        // Three-bit change slots as elsewhere: 14 masks the item scope and 112 the index. A zero
        // slot makes the composer compare, storing 4 for changed and 2 for unchanged.
        if (($changed & 14) == 0) {
            $dirty = $changed | ($composer.changed($this$items) ? 4 : 2);
        }

        if (($changed & 112) == 0) {
            $dirty |= $composer.changed(index) ? 32 : 16;
        }

        if (($dirty & 731) != 146 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
            }

            // Throws ClassCastException if the entry is not a String; a name missing from labels
            // gives an empty URL, which later suppresses the image.
            Object entry = this.items.get(index);
            int itemDirty = $dirty & 14;
            String name = (String) entry;
            String label = (String) this.labels.get(name);
            String imageUrl = label == null ? "" : label;

            $composer.startReplaceableGroup(271149064);
            // Reuses the stored value when the slot holds one; only an empty slot triggers
            // InteractionFactory.create.
            Object remembered = $composer.rememberedValue();
            InteractionTracker interactionSource = (InteractionTracker) (remembered == Composer.Companion.getEmpty() ? InteractionFactory.create($composer) : remembered);
            $composer.endReplaceableGroup();
            State<Boolean> isFocused = FocusStates.collectAsState(interactionSource, $composer, 6);
            // Example: gaining focus retargets the animation from 1.0 to 1.08, so the column grows
            // by 8% over the animation instead of jumping.
            State<Float> scale = AnimateFloatAsState.animate(isFocused.getValue().booleanValue() ? 1.08F : 1.0F, null, 0.0F, "cast", null, $composer, 3072, 22);
            boolean focused = isFocused.getValue().booleanValue();
            androidx.compose.ui.vdok.ulov base = androidx.compose.ui.vdok.ulov.vdb;
            androidx.compose.ui.vdok baseBorder;
            // When focused, the border is 2 wide and uses a gradient of two identical colours, so
            // it reads as a single colour. When not focused, it keeps the same width and 24%
            // rounded shape but is transparent, so only the colour changes with focus.
            if (focused) {
                ColorValue[] colors = new ColorValue[2];
                long firstColor = ColorFactory.fromArgb(4294967295L);
                colors[0] = new ColorValue(firstColor);
                long secondColor = ColorFactory.fromArgb(4294967295L);
                colors[1] = new ColorValue(secondColor);
                BrushValue brush = BrushFactory.Companion.gradient(CollectionUtil.listOf(colors), 0.0F, 14);
                RoundedShape shape = RoundedShapes.percent(24);
                baseBorder = new BorderModifierNodeElement(2, brush, shape);
            } else {
                baseBorder = Borders.border(base, 2, ColorValue.transparent, RoundedShapes.percent(24));
            }

            Alignments.Horizontal horizontalAlignment = AlignmentDefaults.Companion.centerHorizontally;
            Arrangements.Spacing spacing = Arrangements.spacedBy(4);
            // The column modifier applies width 70, then the animated scale, then click handling
            // with CastLambdas.onCastClick, then focus handling. The same interactionSource goes
            // to both, which is how focus changes reach isFocused.
            androidx.compose.ui.vdok columnModifier = FocusableKt.vdb(androidx.compose.foundation.lls.vdb(Scaling.scale(androidx.compose.foundation.layout.lls.ivio(base,
                    70), ((Number) scale.getValue()).floatValue()), interactionSource, null, false, null,
                    CastLambdas.onCastClick, 28), interactionSource, 1);
            $composer.startReplaceableGroup(-483455358);
            LayoutPolicy columnPolicy = ColumnPolicies.remember(spacing, horizontalAlignment, $composer, 54);
            $composer.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            obltqeai$ulov nodeConstructor = UiNodeOps.Companion.nodeConstructor;
            ComposableLambda columnContent = Materializers.of(columnModifier);
            // A mismatched applier type is reported through invalidApplier before any node is
            // created or reused.
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused and only updated.
            if ($composer.getInserting()) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl($composer);
            UiNodeOps.Companion.PolicySetter setMeasurePolicy = UiNodeOps.Companion.setMeasurePolicy;
            Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy);
            UiNodeOps.Companion.LocalsSetter setLocals = UiNodeOps.Companion.setCompositionLocals;
            Updater.set_impl_2(columnUpdater, localMap, setLocals);
            UiNodeOps.Companion.KeyHashSetter setKeyHash = UiNodeOps.Companion.setKeyHash;
            // The key hash is written only for new nodes or when it differs from the remembered
            // one, which avoids redundant updates.
            if (columnUpdater.getInserting() || !ObjectUtil.areEqual(columnUpdater.rememberedValue(), keyHash)) {
                CompositeKeys.update(keyHash, columnUpdater, keyHash, setKeyHash);
            }
            SkippableContent.invoke(0, columnContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer,
                    2058660585);
            // The box is 48 and clipped to the 24% rounded shape, then filled with white at 10%
            // alpha, and finally given baseBorder, so the border draws over the fill.
            androidx.compose.ui.vdok clipped = Clipping.clip(androidx.compose.foundation.layout.lls.hrjrbb(base, 48),
                    RoundedShapes.percent(24));
            long white = ColorValue.white;
            androidx.compose.ui.vdok boxModifier = androidx.compose.foundation.klgyny.vdb(clipped, ColorValue.withAlpha(white, 0.1F),
                    PlainShapes.rectangle).obltqeai(baseBorder);
            $composer.startReplaceableGroup(733328855);
            LayoutPolicy boxPolicy = BoxPolicies.remember(AlignmentDefaults.Companion.topStart, false, $composer, 0);
            $composer.startReplaceableGroup(-1323940314);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap boxLocalMap = $composer.getCurrentCompositionLocalMap();
            ComposableLambda boxContent = Materializers.of(boxModifier);
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            Composer boxUpdater = NodeUpdates.apply($composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocals);
            if (boxUpdater.getInserting() || !ObjectUtil.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                CompositeKeys.update(boxKeyHash, boxUpdater, boxKeyHash, setKeyHash);
            }
            SkippableContent.invoke(0, boxContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer)), $composer,
                    2058660585);
            $composer.startReplaceableGroup(1675062314);
            // Blank URLs, including the empty fallback, skip the image so that only the tinted box
            // shows.
            if (!TextUtil.isBlank(imageUrl)) {
                ImageScale.Companion.CropMode crop = ImageScale.Companion.crop;
                RemoteImage.show(imageUrl, name, androidx.compose.foundation.layout.lls.klgyny, null, null, null, crop, 0.0F, null, 0,
                        $composer, 1573248, 952);
            }
            // Each end pairs with the most recent unmatched start, and endNode closes the box node
            // before its two enclosing groups. A missing or reordered call leaves the composer's
            // groups unbalanced.
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            FontFamilyValue fontFamily = $composer.consume(AppLocals.fontFamily);
            long fontSize = TextUnits.sp(9);
            // Focused text is opaque white and bold; unfocused text is white at 50% alpha and
            // normal weight. Both use 9sp and the app's font family.
            TextComposables.text(name, null, isFocused.getValue().booleanValue() ? white : ColorValue.withAlpha(white, 0.5F), fontSize, null,
                    isFocused.getValue().booleanValue() ? FontWeights.bold : FontWeights.normal, fontFamily, 0L, null, null, 0L, 2, false, 1, 0, null,
                    null, $composer, itemDirty >> 3 & 14 | 3072, 3120, 120722);
            // Closes the remaining column groups and reports whether tracing is active.
            if (ComposeGroups.endGroupsAndCheckTrace($composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
