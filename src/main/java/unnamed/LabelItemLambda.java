/*
 * Renders one cast entry of a lazy list: the entry is a name string, labels maps that name to an
 * image URL, and content emits a focusable column holding a rounded image box and the name as
 * text. Focus drives the look through one interaction source, which feeds isFocused; isFocused in
 * turn picks the scale target, the border, the text colour and the font weight. The column and box
 * nodes are emitted by hand inside nested replaceable groups, which must be opened and closed in
 * strict reverse order.
 */
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.zallafen.iptv.feature.series.impl.CastLambdas;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LabelItemLambda extends Lambda implements Function4 {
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
            MutableInteractionSource interactionSource = (MutableInteractionSource) (remembered == Composer.Companion.getEmpty() ? ComposeForJava.rememberInteractionSource($composer) : remembered);
            $composer.endReplaceableGroup();
            State<Boolean> isFocused = FocusInteractionKt.collectIsFocusedAsState(interactionSource, $composer, 6);
            // Example: gaining focus retargets the animation from 1.0 to 1.08, so the column grows
            // by 8% over the animation instead of jumping.
            State<Float> scale = AnimateAsStateKt.animateFloatAsState(isFocused.getValue().booleanValue() ? 1.08F : 1.0F, null, 0.0F, "cast", null, $composer, 3072, 22);
            boolean focused = isFocused.getValue().booleanValue();
            Modifier.Companion base = Modifier.Companion;
            Modifier baseBorder;
            // When focused, the border is 2 wide and uses a gradient of two identical colours, so
            // it reads as a single colour. When not focused, it keeps the same width and 24%
            // rounded shape but is transparent, so only the colour changes with focus.
            if (focused) {
                Color[] colors = new Color[2];
                long firstColor = ColorKt.Color(4294967295L);
                colors[0] = ComposeForJava.boxColor(firstColor);
                long secondColor = ColorKt.Color(4294967295L);
                colors[1] = ComposeForJava.boxColor(secondColor);
                Brush brush = ComposeForJava.verticalGradient(CollectionsKt.listOf(colors));
                RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(24);
                baseBorder = ComposeForJava.border(base, 2, brush, shape);
            } else {
                baseBorder = ComposeForJava.border(base, 2, ColorKt.Color(0L), RoundedCornerShapeKt.RoundedCornerShape(24));
            }

            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.HorizontalOrVertical spacing = ComposeForJava.spacedBy(4);
            // The column modifier applies width 70, then the animated scale, then click handling
            // with CastLambdas.onCastClick, then focus handling. The same interactionSource goes
            // to both, which is how focus changes reach isFocused.
            Modifier columnModifier = FocusableKt.focusable(ComposeForJava.clickable(ScaleKt.scale(ComposeForJava.width(base,
                    70), ((Number) scale.getValue()).floatValue()), interactionSource, null,
                    CastLambdas.onCastClick), true, interactionSource);
            $composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, horizontalAlignment, $composer, 54);
            $composer.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion.getConstructor();
            Function3 columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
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
            Composer columnUpdater = $composer;
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeForJava.set(columnUpdater, columnPolicy, setMeasurePolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeForJava.set(columnUpdater, localMap, setLocals);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for new nodes or when it differs from the remembered
            // one, which avoids redundant updates.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), keyHash)) {
                ComposeForJava.applyKeyHash(keyHash, columnUpdater, keyHash, setKeyHash);
            }
            ComposeForJava.invokeMaterializer(0, columnContent, ComposeForJava.skippableUpdater($composer), $composer,
                    2058660585);
            // The box is 48 and clipped to the 24% rounded shape, then filled with white at 10%
            // alpha, and finally given baseBorder, so the border draws over the fill.
            Modifier clipped = ClipKt.clip(ComposeForJava.size(base, 48),
                    RoundedCornerShapeKt.RoundedCornerShape(24));
            long white = ColorKt.Color(4294967295L);
            Modifier boxModifier = ComposeForJava.background(clipped, ComposeForJava.withAlpha(white, 0.1F),
                    RectangleShapeKt.getRectangleShape()).then(baseBorder);
            $composer.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, $composer, 0);
            $composer.startReplaceableGroup(-1323940314);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap boxLocalMap = $composer.getCurrentCompositionLocalMap();
            Function3 boxContent = LayoutKt.modifierMaterializerOf(boxModifier);
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            Composer boxUpdater = ComposeForJava.initNode($composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocals);
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                ComposeForJava.applyKeyHash(boxKeyHash, boxUpdater, boxKeyHash, setKeyHash);
            }
            ComposeForJava.invokeMaterializer(0, boxContent, ComposeForJava.skippableUpdater($composer), $composer,
                    2058660585);
            $composer.startReplaceableGroup(1675062314);
            // Blank URLs, including the empty fallback, skip the image so that only the tinted box
            // shows.
            if (!StringsKt.isBlank(imageUrl)) {
                ContentScale crop = ContentScale.Companion.getCrop();
                ComposeForJava.asyncImage(imageUrl, name, SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, null, null, crop, 0.0F, null, 0,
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
            FontFamily fontFamily = $composer.consume(AppCompositionLocals.LocalAppFontFamily);
            long fontSize = TextUnitKt.getSp(9);
            // Focused text is opaque white and bold; unfocused text is white at 50% alpha and
            // normal weight. Both use 9sp and the app's font family.
            ComposeForJava.text(name, null, isFocused.getValue().booleanValue() ? white : ComposeForJava.withAlpha(white, 0.5F), fontSize, null,
                    isFocused.getValue().booleanValue() ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal(), fontFamily, 0L, null, null, 0L, 2, false, 1, 0, null,
                    null, $composer, itemDirty >> 3 & 14 | 3072, 3120, 120722);
            // Closes the remaining column groups and reports whether tracing is active.
            ComposeForJava.closeLayout($composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
