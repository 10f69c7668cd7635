/*
 * Renders one row of a lazy episode list. For the episode at the given index it works out whether
 * that episode is playing, whether it is selected and how much of it has been watched, then emits
 * a clickable, focusable card. The card is a column holding a row (a thumbnail box with badges,
 * plus a title and details column) and, below the row, an optional plot line. Pressed styling
 * reads an interaction source that is remembered per item and shared with the click and focus
 * modifiers. Every composer group or node started here must be ended in reverse order, so edits
 * must keep starts and ends paired.
 */
package unnamed;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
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
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.zallafen.iptv.core.model.Episode;
import com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Holds the inputs captured by the item lambda; super(4) matches the four arguments that invoke
 * unpacks.
 */
public final class EpisodeListItemContent extends Lambda implements Function4 {
    public final SeriesPlayerStyles $styles;
    /**
     * Focus target that is attached only to the selected item's card.
     */
    public final FocusRequester $focusRequester;
    /**
     * Indexed by the list position passed to Content.
     */
    public final List<Episode> $episodes;
    /**
     * Only handed on to the key and click handlers, never called here.
     */
    public final SeriesPlayerViewModel $viewModel;
    /**
     * Selection state shared with the key and click handlers; this class passes it on and never
     * reads it.
     */
    public final MutableState<Boolean> $selectedEpisodeState;
    /**
     * Id of the episode now playing; reading it during composition means a change recomposes the
     * items.
     */
    public final State<Integer> $currentEpisodeIdState;
    /**
     * Plain snapshot of the selected id, used to pick which card gets the focus requester; null
     * means no card is selected.
     */
    public final Integer $selectedEpisodeId;
    /**
     * Watch fraction per episode id; an id missing from the map counts as 0.
     */
    public final Map<Integer, Float> $progressByEpisode;

