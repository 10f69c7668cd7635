/*
 * Draws one row of a season list inside a lazily composed list: it reads the season at the given
 * index and compares that index with the shared selectedIndex. It also looks up the season's
 * progress by season number. A remembered interaction source feeds both the click and focus
 * handling, and the focused state it reports, together with selection, picks the row's background,
 * border and text colours. A click runs an action built from selectedIndex and the row index, so
 * every row reads and writes the same state. Progress 1 adds a badge, progress 2 a check mark, and
 * the row always ends with the episode count.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.zallafen.iptv.core.model.Season;
import com.zallafen.iptv.feature.series.impl.IndexStateResetAction;
import com.zallafen.iptv.feature.series.impl.SeriesDetailScreenKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * A four-argument function that the list calls once per item, passing the item scope, index,
 * composer and change flags. The captured fields are shared by every row it draws.
 */
public final class SeasonListItem extends Lambda implements Function4 {
    /**
     * Indexed directly by the item index, so it must hold at least index + 1 entries or get
     * throws.
     */
    public final List seasons;
    /**
     * Keyed by season number. An absent key counts as progress 0, which draws no marker.
     */
    public final Map progressByNumber;
    /**
     * Attached only to the row at index 0.
     */
    public final FocusRequester focusRequester;
    /**
     * One state for the whole list: each row compares its own index with it to decide whether it
     * is selected.
     */
    public final MutableIntState selectedIndex;
    /**
     * Alpha of the dot drawn in the badge.
     */
    public final float accentAlpha;

