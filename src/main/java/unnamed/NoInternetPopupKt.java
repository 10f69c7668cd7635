/*
 * Shows a full-screen "no internet" popup that animates in and out with the visible flag, and
 * calls onRetry when its retry control is used. NoInternetPopup works out which arguments changed
 * and skips when nothing did; otherwise it builds the enter and exit transitions and hands
 * PopupContent to animatedVisibility. PopupContent builds the node tree: a dimmed full-size box
 * holding a card column, which holds a pulsing icon box, title and message texts, and a retry row.
 * After the group closes, RestartPopup is registered so the scope can call NoInternetPopup again
 * with the same captured arguments.
 */
package unnamed;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.layout.FillElement;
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
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.obltqeai$ulov;

public final class NoInternetPopupKt {
    /**
     * Each parameter owns a bit field in changedFlags and dirty: mask 14 for visible, 112 for
     * onRetry and 896 for modifier. In each field the low pattern (2, 16, 128) means unchanged and
     * the high one (4, 32, 256) means changed. Bits 1, 2 and 4 of defaultFlags mark which of the
     * three arguments fall back to defaults.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void NoInternetPopup(boolean visible, Function0<Unit> onRetry, androidx.compose.ui.vdok modifier, Composer composer, int changedFlags, int defaultFlags) {
        int dirty;
        androidx.compose.ui.vdok modifier2;
        Intrinsics.checkNotNullParameter(onRetry, "onRetry");
        Composer composerstartRestartGroup = composer.startRestartGroup(-1709128420);
        // When the caller sets default bit 1, visible's field is forced to 6 without asking the
        // composer; otherwise changed(visible) is asked only if the caller left that field at
        // zero.
        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 14) == 0) {
            dirty = (composerstartRestartGroup.changed(visible) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 112) == 0) {
            // changedInstance compares the lambda by identity, so a new onRetry object on every
            // call counts as changed even when it behaves the same.
            dirty |= composerstartRestartGroup.changedInstance(onRetry) ? 32 : 16;
        }
        // Kept in a local because it is checked twice: here to fill in the dirty bits, and again
        // below to swap in the default modifier only when the body really runs.
        int modifierDefault = defaultFlags & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changedFlags & 896) == 0) {
            modifier2 = modifier;
            dirty |= composerstartRestartGroup.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // 731 masks the "same" and "changed" bits of all three fields. Example: visible unchanged
        // (2), same onRetry (16) and same modifier (128) give 146, so the body is skipped if the
        // composer allows skipping. Any changed argument adds 4, 32 or 256 and breaks the match.
        if ((dirty & 731) == 146 && composerstartRestartGroup.getSkipping()) {
            composerstartRestartGroup.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                // The default is substituted only inside the non-skipped branch, so a skipped call
                // leaves modifier2 holding whatever was passed in.
                modifier2 = androidx.compose.ui.vdok.ulov.vdb;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1709128420, dirty, -1, "com.example.app.core.designsystem.component.NoInternetPopup (NoInternetPopup.kt:55)");
            }
            // Read once here, then captured by PopupContent, which resolves the title, message and
            // retry label from it by key.
            AppStrings strings = composerstartRestartGroup.consume(AppCompositionLocals.LocalAppStrings);
            // Enter combines two transitions that both run on a 400 ms tween, one of them also
            // given 0.8f; exit below uses 300 ms, so the popup leaves faster than it arrives.
            EnterTransition enterTransition = androidx.compose.animation.ulov.dwc(AnimationSpecs.tween(400, 0, null, 6), 2).plus(androidx.compose.animation.ulov.jvegm(AnimationSpecs.tween(400, 0, null, 6), 0.8f));
            ExitTransition fadeOut = androidx.compose.animation.ulov.ptrflnk(AnimationSpecs.tween(300, 0, null, 6), 2);
            TweenSpec scaleOutSpec = AnimationSpecs.tween(300, 0, null, 6);
            long scaleOrigin = TransformOrigin.CENTER;
            // Captures modifier2 after any default substitution, so the popup content is laid out
            // with the resolved modifier and not the raw argument.
            androidx.compose.ui.vdok contentModifier = modifier2;
            // Body passed to animatedVisibility, called with the visibility scope each time the
            // content is composed. Its trace key 1355890676 is the same key used when it is
            // wrapped by composableLambda.
            final class PopupContent extends Lambda implements Function3Type {
                public PopupContent() {
                    super(3);
                }

                @Override
                public final Object invoke(Object p0, Object p1, Object p2) {
                    invoke((AnimatedVisibilityScope) p0, (Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                @Composable
                @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer2, int changed) {
                    Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1355890676, changed, -1, "com.example.app.core.designsystem.component.NoInternetPopup.<anonymous> (NoInternetPopup.kt:62)");
                    }
                    FillElement fillMaxSize = androidx.compose.foundation.layout.lls.klgyny;
                    // The caller's modifier is chained first and the dim background second, so
                    // whatever the caller sets (padding, for example) applies outside the
                    // 0.85-alpha black layer.
                    androidx.compose.ui.vdok scrimModifier = contentModifier.obltqeai(fillMaxSize);
                    long black = ColorValues.BLACK;
                    long scrimColor = ColorValues.withAlpha(black, 0.85f);
                    RectangleShapes.Rectangle rectangle = RectangleShapes.RECTANGLE;
                    androidx.compose.ui.vdok scrimBackground = androidx.compose.foundation.klgyny.vdb(scrimModifier, scrimColor, rectangle);
                    Alignment center = ((Alignments.Defaults) null).CENTER;
                    // Every layout node below follows the same pattern: open a group keyed by
                    // layout kind, open a group keyed -1323940314, start a reusable node, set
                    // measure policy, locals and key hash, then run the materializer. The closing
                    // calls at the end of invoke must mirror this order exactly.
                    composer2.startReplaceableGroup(733328855);
                    MeasurePolicy boxPolicy = BoxLayoutKt.rememberBoxMeasurePolicy(center, false, composer2, 6);
                    composer2.startReplaceableGroup(-1323940314);
                    int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    ComposeUiNode.companionInstance.getClass();
                    obltqeai$ulov constructor = ComposeUiNode.Companion.CONSTRUCTOR;
                    ComposableLambda composableLambda = ComposableLambdaFactory.materializerOf(scrimBackground);
                    // Fails before any node is created if the composer's applier is not an
                    // Applier, so nodes are never attached to an unexpected tree.
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    // On first composition a fresh node is built with the shared constructor; on
                    // recomposition the existing node in that slot is reused and only its
                    // properties are updated.
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer composerConstructor_impl = Updater.constructor_impl(composer2);
                    ComposeUiNode.Companion.MeasurePolicySetter setMeasurePolicy = ComposeUiNode.Companion.SET_MEASURE_POLICY;
                    Updater.set_impl_2(composerConstructor_impl, boxPolicy, setMeasurePolicy);
                    ComposeUiNode.Companion.CompositionLocalsSetter setCompositionLocals = ComposeUiNode.Companion.SET_COMPOSITION_LOCALS;
                    Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, setCompositionLocals);
                    ComposeUiNode.Companion.CompositeKeyHashSetter setCompositeKeyHash = ComposeUiNode.Companion.SET_COMPOSITE_KEY_HASH;
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, so an unchanged node does not get a redundant update.
                    if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), compoundKeyHash)) {
                        ComposerSetHelper.applyCompositeKeyHash(compoundKeyHash, composerConstructor_impl, compoundKeyHash, setCompositeKeyHash);
                    }
                    ComposableInvoker.invokeMaterializer(0, composableLambda, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2)), composer2, 2058660585);
                    androidx.compose.ui.vdok.ulov companion = androidx.compose.ui.vdok.ulov.vdb;
                    androidx.compose.ui.vdok cardWidth = androidx.compose.foundation.layout.lls.ivio(companion, 340);
                    float cardCorner = 28;
                    // The card is clipped to 28-unit rounded corners before its background is
                    // painted, so the fill follows the rounded outline. The border below reuses
                    // the same corner value so its outline matches.
                    androidx.compose.ui.vdok cardBackground = androidx.compose.foundation.klgyny.vdb(ClipModifiers.clip(cardWidth, Shapes.rounded(cardCorner)), ColorKt.fromArgb(3861058582L), rectangle);
                    float borderWidth = 1;
                    long white = ColorValues.WHITE;
                    androidx.compose.ui.vdok cardBorder = BorderModifiers.border(cardBackground, borderWidth, ColorValues.withAlpha(white, 0.1f), Shapes.rounded(cardCorner));
                    float cardPadding = 36;
                    // cardPadding (36) is reused further down as the icon size argument, so
                    // changing it changes both.
                    androidx.compose.ui.vdok cardModifier = androidx.compose.foundation.layout.obltqeai.dwc(cardBorder, cardPadding);
                    Alignment.Horizontal centerHorizontally = ((Alignments.Defaults) null).CENTER_HORIZONTALLY;
                    composer2.startReplaceableGroup(-483455358);
                    MeasurePolicy columnPolicy = LayoutPolicyKt.columnMeasurePolicy(AlignmentVertical.TOP, centerHorizontally, composer2, 48);
                    composer2.startReplaceableGroup(-1323940314);
                    int compoundKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                    ComposableLambda composableLambda2 = ComposableLambdaFactory.materializerOf(cardModifier);
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    // initNode does in one call the measure-policy and composition-local setting
                    // that the scrim box did step by step with Updater.
                    Composer composerConstructor_impl2 = NodeUpdaters.initNode(composer2, columnPolicy, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocals);
                    if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), compoundKeyHash2)) {
                        ComposerSetHelper.applyCompositeKeyHash(compoundKeyHash2, composerConstructor_impl2, compoundKeyHash2, setCompositeKeyHash);
                    }
                    ComposableInvoker.invokeMaterializer(0, composableLambda2, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2)), composer2, 2058660585);
                    // Both floats come from this one infinite transition, so they share a clock
                    // and a 1000 ms reversing tween. They start at 1.0 and 0.15, reach 1.15 and
                    // 0.35 after 1000 ms, then run back down, over and over.
                    InfiniteTransition pulseTransition = InfiniteTransitions.rememberInfiniteTransition("noPulse", composer2, 6, 0);
                    Easing easing = Easings.DEFAULT;
                    TweenSpec pulseSpec = AnimationSpecs.tween(1000, 0, easing, 2);
                    RepeatMode reverse = RepeatMode.Reverse;
                    State<Float> pulseScale = InfiniteTransitions.animateFloat(pulseTransition, 1.0f, 1.15f, AnimationSpecs.infiniteRepeatable(pulseSpec, reverse, 0L, 4), "ps", composer2, 29112, 0);
                    State<Float> glowAlpha = InfiniteTransitions.animateFloat(pulseTransition, 0.15f, 0.35f, AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(1000, 0, easing, 2), reverse, 0L, 4), "ga", composer2, 29112, 0);
                    // Reading pulseScale and glowAlpha here, during composition, means this
                    // content recomposes on every animation frame while the popup is shown.
                    androidx.compose.ui.vdok scaledPulse = ScaleModifiers.scale(androidx.compose.foundation.layout.lls.hrjrbb(companion, 80), ((Number) pulseScale.getValue()).floatValue());
                    RoundedCornerShape circle = Shapes.CIRCLE;
                    androidx.compose.ui.vdok clippedPulse = ClipModifiers.clip(scaledPulse, circle);
                    long accent = AppColors.ACCENT;
                    // The fill alpha follows glowAlpha while the 2-unit ring keeps a fixed 0.4
                    // alpha of accent, so only the inner glow pulses in brightness; the whole
                    // circle pulses in size through the scale.
                    androidx.compose.ui.vdok pulseModifier = BorderModifiers.border(androidx.compose.foundation.klgyny.vdb(clippedPulse, ColorValues.withAlpha(accent, ((Number) glowAlpha.getValue()).floatValue()), rectangle), 2, ColorValues.withAlpha(accent, 0.4f), circle);
                    composer2.startReplaceableGroup(733328855);
                    MeasurePolicy pulseBoxPolicy = BoxLayoutKt.rememberBoxMeasurePolicy(center, false, composer2, 6);
                    composer2.startReplaceableGroup(-1323940314);
                    int compoundKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
                    ComposableLambda composableLambda3 = ComposableLambdaFactory.materializerOf(pulseModifier);
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer composerConstructor_impl3 = NodeUpdaters.initNode(composer2, pulseBoxPolicy, setMeasurePolicy, currentCompositionLocalMap3, setCompositionLocals);
                    if (composerConstructor_impl3.getInserting() || !Intrinsics.areEqual(composerConstructor_impl3.rememberedValue(), compoundKeyHash3)) {
                        ComposerSetHelper.applyCompositeKeyHash(compoundKeyHash3, composerConstructor_impl3, compoundKeyHash3, setCompositeKeyHash);
                    }
                    ComposableInvoker.invokeMaterializer(0, composableLambda3, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2)), composer2, 2058660585);
                    // WifiOffIcon.cached is a static shared by every composition; after the first
                    // build the path code below is skipped.
                    ImageVector wifiOff = WifiOffIcon.cached;
                    if (wifiOff == null) {
                        // Built once and cached for later compositions
                        ImageVector.Builder builder = new ImageVector.Builder("Filled.WifiOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        // The path is filled with the black value used for the scrim; the icon's
                        // visible color comes from accent, which is passed to Icon.
                        SolidColor fill = new SolidColor(black);
                        PathBuilder path = new PathBuilder();
                        // Four closed subpaths follow, each started by moveTo. Relative commands
                        // are offsets from the current point; lineTo and curveTo are absolute.
                        path.moveTo(22.99f, 9.0f);
                        path.curveTo(19.15f, 5.16f, 13.8f, 3.76f, 8.84f, 4.78f);
                        path.lineToRelative(2.52f, 2.52f);
                        path.curveToRelative(3.47f, -0.17f, 6.99f, 1.05f, 9.63f, 3.7f);
                        path.lineToRelative(2.0f, -2.0f);
                        path.close();
                        path.moveTo(18.99f, 13.0f);
                        path.curveToRelative(-1.29f, -1.29f, -2.84f, -2.13f, -4.49f, -2.56f);
                        path.lineToRelative(3.53f, 3.53f);
                        path.lineToRelative(0.96f, -0.97f);
                        path.close();
                        path.moveTo(2.0f, 3.05f);
                        path.lineTo(5.07f, 6.1f);
                        path.curveTo(3.6f, 6.82f, 2.22f, 7.78f, 1.0f, 9.0f);
                        path.lineToRelative(1.99f, 2.0f);
                        path.curveToRelative(1.24f, -1.24f, 2.67f, -2.16f, 4.2f, -2.77f);
                        path.lineToRelative(2.24f, 2.24f);
                        path.curveTo(7.81f, 10.89f, 6.27f, 11.73f, 5.0f, 13.0f);
                        path.horizontalLineToRelative(0.01f);
                        path.lineTo(6.99f, 15.0f);
                        path.curveToRelative(1.36f, -1.36f, 3.14f, -2.04f, 4.92f, -2.06f);
                        path.lineTo(18.98f, 20.0f);
                        path.lineToRelative(1.27f, -1.26f);
                        path.lineTo(3.29f, 1.79f);
                        path.lineTo(2.0f, 3.05f);
                        path.close();
                        path.moveTo(9.0f, 17.0f);
                        path.lineToRelative(3.0f, 3.0f);
                        path.lineToRelative(3.0f, -3.0f);
                        path.curveToRelative(-1.65f, -1.66f, -4.34f, -1.66f, -6.0f, 0.0f);
                        path.close();
                        ((ImageVector.Builder) null).addPath(builder, path.nodes, fill);
                        wifiOff = builder.build();
                        WifiOffIcon.cached = wifiOff;
                    }
                    // The icon gets cardPadding (36) as its size argument inside the pulse box's
                    // 80 argument, and accent as its color. Its null description gives it no
                    // accessibility label.
                    IconKt.Icon(wifiOff, null, androidx.compose.foundation.layout.lls.hrjrbb(companion, cardPadding), accent, composer2, 3504, 0);
                    // The closing sequence at the end of invoke covers only the row, column and
                    // scrim box, so the pulse box's groups have no other close in this method.
                    // Content placed before this call would end up inside the pulse box.
                    SpacerHelper.endBox(composer2);
                    SpacerKt.Spacer(androidx.compose.foundation.layout.lls.dwc(companion, 24), composer2, 6);
                    AppStrings appStrings = strings;
                    // Title and message are resolved through the AppStrings read at the top, by
                    // the keys "no_internet" and "no_internet_message".
                    String title = appStrings.resolve("no_internet");
                    FontFamily heading = AppFonts.HEADING;
                    TextKt2.Text(title, null, white, TextUnitKt.sp(22), null, null, heading, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3456, 0, 130994);
                    float smallGap = 8;
                    SpacerKt.Spacer(androidx.compose.foundation.layout.lls.dwc(companion, smallGap), composer2, 6);
                    String message = appStrings.resolve("no_internet_message");
                    FontFamily body = AppFonts.BODY;
                    long messageSize = TextUnitKt.sp(13);
                    long messageColor = ColorValues.withAlpha(white, 0.45f);
                    long messageLineHeight = TextUnitKt.sp(18);
                    // The message uses 13 sp text with an 18 sp line height and white at 0.45
                    // alpha, which is dimmer than the 22 sp full-white title.
                    TextKt2.Text(message, null, messageColor, messageSize, null, null, body, 0L, null, new TextAlign(3), messageLineHeight, 0, false, 0, 0, null, null, composer2, 3456, 6, 129458);
                    // cardCorner (28) is reused here as the gap size, so changing the corner
                    // radius also moves the button.
                    SpacerKt.Spacer(androidx.compose.foundation.layout.lls.dwc(companion, cardCorner), composer2, 6);
                    float buttonCorner = 14;
                    androidx.compose.ui.vdok buttonClip = ClipModifiers.clip(companion, Shapes.rounded(buttonCorner));
                    long action = AppColors.ACTION;
                    // onRetry is handed to the call that wraps the bordered, tinted modifier, and
                    // this is the only place the callback enters the tree. The result is then
                    // passed through FocusableKt.vdb and finally given 32 and buttonCorner (14).
                    androidx.compose.ui.vdok buttonModifier = androidx.compose.foundation.layout.obltqeai.ptrflnk(FocusableKt.vdb(androidx.compose.foundation.lls.klgyny(BorderModifiers.border(androidx.compose.foundation.klgyny.vdb(buttonClip, ColorValues.withAlpha(action, 0.12f), rectangle), borderWidth, ColorValues.withAlpha(action, 0.25f), Shapes.rounded(buttonCorner)), false, onRetry, 7), null, 3), 32, buttonCorner);
                    Alignment.Vertical centerVertically = ((Alignments.Defaults) null).CENTER_VERTICALLY;
                    AlignmentVertical.Uniform centerArrangement = AlignmentVertical.CENTER;
                    composer2.startReplaceableGroup(693286680);
                    // The row centers its children on both axes, so the glyph, the gap and the
                    // label sit as one centered group inside the button.
                    MeasurePolicy rowPolicy = RowMeasurePolicy.rowMeasurePolicy(centerArrangement, centerVertically, composer2, 54);
                    composer2.startReplaceableGroup(-1323940314);
                    int compoundKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap4 = composer2.getCurrentCompositionLocalMap();
                    ComposableLambda composableLambda4 = ComposableLambdaFactory.materializerOf(buttonModifier);
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer composerConstructor_impl4 = NodeUpdaters.initNode(composer2, rowPolicy, setMeasurePolicy, currentCompositionLocalMap4, setCompositionLocals);
                    if (composerConstructor_impl4.getInserting() || !Intrinsics.areEqual(composerConstructor_impl4.rememberedValue(), compoundKeyHash4)) {
                        ComposerSetHelper.applyCompositeKeyHash(compoundKeyHash4, composerConstructor_impl4, compoundKeyHash4, setCompositeKeyHash);
                    }
                    ComposableInvoker.invokeMaterializer(0, composableLambda4, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2)), composer2, 2058660585);
                    // Passed 16 sp and a zero color, so unlike the retry label it is not tinted
                    // with action.
                    TextKt2.Text("\ud83d\udd04", null, 0L, TextUnitKt.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3078, 0, 131062);
                    SpacerKt.Spacer(androidx.compose.foundation.layout.lls.ivio(companion, smallGap), composer2, 6);
                    // The label is drawn in action at 15 sp, semi-bold, with the heading font,
                    // matching the tint of the button background and border.
                    TextKt2.Text(appStrings.resolve("retry"), null, action, TextUnitKt.sp(15), null, FontWeights.SEMI_BOLD, heading, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 200064, 0, 130962);
                    // Closes the row, then the column, then the scrim box. Each close runs: end
                    // materializer group, endNode, end the -1323940314 group, end the layout
                    // group. This is the reverse of the opening order, and any mismatch corrupts
                    // the composer's slot table.
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }
            // Passing (dirty & 14) lets visible's change bits flow through to animatedVisibility.
            // Exit is the fade combined with a scale to 0.8 about the center over 300 ms. The
            // composableLambda is keyed 1355890676 and tracked, so it can recompose on its own.
            AnimatedVisibility.animatedVisibility(visible, null, enterTransition, fadeOut.plus(new ExitTransitionImpl(new TransitionData(null, null, null, new Scale(0.8f, scaleOrigin, scaleOutSpec), false, null, 55))), null, (Function3Type) ComposableLambdaKt.composableLambda(composerstartRestartGroup, 1355890676, true, new PopupContent()), composerstartRestartGroup, (dirty & 14) | 200064, 18);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means nothing in this call can cause it to be invalidated on its own, so no
        // restart lambda is registered.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerstartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Captures modifier2, which may be the caller's modifier or the substituted default.
            // Because defaultFlags is passed unchanged on restart, a default modifier is
            // substituted again anyway.
            androidx.compose.ui.vdok scopeModifier = modifier2;
            final class RestartPopup extends Lambda implements Function2 {
                public RestartPopup() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Calls NoInternetPopup again with the captured visible and onRetry. The low
                    // bit is set on changedFlags before it goes through updateChangedFlags, while
                    // defaultFlags goes through as is, so defaults resolve the same way on
                    // restart.
                    NoInternetPopupKt.NoInternetPopup(visible, onRetry, scopeModifier, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new RestartPopup());
        }
    }
}