    public EpisodeListItemContent(List<Episode> episodes, Integer selectedEpisodeId,
            Map<Integer, Float> progressByEpisode, FocusRequester focusRequester,
            SeriesPlayerStyles styles, State<Integer> currentEpisodeIdState,
            SeriesPlayerViewModel viewModel, MutableState<Boolean> selectedEpisodeState) {
        super(4);
        this.$episodes = episodes;
        this.$selectedEpisodeId = selectedEpisodeId;
        this.$progressByEpisode = progressByEpisode;
        this.$focusRequester = focusRequester;
        this.$styles = styles;
        this.$currentEpisodeIdState = currentEpisodeIdState;
        this.$viewModel = viewModel;
        this.$selectedEpisodeState = selectedEpisodeState;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        Content((LazyItemScope) arg0, ((Number) arg1).intValue(), (Composer) arg2, ((Number) arg3).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(LazyItemScope items, int index, Composer composer, int changed) {
        int dirty;
        // When changed has none of the bits in 14 set, the caller gave no verdict on items, so
        // composer.changed decides: 4 if it differs, 2 if it matches.
        if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(items) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Same rule for index under mask 112: 32 if it changed, 16 if not.
        if ((changed & 112) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skips only when the masked flags equal 146 and the composer allows skipping. For
        // example, 2 (items same), 16 (index same) and 128 from the caller give 146. Any changed
        // input forces a full recompose.
        if ((dirty & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        boolean trace = ComposerKt.isTraceInProgress();
        if (trace) {
            // The trace start here is paired with the traceEventEnd at the end of the method.
            ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
        }
        // An index outside episodes throws from List.get.
        Object item = this.$episodes.get(index);
        Episode episode = (Episode) item;
        // Compares against the playing id on every recomposition, so only one card shows the
        // current styling.
        boolean isCurrent = episode.getId() == ((Number) this.$currentEpisodeIdState.getValue()).intValue();
        Integer selectedEpisodeId = this.$selectedEpisodeId;
        // A null selected id leaves every card unselected.
        boolean isSelected = (selectedEpisodeId != null) && episode.getId() == selectedEpisodeId.intValue();
        Map<Integer, Float> progressByEpisode = this.$progressByEpisode;
        Integer num = episode.getId();
        // Stays 0 when the map has no entry, as for an unseen episode.
        float progress = 0.0f;
        Float f = (Float) progressByEpisode.get(num);
        if (f != null) {
            progress = f.floatValue();
        }
        // Watched from 0.9 upward, with 0.9 itself included. At 0.89 the card shows a progress bar
        // instead, unless it is the current episode.
        boolean isWatched = progress >= 0.9f;

        // The interaction source is created once per item and kept across recompositions. An empty
        // slot gets a new remembered source; otherwise the stored one is reused.
        composer.startReplaceableGroup(-234080692);
        Object next = composer.rememberedValue();
        MutableInteractionSource interactionSource = (MutableInteractionSource) (next == Composer.Companion.getEmpty()
                ? ComposeForJava.rememberInteractionSource(composer) : next);
        composer.endReplaceableGroup();
        // Reads the same source that the clickable and focusable modifiers get below, so presses
        // on the card drive its styling.
        State<Boolean> pressedState = PressInteractionKt.collectIsPressedAsState(interactionSource, composer, 6);

        Modifier.Companion modifier = Modifier.Companion;
        Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
        float cornerRadius = 12;
        Modifier clipped = ClipKt.clip(fillWidth, ComposeForJava.roundedCorner(cornerRadius));
        long backgroundBase = ColorKt.Color(4294967295L);
        // Pressed wins over current: a pressed card uses 0.15 alpha, an unpressed current card
        // 0.08, any other card 0.03.
        float backgroundAlpha = pressedState.getValue().booleanValue() ? 0.15f : isCurrent ? 0.08f : 0.03f;
        long backgroundColor = ComposeForJava.withAlpha(backgroundBase, backgroundAlpha);
        Shape shape = RectangleShapeKt.getRectangleShape();
        Modifier withBackground = ComposeForJava.background(clipped, backgroundColor, shape);
        // The border follows the same priority: width 2 in primary at 0.8 alpha when pressed,
        // width 2 in accent when current, and no border otherwise.
        Modifier border = pressedState.getValue().booleanValue()
                ? ComposeForJava.border(modifier, 2, ComposeForJava.withAlpha(ColorKt.Color(4294967295L), 0.8f), ComposeForJava.roundedCorner(cornerRadius))
                : isCurrent ? ComposeForJava.border(modifier, 2, ColorKt.Color(4293212469L), ComposeForJava.roundedCorner(cornerRadius)) : modifier;
        // Only the selected card carries the focus requester, so a focus request lands on that
        // card; key events go to the episode key handler.
        Modifier withKeys = KeyInputModifierKt.onKeyEvent(withBackground.then(border)
                .then(isSelected ? FocusRequesterModifierKt.focusRequester(modifier, this.$focusRequester) : modifier),
                new com.zallafen.iptv.feature.series.impl.EpisodeKeyHandler(this.$viewModel, episode, this.$selectedEpisodeState));
        // Click handling gets the same view model, episode and selection state as the key handler,
        // plus the shared interaction source.
        Modifier clickable = ComposeForJava.clickable(withKeys, interactionSource, null,
                new com.zallafen.iptv.feature.series.impl.PlayEpisodeAction(this.$viewModel, episode, this.$selectedEpisodeState));
        Modifier focusable = FocusableKt.focusable(clickable, true, interactionSource);
        SeriesPlayerStyles episodeListStyles = this.$styles;
        // The styles' padding is applied after the background and input modifiers, so it sits
        // inside the clickable area.
        Modifier padded = ComposeForJava.padding(focusable, episodeListStyles.getPadding());

        // Outer column
        composer.startReplaceableGroup(-483455358);
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal horizontal = Alignment.Companion.getStart();
        // The same top arrangement and horizontal alignment are reused for the info column further
        // down.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> constructorFactory = ComposeUiNode.Companion.getConstructor();
        Function3 columnContent = LayoutKt.modifierMaterializerOf(padded);
        // Reports an invalid applier before any node is created if the composer is not driving a
        // node tree.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // The first composition creates a new node; later recompositions reuse the existing node
        // and only update what differs.
        if (composer.getInserting()) {
            composer.createNode(constructorFactory);
        } else {
            composer.useNode();
        }
        Composer columnComposer = composer;
        Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        ComposeForJava.set(columnComposer, columnPolicy, setMeasurePolicy);
        Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        ComposeForJava.set(columnComposer, columnLocals, setLocals);
        Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only when the node is new or the stored value differs, which
        // avoids a redundant update.
        if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
            ComposeForJava.applyKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash);
        }
        // Opens the content group, which is closed by the matching endReplaceableGroup just before
        // this node's endNode.
        ComposeForJava.invokeMaterializer(0, columnContent, ComposeForJava.skippableUpdater(composer), composer,
                2058660585);

        // Row with thumbnail and texts
        Arrangement.HorizontalOrVertical spacedBy = ComposeForJava.spacedBy(episodeListStyles.getPadding());
        // Row children are spaced by the same padding value that the card applies around itself.
        Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
        composer.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacedBy, vertical, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        Function3 rowContent = LayoutKt.modifierMaterializerOf(modifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructorFactory);
        } else {
            composer.useNode();
        }
        // Sets the measure policy and locals through the same setters the column used above.
        Composer rowComposer = ComposeForJava.initNode(composer, rowPolicy, setMeasurePolicy, rowLocals, setLocals);
        if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
            ComposeForJava.applyKeyHash(rowKeyHash, rowComposer, rowKeyHash, setKeyHash);
        }
        ComposeForJava.invokeMaterializer(0, rowContent, ComposeForJava.skippableUpdater(composer), composer,
                2058660585);

        // Thumbnail box
        Modifier thumbSize = ComposeForJava.height(ComposeForJava.width(modifier,
                episodeListStyles.getThumbnailWidth()), episodeListStyles.getThumbnailHeight());
        // Thumbnail size comes from the styles' width and height; its corners use radius 8,
        // tighter than the card's 12.
        float thumbRadius = 8;
        Modifier thumbClipped = ClipKt.clip(thumbSize, ComposeForJava.roundedCorner(thumbRadius));
        long primary = ColorKt.Color(4294967295L);
        // A faint primary tint at 0.04 alpha stays visible behind, or in place of, the image.
        Modifier thumbBox = ComposeForJava.background(thumbClipped, ComposeForJava.withAlpha(primary, 0.04f),
                shape);
        composer.startReplaceableGroup(733328855);
        Alignment boxAlignment = Alignment.Companion.getTopStart();
        // This box alignment is reused later to place the episode label badge.
        MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
        Function3 boxContent = LayoutKt.modifierMaterializerOf(thumbBox);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructorFactory);
        } else {
            composer.useNode();
        }
        Composer boxComposer = ComposeForJava.initNode(composer, boxPolicy, setMeasurePolicy, boxLocals, setLocals);
        if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), boxKeyHash)) {
            ComposeForJava.applyKeyHash(boxKeyHash, boxComposer, boxKeyHash, setKeyHash);
        }
        ComposeForJava.invokeMaterializer(0, boxContent, ComposeForJava.skippableUpdater(composer), composer,
                2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        composer.startReplaceableGroup(-1543310633);
        // A blank thumbnail skips the image entirely, while the tinted box and the badges still
        // draw.
        if (!StringsKt.isBlank(episode.getThumbnail())) {
            String thumbnail = episode.getThumbnail();
            String title = episode.getTitle();
            ContentScale scaling = ContentScale.Companion.getCrop();
            ComposeForJava.asyncImage(thumbnail, title, ClipKt.clip(SizeKt.fillMaxSize(Modifier.Companion, 1.0f),
                    ComposeForJava.roundedCorner(thumbRadius)), null, null, null, scaling, 0.0f, null, 0, composer, 1572864, 952);
        }
        // Each conditional block has its own group, so the composer can match slots whether or not
        // the branch ran.
        composer.endReplaceableGroup();

        // Episode number badge
        String label = "E" + episode.getEpisodeNum();
        // The label is E plus the episode number, built by LabelFormatter.
        ProvidableCompositionLocal<FontFamily> fontFamilyLocal = AppCompositionLocals.LocalAppFontFamily;
        FontFamily labelFont = composer.consume(fontFamilyLocal);
        long textSize = episodeListStyles.getTextSize();
        ComposeForJava.checkArithmetic(textSize);
        // Keeps the unit bits of textSize (mask 0xff00000000) and scales its value by 0.85; for
        // example, 16 becomes 13.6 in the same unit.
        long labelSize = TextUnitKt.pack(textSize & 0xff00000000L, ComposeForJava.textUnitValue(textSize) * 0.85f);
        // The label sits at the box alignment, inset by 3 and clipped to radius 3, over a primary
        // tint at 0.25 alpha.
        Modifier labelAligned = boxScope.align(modifier, boxAlignment);
        float badgeInset = 3;
        Modifier labelBackground = ComposeForJava.background(ClipKt.clip(
                ComposeForJava.padding(labelAligned, badgeInset), ComposeForJava.roundedCorner(badgeInset)),
                ComposeForJava.withAlpha(primary, 0.25f), shape);
        // Badge padding of 4 and 1 is shared by the label, duration and check-mark badges.
        float smallPadding = 4;
        float tinyPadding = 1;
        ComposeForJava.text(label, ComposeForJava.padding(labelBackground, smallPadding, tinyPadding),
                primary, labelSize, null,
                null, labelFont, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 384, 0, 130992);

        // Duration badge
        composer.startReplaceableGroup(-1543309830);
        // Shown only for a non-blank duration, in bold at 0.8 of textSize (16 gives 12.8) over
        // surface at 0.6 alpha.
        if (!StringsKt.isBlank(episode.getDuration())) {
            String duration = episode.getDuration();
            FontFamily durationFont = composer.consume(fontFamilyLocal);
            ComposeForJava.checkArithmetic(textSize);
            long durationSize = TextUnitKt.pack(textSize & 0xff00000000L, ComposeForJava.textUnitValue(textSize) * 0.8f);
            FontWeight bold = FontWeight.Companion.getBold();
            ComposeForJava.text(duration,
                    ComposeForJava.padding(ComposeForJava.background(ClipKt.clip(
                    ComposeForJava.padding(boxScope.align(modifier,
                    Alignment.Companion.getBottomEnd()), badgeInset), ComposeForJava.roundedCorner(badgeInset)),
                    ComposeForJava.withAlpha(ColorKt.Color(4278190080L), 0.6f), shape), smallPadding, tinyPadding),
                    primary, durationSize, null, bold, durationFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    196992, 0, 130960);
        }
        composer.endReplaceableGroup();

        // Watched check mark
        composer.startReplaceableGroup(-1543309146);
        // The check mark is hidden on the playing card even when it is watched, because that card
        // shows the overlay instead.
        if (isWatched && !isCurrent) {
            FontFamily checkFont = composer.consume(fontFamilyLocal);
            ComposeForJava.checkArithmetic(textSize);
            // At 0.9 of textSize (16 gives 14.4); the badge is clipped with a 50 percent corner
            // shape.
            long checkSize = TextUnitKt.pack(textSize & 0xff00000000L, ComposeForJava.textUnitValue(textSize) * 0.9f);
            FontWeight bold = FontWeight.Companion.getBold();
            ComposeForJava.text("\u2713",
                    ComposeForJava.padding(ComposeForJava.background(ClipKt.clip(
                    ComposeForJava.padding(boxScope.align(modifier,
                    Alignment.Companion.getTopEnd()), badgeInset), RoundedCornerShapeKt.RoundedCornerShape(50)),
                    ColorKt.Color(4281257073L), shape), smallPadding, tinyPadding),
                    primary, checkSize, null, bold, checkFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    196998, 0, 130960);
        }
        composer.endReplaceableGroup();

        // Progress bar for partly watched episodes
        composer.startReplaceableGroup(-1543308592);
        // A bar appears only above 0.05, below 0.9 and not on the current card. So 0.5 draws a
        // half-filled bar, while 0.03 draws nothing.
        if (!isWatched && !isCurrent && progress > 0.05f) {
            // The track is aligned with progressAlignment and tinted with surface at 0.45 alpha.
            Modifier progressTrack = ComposeForJava.background(
                    ComposeForJava.height(SizeKt.fillMaxWidth(boxScope.align(modifier,
                    Alignment.Companion.getBottomStart()), 1.0f), badgeInset), ComposeForJava.withAlpha(ColorKt.Color(4278190080L), 0.45f),
                    shape);
            composer.startReplaceableGroup(733328855);
            MeasurePolicy trackPolicy = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int trackKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap trackLocals = composer.getCurrentCompositionLocalMap();
            Function3 trackContent = LayoutKt.modifierMaterializerOf(progressTrack);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructorFactory);
            } else {
                composer.useNode();
            }
            Composer trackComposer = ComposeForJava.initNode(composer, trackPolicy, setMeasurePolicy, trackLocals, setLocals);
            if (trackComposer.getInserting() || !Intrinsics.areEqual(trackComposer.rememberedValue(), trackKeyHash)) {
                ComposeForJava.applyKeyHash(trackKeyHash, trackComposer, trackKeyHash, setKeyHash);
            }
            ComposeForJava.invokeMaterializer(0, trackContent, ComposeForJava.skippableUpdater(composer),
                    composer, 2058660585);
            // The filled part takes progress clamped to 0..1 as its fraction; 0.4 fills 40 percent
            // of the track.
            BoxKt.Box(ComposeForJava.background(SizeKt.fillMaxWidth(
                    SizeKt.fillMaxHeight(modifier, 1.0f), RangesKt.coerceIn(progress, 0.0f, 1.0f)),
                    ColorKt.Color(4294967295L), shape), composer, 0);
            // Closes the track box in reverse of its opening: content group, node, then its two
            // outer groups.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        composer.endReplaceableGroup();

        // "Now Playing" overlay
        composer.startReplaceableGroup(-887641592);
        // The current card gets a translucent surface overlay at 0.3 alpha, with centred bold text
        // at the full textSize.
        if (isCurrent) {
            Modifier overlay = ComposeForJava.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f),
                    ComposeForJava.withAlpha(ColorKt.Color(4278190080L), 0.3f), shape);
            Alignment centerAlignment = Alignment.Companion.getCenter();
            composer.startReplaceableGroup(733328855);
            MeasurePolicy overlayPolicy = BoxKt.rememberBoxMeasurePolicy(centerAlignment, false, composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int overlayKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap overlayLocals = composer.getCurrentCompositionLocalMap();
            Function3 overlayContent = LayoutKt.modifierMaterializerOf(overlay);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructorFactory);
            } else {
                composer.useNode();
            }
            Composer overlayComposer = ComposeForJava.initNode(composer, overlayPolicy, setMeasurePolicy, overlayLocals,
                    setLocals);
            if (overlayComposer.getInserting() || !Intrinsics.areEqual(overlayComposer.rememberedValue(), overlayKeyHash)) {
                ComposeForJava.applyKeyHash(overlayKeyHash, overlayComposer, overlayKeyHash, setKeyHash);
            }
            ComposeForJava.invokeMaterializer(0, overlayContent, ComposeForJava.skippableUpdater(composer),
                    composer, 2058660585);
            FontFamily nowPlayingFont = composer.consume(fontFamilyLocal);
            ComposeForJava.text("\u25b6 Now Playing", null, primary, episodeListStyles.getTextSize(),
                    null, FontWeight.Companion.getBold(), nowPlayingFont, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 196998, 0, 130962);
            // Closes the overlay box opened above.
            ComposeForJava.closeLayout(composer);
        }
        // After the overlay's condition group, the following calls close the thumbnail box's
        // content group, node and outer groups, which returns control to the row.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();

        // Title and details column
        Modifier weighted = RowScopeInstance.INSTANCE.weight(modifier, 1.0f, true);
        // Weight 1 lets the info column take whatever row width the thumbnail leaves.
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int infoKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap infoLocals = composer.getCurrentCompositionLocalMap();
        Function3 infoContent = LayoutKt.modifierMaterializerOf(weighted);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructorFactory);
        } else {
            composer.useNode();
        }
        Composer infoComposer = ComposeForJava.initNode(composer, infoPolicy, setMeasurePolicy, infoLocals, setLocals);
        if (infoComposer.getInserting() || !Intrinsics.areEqual(infoComposer.rememberedValue(), infoKeyHash)) {
            ComposeForJava.applyKeyHash(infoKeyHash, infoComposer, infoKeyHash, setKeyHash);
        }
        ComposeForJava.invokeMaterializer(0, infoContent, ComposeForJava.skippableUpdater(composer), composer,
                2058660585);
        String title = episode.getTitle();
        FontFamily titleFont = composer.consume(fontFamilyLocal);
        long titleTextSize = episodeListStyles.getTitleTextSize();
        FontWeight titleWeight = FontWeight.Companion.getBold();
        // The playing title uses full primary; other titles are dimmed to 0.85 alpha.
        ComposeForJava.text(title, null, !isCurrent ? ComposeForJava.withAlpha(primary, 0.85f) : primary, titleTextSize, null, titleWeight,
                titleFont, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 196608, 3120, 120722);
        // Details start from S, the season number, E and the episode number, for example S2 E5. A
        // non-blank release date is appended as a second entry.
        List details = ArraysKt.toMutableList(new String[]{"S" + episode.getSeasonNumber() + " E"
                + episode.getEpisodeNum()});
        if (!StringsKt.isBlank(episode.getReleaseDate())) {
            details.add(episode.getReleaseDate());
        }
        // Entries are joined with a space, a vertical bar and a space; with no release date, only
        // the season and episode part shows.
        String detailsLine = CollectionsKt.joinToString(details, " | ", "", "", -1, "...", null);
        FontFamily detailsFont = composer.consume(fontFamilyLocal);
        long detailsSize = episodeListStyles.getTextSize();
        // Details are dimmed further than the title, to 0.3 alpha.
        ComposeForJava.text(detailsLine, null,
                ComposeForJava.withAlpha(primary, 0.3f), detailsSize, null,
                null, detailsFont, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 384, 0, 130994);
        // These calls close the info column (content group, node, outer groups).
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // From here the row closes, so the plot that follows lays out in the outer column below
        // the row.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();

        // Plot
        composer.startReplaceableGroup(-234074738);
        // A blank plot adds nothing. Otherwise the plot gets top padding of 4, 0.2 alpha, and
        // titleTextSize passed as plotLineHeight.
        if (!StringsKt.isBlank(episode.getPlot())) {
            String plot = episode.getPlot();
            FontFamily plotFont = composer.consume(fontFamilyLocal);
            long plotSize = episodeListStyles.getTextSize();
            long plotColor = ComposeForJava.withAlpha(primary, 0.2f);
            long plotLineHeight = episodeListStyles.getTitleTextSize();
            ComposeForJava.text(plot, ComposeForJava.padding(modifier, 0.0f, smallPadding, 0.0f, 0.0f),
                    plotColor, plotSize, null, null, plotFont, 0L, null, null, plotLineHeight, 0, false, 2, 0, null, null,
                    composer, 432, 3072, 121776);
        }
        // traceEventEnd runs only when the helper reports that tracing is on, which pairs it with
        // the start above.
        composer.endReplaceableGroup();
        ComposeForJava.closeLayout(composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