    public SeasonListItem(List list, Map map, FocusRequester focusRequester, MutableIntState mutableIntState, float f) {
        super(4);
        this.seasons = list;
        this.progressByNumber = map;
        this.focusRequester = focusRequester;
        this.selectedIndex = mutableIntState;
        this.accentAlpha = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the index and flags from Number and discards any result, returning Unit as the
        // function type needs.
        SeasonItem((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void SeasonItem(LazyItemScope lazyItemScope, int i, Composer composer, int changedFlags) {
        int dirty;
        // Bits 0xe hold the first argument's change state. When they are zero the composer is
        // asked directly, and the answer is recorded as 4 for changed or 2 for unchanged.
        if ((changedFlags & 0xe) == 0) {
            dirty = changedFlags | (composer.changed(lazyItemScope) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        // Bits 0x70 do the same for the index, with 32 for changed and 16 for unchanged.
        if ((changedFlags & 0x70) == 0) {
            dirty |= composer.changed(i) ? 32 : 16;
        }
        // The whole row is skipped only when the flags report no change and the composer is
        // already skipping. Otherwise it is rebuilt from the current state.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
            }
            // get throws for an index outside the list, so the list's item count must match
            // seasons.size().
            Object element = this.seasons.get(i);
            int dirtyArgs = dirty & 0x70 | dirty & 0xe;
            Season item = (Season) element;
            int info = SeriesDetailScreenKt.zeroIndex;
            MutableIntState selectedIndex = this.selectedIndex;
            final boolean isSelected = selectedIndex.getIntValue() == i;
            Integer number = item.getNumber();
            Map progressByNumber = this.progressByNumber;
            Integer num = (Integer) progressByNumber.get(number);
            // True only for an entry exactly equal to 1. A missing entry or any other value leaves
            // the row in its normal style.
            final boolean isWatching = num != null && num.intValue() == 1;
            composer.startReplaceableGroup(225651215);
            Object remembered = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The interaction source is created once for this row slot and reused on every
            // recomposition. Because the same instance later goes to both the clickable and the
            // focusable, the focused state read from it follows this row's focus.
            MutableInteractionSource interactionSource = (MutableInteractionSource) (remembered == companion.getEmpty()
                    ? ComposeForJava.rememberInteractionSource(composer) : remembered);
            composer.endReplaceableGroup();
            State<Boolean> focusedState = FocusInteractionKt.collectIsFocusedAsState(interactionSource, composer, 6);
            // A row looks highlighted when it is selected or focused, and this drives the title
            // colour below.
            final boolean highlighted = isSelected || focusedState.getValue().booleanValue();
            // A selected season that is also being watched keeps the default background and no
            // border, leaving the badge to mark it.
            final boolean selectedNotWatching = isSelected && !isWatching;
            boolean focused = focusedState.getValue().booleanValue();
            Modifier.Companion modifier = Modifier.Companion;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier backgroundModifier;
            // Focus wins over selection. For example, a selected row with progress 0 that is not
            // focused takes the 0.15-alpha background, while the same row with progress 1 falls to
            // the 0.04-alpha white default.
            if (focused) {
                Color[] colors = new Color[2];
                long firstColor = ColorKt.Color(4294967295L);
                colors[0] = ComposeForJava.boxColor(firstColor);
                long secondColor = ColorKt.Color(4294967295L);
                colors[1] = ComposeForJava.boxColor(secondColor);
                backgroundModifier = BackgroundKt.background(modifier,
                        ComposeForJava.verticalGradient(ArraysKt.toList(colors)), rectangle, 1.0F);
            } else {
                backgroundModifier = selectedNotWatching
                        ? ComposeForJava.background(modifier, ComposeForJava.withAlpha(ColorKt.Color(4294967295L), 0.15F), rectangle)
                        : ComposeForJava.background(modifier, ComposeForJava.withAlpha(ColorKt.Color(4294967295L), 0.04F), rectangle);
            }
            Modifier borderModifier;
            // Same priority as the background: focused rows get a 1-wide border with rounding 8,
            // selected but not watching rows get a 0.4-alpha border, and all others reuse the bare
            // modifier, so no border is added.
            if (focusedState.getValue().booleanValue()) {
                borderModifier = ComposeForJava.border(modifier, 1, ColorKt.Color(4294967295L), ComposeForJava.roundedCorner(8));
            } else {
                borderModifier = selectedNotWatching
                        ? ComposeForJava.border(modifier, 1, ComposeForJava.withAlpha(ColorKt.Color(4294967295L), 0.4F), ComposeForJava.roundedCorner(8))
                        : modifier;
            }
            // The focus requester is chained in only when i is 0, so a holder of focusRequester
            // can move focus to the first season. The chain is clipped to rounding 8 before the
            // background and border are added.
            Modifier itemModifier = ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F)
                    .then(i == 0 ? FocusRequesterModifierKt.focusRequester(modifier, this.focusRequester) : modifier), ComposeForJava.roundedCorner(8))
                    .then(backgroundModifier).then(borderModifier);
            composer.startReplaceableGroup(225653355);
            boolean changed = composer.changed(selectedIndex);
            // The index counts as changed when its flag bits say 32, or when the bits are
            // uncertain and the composer reports a change. Either that or a new selectedIndex
            // object forces a new action.
            boolean invalid = ((dirtyArgs & 0x70 ^ 0x30) > 32 && composer.changed(i) || (dirtyArgs & 0x30) == 32) | changed;
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == companion.getEmpty()) {
                // Built from the shared state and this row's index. It is stored in the slot
                // table, so later recompositions reuse it until one of those inputs changes.
                onClick = new IndexStateResetAction(selectedIndex, i);
                composer.updateRememberedValue(onClick);
            }
            Function0 clickAction = (Function0) onClick;
            composer.endReplaceableGroup();
            // The clickable and focusable steps both receive the same interactionSource as the
            // focused state was read from.
            Modifier boxModifier = ComposeForJava.padding(FocusableKt.focusable(ComposeForJava.clickable(itemModifier,
                    interactionSource, null, clickAction), true, interactionSource), 12, 10);
            composer.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            Function3 lambda = LayoutKt.modifierMaterializerOf(boxModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // A node is created only while inserting new content. On recomposition the existing
            // node is reused, and its measure policy and locals are set again through the updater.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = composer;
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeForJava.set(boxUpdater, boxPolicy, setMeasurePolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeForJava.set(boxUpdater, currentCompositionLocalMap, setLocalMap);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value, which avoids redundant updates.
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), currentCompositeKeyHash)) {
                ComposeForJava.applyKeyHash(currentCompositeKeyHash, boxUpdater, currentCompositeKeyHash, setKeyHash);
            }
            ComposeForJava.invokeMaterializer(0, lambda, ComposeForJava.skippableUpdater(composer), composer,
                    2058660585);
            // Inner row that fills the width and centres its children vertically: the title, an
            // optional marker, then the episode count.
            Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Function3 rowLambda = LayoutKt.modifierMaterializerOf(rowModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = ComposeForJava.initNode(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap);
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                ComposeForJava.applyKeyHash(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash);
            }
            ComposeForJava.invokeMaterializer(0, rowLambda, ComposeForJava.skippableUpdater(composer), composer,
                    2058660585);
            String name = item.getName();
            // A blank name falls back to "S" plus the season number, so a season numbered 3 with a
            // blank name shows as "S3".
            String title = StringsKt.isBlank(name) ? "S" + item.getNumber() : name;
            ProvidableCompositionLocal<FontFamily> localFontFamily = AppCompositionLocals.LocalAppFontFamily;
            FontFamily fontFamily = composer.consume(localFontFamily);
            long titleSize = TextUnitKt.getSp(13);
            FontWeight weight = FontWeight.Companion.getSemiBold();
            // Focus takes a fixed colour first. Otherwise a highlighted row uses full white and
            // any other row uses white at 0.5 alpha.
            long titleColor = focusedState.getValue().booleanValue() ? ColorKt.Color(4280551949L)
                    : highlighted ? ColorKt.Color(4294967295L) : ComposeForJava.withAlpha(ColorKt.Color(4294967295L), 0.5F);
            ComposeForJava.text(title, RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true), titleColor, titleSize, null, weight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199680, 0, 130960);
            // Missing progress is treated as 0, which selects the branch that draws nothing.
            Integer status = (Integer) progressByNumber.get(item.getNumber());
            int statusValue;
            if (status != null) {
                statusValue = status;
            } else {
                statusValue = 0;
            }
            // 1 shows the "WATCHING" badge, 2 a check mark
            if (statusValue != 1) {
                if (statusValue != 2) {
                    // Each branch opens its own group with a distinct key, even the empty one.
                    // This lets the composer tell which marker was emitted last time when the
                    // progress value changes.
                    composer.startReplaceableGroup(1675076067);
                    composer.endReplaceableGroup();
                    Unit unit = Unit.INSTANCE;
                } else {
                    // Progress 2 draws the check mark in the same weight as the title, with extra
                    // start padding.
                    composer.startReplaceableGroup(1675075460);
                    FontFamily checkFont = composer.consume(localFontFamily);
                    long checkSize = TextUnitKt.getSp(12);
                    long checkColor = ColorKt.Color(4281257073L);
                    ComposeForJava.text("\u2713",
                            ComposeForJava.padding(modifier, 0.0F, 0.0F, 6, 0.0F), checkColor,
                            checkSize, null, weight, checkFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200118, 0,
                            130960);
                    composer.endReplaceableGroup();
                    Unit unit = Unit.INSTANCE;
                }
            } else {
                // The badge is a nested row with 5 spacing that holds a circular dot and the label
                // text.
                composer.startReplaceableGroup(1675074012);
                Arrangement.HorizontalOrVertical spacing = ComposeForJava.spacedBy(5);
                Modifier badgeModifier = ComposeForJava.padding(modifier, 0.0F, 0.0F, 6,
                        0.0F);
                composer.startReplaceableGroup(693286680);
                MeasurePolicy badgePolicy = RowKt.rowMeasurePolicy(spacing, centerVertically, composer, 54);
                composer.startReplaceableGroup(-1323940314);
                int badgeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap badgeLocalMap = composer.getCurrentCompositionLocalMap();
                Function3 badgeLambda = LayoutKt.modifierMaterializerOf(badgeModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer badgeUpdater = ComposeForJava.initNode(composer, badgePolicy, setMeasurePolicy, badgeLocalMap, setLocalMap);
                if (badgeUpdater.getInserting() || !Intrinsics.areEqual(badgeUpdater.rememberedValue(), badgeKeyHash)) {
                    ComposeForJava.applyKeyHash(badgeKeyHash, badgeUpdater, badgeKeyHash, setKeyHash);
                }
                ComposeForJava.invokeMaterializer(0, badgeLambda, ComposeForJava.skippableUpdater(composer),
                        composer, 2058660585);
                // The dot is clipped to a circle, and its colour takes its alpha from accentAlpha,
                // so the caller controls how strong it looks.
                BoxKt.Box(ComposeForJava.background(ClipKt.clip(ComposeForJava.size(modifier,
                        7), RoundedCornerShapeKt.getCircleShape()), ComposeForJava.withAlpha(ColorKt.Color(4281257073L), this.accentAlpha), rectangle), composer, 0);
                FontFamily badgeFont = composer.consume(localFontFamily);
                long badgeSize = TextUnitKt.getSp(9);
                ComposeForJava.text("WATCHING", null, ColorKt.Color(4281257073L), badgeSize, null, weight, badgeFont, TextUnitKt.getSp(0.5), null, null,
                        0L, 0, false, 0, 0, null, null, composer, 12782982, 0, 130834);
                // Closes the badge row's node and groups in reverse order of opening. Dropping one
                // would misalign every later group in this row.
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                Unit unit = Unit.INSTANCE;
            }
            // The episode count is concatenated as is, so 12 episodes shows "12 Ep".
            String episodes = item.getEpisodeCount() + " Ep";
            long episodesSize = TextUnitKt.getSp(10);
            long episodesColor;
            float episodesAlpha;
            // A focused row uses the same fixed colour as its title at 0.8 alpha, while other rows
            // use white at 0.4.
            if (focusedState.getValue().booleanValue()) {
                episodesColor = ColorKt.Color(4280551949L);
                episodesAlpha = 0.8F;
            } else {
                episodesColor = ColorKt.Color(4294967295L);
                episodesAlpha = 0.4F;
            }
            ComposeForJava.text(episodes, null, ComposeForJava.withAlpha(episodesColor, episodesAlpha), episodesSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3072, 0, 131058);
            // Closes the outer row and box opened above. The boolean result decides whether the
            // trace event started at the top of this method is ended.
            ComposeForJava.closeLayout(composer);
            ComposeForJava.closeLayout(composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
