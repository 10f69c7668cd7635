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
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.obltqeai$ulov;

import com.zallafen.iptv.core.model.Episode;
import com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel;

import java.util.List;
import java.util.Map;

/**
 * Holds the inputs captured by the item lambda; super(4) matches the four arguments that invoke
 * unpacks.
 */
public final class EpisodeListItemContent extends ArityLambda implements ComposeFunction4 {
    public final EpisodeListStyles $styles;
    /**
     * Focus target that is attached only to the selected item's card.
     */
    public final FocusRequestHandle $focusRequester;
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
    public final MutableState<Integer> $selectedEpisodeState;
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
            Map<Integer, Float> progressByEpisode, FocusRequestHandle focusRequester,
            EpisodeListStyles styles, State<Integer> currentEpisodeIdState,
            SeriesPlayerViewModel viewModel, MutableState<Integer> selectedEpisodeState) {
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
        Content((ListItemScope) arg0, ((Number) arg1).intValue(), (Composer) arg2, ((Number) arg3).intValue());
        return UnitValue.INSTANCE;
    }

    @Composable
    public final void Content(ListItemScope items, int index, Composer composer, int changed) {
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
        ScreenPlaceholder placeholder = com.zallafen.iptv.feature.series.impl.SeriesPlayerScreenKt.placeholderValue;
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
        InteractionSourceState interactionSource = (InteractionSourceState) (next == Composer.Companion_2.getEmpty()
                ? InteractionSources.remember(composer) : next);
        composer.endReplaceableGroup();
        // Reads the same source that the clickable and focusable modifiers get below, so presses
        // on the card drive its styling.
        State<Boolean> pressedState = InteractionHelpers.collectIsPressed(interactionSource, composer, 6);

        androidx.compose.ui.vdok.ulov modifier = androidx.compose.ui.vdok.ulov.vdb;
        androidx.compose.ui.vdok fillWidth = androidx.compose.foundation.layout.lls.obltqeai(modifier, 1.0f);
        float cornerRadius = 12;
        androidx.compose.ui.vdok clipped = CornerShapesRounded.clip(fillWidth, RoundedShapes.ofSize(cornerRadius));
        long backgroundBase = ColorAlphaKt.primary;
        // Pressed wins over current: a pressed card uses 0.15 alpha, an unpressed current card
        // 0.08, any other card 0.03.
        float backgroundAlpha = pressedState.getValue().booleanValue() ? 0.15f : isCurrent ? 0.08f : 0.03f;
        long backgroundColor = ColorAlphaKt.withAlpha(backgroundBase, backgroundAlpha);
        ButtonShapeKt.ButtonShape shape = ButtonShapeKt.buttonShape;
        androidx.compose.ui.vdok withBackground = androidx.compose.foundation.klgyny.vdb(clipped, backgroundColor, shape);
        // The border follows the same priority: width 2 in primary at 0.8 alpha when pressed,
        // width 2 in accent when current, and no border otherwise.
        androidx.compose.ui.vdok border = pressedState.getValue().booleanValue()
                ? Borders.border(modifier, 2, ColorAlphaKt.withAlpha(ColorAlphaKt.primary, 0.8f), RoundedShapes.ofSize(cornerRadius))
                : isCurrent ? Borders.border(modifier, 2, ColorConstants.accent, RoundedShapes.ofSize(cornerRadius)) : modifier;
        // Only the selected card carries the focus requester, so a focus request lands on that
        // card; key events go to the episode key handler.
        androidx.compose.ui.vdok withKeys = androidx.compose.ui.input.key.ulov.vdb(withBackground.obltqeai(border)
                .obltqeai(isSelected ? androidx.compose.ui.focus.klgyny.ulov(modifier, this.$focusRequester) : modifier),
                new com.zallafen.iptv.feature.series.impl.EpisodeKeyHandler(this.$viewModel, episode, this.$selectedEpisodeState));
        // Click handling gets the same view model, episode and selection state as the key handler,
        // plus the shared interaction source.
        androidx.compose.ui.vdok clickable = androidx.compose.foundation.lls.vdb(withKeys, interactionSource, null, false, null,
                new com.zallafen.iptv.feature.series.impl.EpisodeClickHandler(this.$viewModel, episode, this.$selectedEpisodeState), 28);
        androidx.compose.ui.vdok focusable = FocusableKt.vdb(clickable, interactionSource, 1);
        EpisodeListStyles episodeListStyles = this.$styles;
        // The styles' padding is applied after the background and input modifiers, so it sits
        // inside the clickable area.
        androidx.compose.ui.vdok padded = androidx.compose.foundation.layout.obltqeai.dwc(focusable, episodeListStyles.padding);

        // Outer column
        composer.startReplaceableGroup(-483455358);
        ArrangementFactory.VerticalArrangement top = ArrangementFactory.top;
        Align.Horizontal horizontal = ((AppTheme.Tokens) null).horizontalAlignment;
        // The same top arrangement and horizontal alignment are reused for the info column further
        // down.
        LayoutPolicy columnPolicy = LayoutPolicyKt.columnMeasurePolicy(top, horizontal, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        ComposeUiNodeKt.companion.getClass();
        obltqeai$ulov constructorFactory = ComposeUiNodeKt.NodeSetters.constructorFactory;
        ComposableLambda columnContent = ComposableLambdaFactory.create(padded);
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
        Composer columnComposer = Updater.constructor_impl(composer);
        ComposeUiNodeKt.NodeSetters.MeasurePolicySetter setMeasurePolicy = ComposeUiNodeKt.NodeSetters.setMeasurePolicy;
        Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
        ComposeUiNodeKt.NodeSetters.LocalsSetter setLocals = ComposeUiNodeKt.NodeSetters.setResolvedCompositionLocals;
        Updater.set_impl_2(columnComposer, columnLocals, setLocals);
        ComposeUiNodeKt.NodeSetters.KeyHashSetter setKeyHash = ComposeUiNodeKt.NodeSetters.setCompositeKeyHash;
        // The key hash is written only when the node is new or the stored value differs, which
        // avoids a redundant update.
        if (columnComposer.getInserting() || !Equality.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
            KeyHashUpdater.update(columnKeyHash, columnComposer, columnKeyHash, setKeyHash);
        }
        // Opens the content group, which is closed by the matching endReplaceableGroup just before
        // this node's endNode.
        NodeContent.materialize(0, columnContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer,
                2058660585);

        // Row with thumbnail and texts
        ArrangementFactory.HorizontalArrangement spacedBy = ArrangementFactory.spacedBy(episodeListStyles.padding);
        // Row children are spaced by the same padding value that the card applies around itself.
        Align.Vertical vertical = ((AppTheme.Tokens) null).verticalAlignment;
        composer.startReplaceableGroup(693286680);
        LayoutPolicy rowPolicy = RowMeasurePolicy.rowMeasurePolicy(spacedBy, vertical, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        ComposableLambda rowContent = ComposableLambdaFactory.create(modifier);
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
        Composer rowComposer = NodeSetup.applyPolicyAndLocals(composer, rowPolicy, setMeasurePolicy, rowLocals, setLocals);
        if (rowComposer.getInserting() || !Equality.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
            KeyHashUpdater.update(rowKeyHash, rowComposer, rowKeyHash, setKeyHash);
        }
        NodeContent.materialize(0, rowContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer,
                2058660585);

        // Thumbnail box
        androidx.compose.ui.vdok thumbSize = androidx.compose.foundation.layout.lls.dwc(androidx.compose.foundation.layout.lls.ivio(modifier,
                episodeListStyles.thumbnailWidth), episodeListStyles.thumbnailHeight);
        // Thumbnail size comes from the styles' width and height; its corners use radius 8,
        // tighter than the card's 12.
        float thumbRadius = 8;
        androidx.compose.ui.vdok thumbClipped = CornerShapesRounded.clip(thumbSize, RoundedShapes.ofSize(thumbRadius));
        long primary = ColorAlphaKt.primary;
        // A faint primary tint at 0.04 alpha stays visible behind, or in place of, the image.
        androidx.compose.ui.vdok thumbBox = androidx.compose.foundation.klgyny.vdb(thumbClipped, ColorAlphaKt.withAlpha(primary, 0.04f),
                shape);
        composer.startReplaceableGroup(733328855);
        Align boxAlignment = ((AppTheme.Tokens) null).boxAlignment;
        // This box alignment is reused later to place the episode label badge.
        LayoutPolicy boxPolicy = BoxLayoutKt.boxMeasurePolicy(boxAlignment, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
        ComposableLambda boxContent = ComposableLambdaFactory.create(thumbBox);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructorFactory);
        } else {
            composer.useNode();
        }
        Composer boxComposer = NodeSetup.applyPolicyAndLocals(composer, boxPolicy, setMeasurePolicy, boxLocals, setLocals);
        if (boxComposer.getInserting() || !Equality.areEqual(boxComposer.rememberedValue(), boxKeyHash)) {
            KeyHashUpdater.update(boxKeyHash, boxComposer, boxKeyHash, setKeyHash);
        }
        NodeContent.materialize(0, boxContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer,
                2058660585);
        androidx.compose.foundation.layout.vdb boxScope = androidx.compose.foundation.layout.vdb.ulov;
        composer.startReplaceableGroup(-1543310633);
        // A blank thumbnail skips the image entirely, while the tinted box and the badges still
        // draw.
        if (!TextChecks.isBlank(episode.getThumbnail())) {
            String thumbnail = episode.getThumbnail();
            String title = episode.getTitle();
            ImageScaling.Presets.Preset scaling = ImageScaling.Presets.defaultPreset;
            RemoteImageKt.ThumbnailImage(thumbnail, title, CornerShapesRounded.clip(androidx.compose.foundation.layout.lls.klgyny,
                    RoundedShapes.ofSize(thumbRadius)), null, null, null, scaling, 0.0f, null, 0, composer, 1572864, 952);
        }
        // Each conditional block has its own group, so the composer can match slots whether or not
        // the branch ran.
        composer.endReplaceableGroup();

        // Episode number badge
        String label = LabelFormatter.format("E", episode.getEpisodeNum());
        // The label is E plus the episode number, built by LabelFormatter.
        ProvidableCompositionLocal<AppFontFamily> fontFamilyLocal = AppTypography.LocalFontFamily;
        AppFontFamily labelFont = composer.consume(fontFamilyLocal);
        long textSize = episodeListStyles.textSize;
        TextUnits.checkArithmetic(textSize);
        // Keeps the unit bits of textSize (mask 0xff00000000) and scales its value by 0.85; for
        // example, 16 becomes 13.6 in the same unit.
        long labelSize = TextUnits.pack(textSize & 0xff00000000L, TextUnitValues.valueOf(textSize) * 0.85f);
        // The label sits at the box alignment, inset by 3 and clipped to radius 3, over a primary
        // tint at 0.25 alpha.
        androidx.compose.ui.vdok labelAligned = boxScope.ulov(modifier, boxAlignment);
        float badgeInset = 3;
        androidx.compose.ui.vdok labelBackground = androidx.compose.foundation.klgyny.vdb(CornerShapesRounded.clip(
                androidx.compose.foundation.layout.obltqeai.dwc(labelAligned, badgeInset), RoundedShapes.ofSize(badgeInset)),
                ColorAlphaKt.withAlpha(primary, 0.25f), shape);
        // Badge padding of 4 and 1 is shared by the label, duration and check-mark badges.
        float smallPadding = 4;
        float tinyPadding = 1;
        TextKt2.Text(label, androidx.compose.foundation.layout.obltqeai.ptrflnk(labelBackground, smallPadding, tinyPadding),
                primary, labelSize, null,
                null, labelFont, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 384, 0, 130992);

        // Duration badge
        composer.startReplaceableGroup(-1543309830);
        // Shown only for a non-blank duration, in bold at 0.8 of textSize (16 gives 12.8) over
        // surface at 0.6 alpha.
        if (!TextChecks.isBlank(episode.getDuration())) {
            String duration = episode.getDuration();
            AppFontFamily durationFont = composer.consume(fontFamilyLocal);
            TextUnits.checkArithmetic(textSize);
            long durationSize = TextUnits.pack(textSize & 0xff00000000L, TextUnitValues.valueOf(textSize) * 0.8f);
            FontWeights bold = FontWeights.Bold;
            TextKt2.Text(duration,
                    androidx.compose.foundation.layout.obltqeai.ptrflnk(androidx.compose.foundation.klgyny.vdb(CornerShapesRounded.clip(
                    androidx.compose.foundation.layout.obltqeai.dwc(boxScope.ulov(modifier,
                    ((AppTheme.Tokens) null).durationAlignment), badgeInset), RoundedShapes.ofSize(badgeInset)),
                    ColorAlphaKt.withAlpha(ColorAlphaKt.surface, 0.6f), shape), smallPadding, tinyPadding),
                    primary, durationSize, null, bold, durationFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    196992, 0, 130960);
        }
        composer.endReplaceableGroup();

        // Watched check mark
        composer.startReplaceableGroup(-1543309146);
        // The check mark is hidden on the playing card even when it is watched, because that card
        // shows the overlay instead.
        if (isWatched && !isCurrent) {
            AppFontFamily checkFont = composer.consume(fontFamilyLocal);
            TextUnits.checkArithmetic(textSize);
            // At 0.9 of textSize (16 gives 14.4); the badge is clipped with a 50 percent corner
            // shape.
            long checkSize = TextUnits.pack(textSize & 0xff00000000L, TextUnitValues.valueOf(textSize) * 0.9f);
            FontWeights bold = FontWeights.Bold;
            TextKt2.Text("\u2713",
                    androidx.compose.foundation.layout.obltqeai.ptrflnk(androidx.compose.foundation.klgyny.vdb(CornerShapesRounded.clip(
                    androidx.compose.foundation.layout.obltqeai.dwc(boxScope.ulov(modifier,
                    ((AppTheme.Tokens) null).checkAlignment), badgeInset), RoundedShapes.ofPercent(50)),
                    ColorConverter.fromValue(4281257073L), shape), smallPadding, tinyPadding),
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
            androidx.compose.ui.vdok progressTrack = androidx.compose.foundation.klgyny.vdb(
                    androidx.compose.foundation.layout.lls.dwc(androidx.compose.foundation.layout.lls.obltqeai(boxScope.ulov(modifier,
                    ((AppTheme.Tokens) null).progressAlignment), 1.0f), badgeInset), ColorAlphaKt.withAlpha(ColorAlphaKt.surface, 0.45f),
                    shape);
            composer.startReplaceableGroup(733328855);
            LayoutPolicy trackPolicy = BoxLayoutKt.boxMeasurePolicy(boxAlignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int trackKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap trackLocals = composer.getCurrentCompositionLocalMap();
            ComposableLambda trackContent = ComposableLambdaFactory.create(progressTrack);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructorFactory);
            } else {
                composer.useNode();
            }
            Composer trackComposer = NodeSetup.applyPolicyAndLocals(composer, trackPolicy, setMeasurePolicy, trackLocals, setLocals);
            if (trackComposer.getInserting() || !Equality.areEqual(trackComposer.rememberedValue(), trackKeyHash)) {
                KeyHashUpdater.update(trackKeyHash, trackComposer, trackKeyHash, setKeyHash);
            }
            NodeContent.materialize(0, trackContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
                    composer, 2058660585);
            // The filled part takes progress clamped to 0..1 as its fraction; 0.4 fills 40 percent
            // of the track.
            BoxLayoutKt.box(androidx.compose.foundation.klgyny.vdb(androidx.compose.foundation.layout.lls.obltqeai(
                    androidx.compose.foundation.layout.lls.vdb(modifier, 1.0f), RangeUtils.coerceIn(progress, 0.0f, 1.0f)),
                    ColorConverter.fromValue(4294967295L), shape), composer, 0);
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
            androidx.compose.ui.vdok overlay = androidx.compose.foundation.klgyny.vdb(androidx.compose.foundation.layout.lls.klgyny,
                    ColorAlphaKt.withAlpha(ColorAlphaKt.surface, 0.3f), shape);
            Align centerAlignment = ((AppTheme.Tokens) null).centerAlignment;
            composer.startReplaceableGroup(733328855);
            LayoutPolicy overlayPolicy = BoxLayoutKt.boxMeasurePolicy(centerAlignment, false, composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int overlayKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap overlayLocals = composer.getCurrentCompositionLocalMap();
            ComposableLambda overlayContent = ComposableLambdaFactory.create(overlay);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructorFactory);
            } else {
                composer.useNode();
            }
            Composer overlayComposer = NodeSetup.applyPolicyAndLocals(composer, overlayPolicy, setMeasurePolicy, overlayLocals,
                    setLocals);
            if (overlayComposer.getInserting() || !Equality.areEqual(overlayComposer.rememberedValue(), overlayKeyHash)) {
                KeyHashUpdater.update(overlayKeyHash, overlayComposer, overlayKeyHash, setKeyHash);
            }
            NodeContent.materialize(0, overlayContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
                    composer, 2058660585);
            AppFontFamily nowPlayingFont = composer.consume(fontFamilyLocal);
            TextKt2.Text("\u25b6 Now Playing", null, primary, episodeListStyles.textSize,
                    null, FontWeights.Bold, nowPlayingFont, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 196998, 0, 130962);
            // Closes the overlay box opened above.
            NodeGroupEnd.endBox(composer);
        }
        // After the overlay's condition group, the following calls close the thumbnail box's
        // content group, node and outer groups, which returns control to the row.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();

        // Title and details column
        androidx.compose.ui.vdok weighted = RowWeights.weight(modifier, 1.0f);
        // Weight 1 lets the info column take whatever row width the thumbnail leaves.
        composer.startReplaceableGroup(-483455358);
        LayoutPolicy infoPolicy = LayoutPolicyKt.columnMeasurePolicy(top, horizontal, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int infoKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap infoLocals = composer.getCurrentCompositionLocalMap();
        ComposableLambda infoContent = ComposableLambdaFactory.create(weighted);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructorFactory);
        } else {
            composer.useNode();
        }
        Composer infoComposer = NodeSetup.applyPolicyAndLocals(composer, infoPolicy, setMeasurePolicy, infoLocals, setLocals);
        if (infoComposer.getInserting() || !Equality.areEqual(infoComposer.rememberedValue(), infoKeyHash)) {
            KeyHashUpdater.update(infoKeyHash, infoComposer, infoKeyHash, setKeyHash);
        }
        NodeContent.materialize(0, infoContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer,
                2058660585);
        String title = episode.getTitle();
        AppFontFamily titleFont = composer.consume(fontFamilyLocal);
        long titleTextSize = episodeListStyles.titleTextSize;
        FontWeights titleWeight = FontWeights.Bold;
        // The playing title uses full primary; other titles are dimmed to 0.85 alpha.
        TextKt2.Text(title, null, !isCurrent ? ColorAlphaKt.withAlpha(primary, 0.85f) : primary, titleTextSize, null, titleWeight,
                titleFont, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 196608, 3120, 120722);
        // Details start from S, the season number, E and the episode number, for example S2 E5. A
        // non-blank release date is appended as a second entry.
        List details = ListUtils.toMutableList(new String[]{LabelConcat.concat("S", episode.getSeasonNumber(), " E",
                episode.getEpisodeNum())});
        if (!TextChecks.isBlank(episode.getReleaseDate())) {
            details.add(episode.getReleaseDate());
        }
        // Entries are joined with a space, a vertical bar and a space; with no release date, only
        // the season and episode part shows.
        String detailsLine = CollectionUtils2.joinToString$default(details, " | ", null, null, null, 62);
        AppFontFamily detailsFont = composer.consume(fontFamilyLocal);
        long detailsSize = episodeListStyles.textSize;
        // Details are dimmed further than the title, to 0.3 alpha.
        TextKt2.Text(detailsLine, null,
                ColorAlphaKt.withAlpha(primary, 0.3f), detailsSize, null,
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
        if (!TextChecks.isBlank(episode.getPlot())) {
            String plot = episode.getPlot();
            AppFontFamily plotFont = composer.consume(fontFamilyLocal);
            long plotSize = episodeListStyles.textSize;
            long plotColor = ColorAlphaKt.withAlpha(primary, 0.2f);
            long plotLineHeight = episodeListStyles.titleTextSize;
            TextKt2.Text(plot, androidx.compose.foundation.layout.obltqeai.zoeukd(modifier, 0.0f, smallPadding, 0.0f, 0.0f, 13),
                    plotColor, plotSize, null, null, plotFont, 0L, null, null, plotLineHeight, 0, false, 2, 0, null, null,
                    composer, 432, 3072, 121776);
        }
        // traceEventEnd runs only when the helper reports that tracing is on, which pairs it with
        // the start above.
        if (TraceGroupEnd.endAndIsTracing(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
