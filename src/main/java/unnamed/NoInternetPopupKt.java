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

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoInternetPopupKt {
    /** The Wi-Fi-off icon, built on first use. */
    private static ImageVector cachedWifiOff;

    /**
     * Each parameter owns a bit field in changedFlags and dirty: mask 14 for visible, 112 for
     * onRetry and 896 for modifier. In each field the low pattern (2, 16, 128) means unchanged and
     * the high one (4, 32, 256) means changed. Bits 1, 2 and 4 of defaultFlags mark which of the
     * three arguments fall back to defaults.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void NoInternetPopup(boolean visible, Function0<Unit> onRetry, Modifier modifier, Composer composer, int changedFlags, int defaultFlags) {
        int dirty;
        Modifier modifier2;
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
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1709128420, dirty, -1, "com.example.app.core.designsystem.component.NoInternetPopup (NoInternetPopup.kt:55)");
            }
            // Read once here, then captured by PopupContent, which resolves the title, message and
            // retry label from it by key.
            AppStrings strings = composerstartRestartGroup.consume(AppCompositionLocals.LocalAppStrings);
            // Enter combines two transitions that both run on a 400 ms tween, one of them also
            // given 0.8f; exit below uses 300 ms, so the popup leaves faster than it arrives.
            EnterTransition enterTransition = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(400, 0, EasingKt.getFastOutSlowInEasing()), 0.0f).plus(ComposeForJava.scaleIn(AnimationSpecKt.tween(400, 0, EasingKt.getFastOutSlowInEasing()), 0.8f));
            ExitTransition fadeOut = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0f);
            TweenSpec scaleOutSpec = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
            // Captures modifier2 after any default substitution, so the popup content is laid out
            // with the resolved modifier and not the raw argument.
            Modifier contentModifier = modifier2;
            // Body passed to animatedVisibility, called with the visibility scope each time the
            // content is composed. Its trace key 1355890676 is the same key used when it is
            // wrapped by composableLambda.
            final class PopupContent extends Lambda implements Function3 {
                public PopupContent() {
                    super(3);
                }

                @Override
                public final Object invoke(Object p0, Object p1, Object p2) {
                    invoke((AnimatedVisibilityScope) p0, (Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer2, int changed) {
                    Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1355890676, changed, -1, "com.example.app.core.designsystem.component.NoInternetPopup.<anonymous> (NoInternetPopup.kt:62)");
                    }
                    Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    // The caller's modifier is chained first and the dim background second, so
                    // whatever the caller sets (padding, for example) applies outside the
                    // 0.85-alpha black layer.
                    Modifier scrimModifier = contentModifier.then(fillMaxSize);
                    long black = ColorKt.Color(4278190080L);
                    long scrimColor = ComposeForJava.withAlpha(black, 0.85f);
                    Shape rectangle = RectangleShapeKt.getRectangleShape();
                    Modifier scrimBackground = ComposeForJava.background(scrimModifier, scrimColor, rectangle);
                    Alignment center = Alignment.Companion.getCenter();
                    // Every layout node below follows the same pattern: open a group keyed by
                    // layout kind, open a group keyed -1323940314, start a reusable node, set
                    // measure policy, locals and key hash, then run the materializer. The closing
                    // calls at the end of invoke must mirror this order exactly.
                    composer2.startReplaceableGroup(733328855);
                    MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer2, 6);
                    composer2.startReplaceableGroup(-1323940314);
                    int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    Function3 composableLambda = LayoutKt.modifierMaterializerOf(scrimBackground);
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
                    Composer composerConstructor_impl = composer2;
                    Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeForJava.set(composerConstructor_impl, boxPolicy, setMeasurePolicy);
                    Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeForJava.set(composerConstructor_impl, currentCompositionLocalMap, setCompositionLocals);
                    Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, so an unchanged node does not get a redundant update.
                    if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), compoundKeyHash)) {
                        ComposeForJava.applyKeyHash(compoundKeyHash, composerConstructor_impl, compoundKeyHash, setCompositeKeyHash);
                    }
                    ComposeForJava.invokeMaterializer(0, composableLambda, ComposeForJava.skippableUpdater(composer2), composer2, 2058660585);
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier cardWidth = ComposeForJava.width(companion, 340);
                    float cardCorner = 28;
                    // The card is clipped to 28-unit rounded corners before its background is
                    // painted, so the fill follows the rounded outline. The border below reuses
                    // the same corner value so its outline matches.
                    Modifier cardBackground = ComposeForJava.background(ClipKt.clip(cardWidth, ComposeForJava.roundedCorner(cardCorner)), ColorKt.Color(3861058582L), rectangle);
                    float borderWidth = 1;
                    long white = ColorKt.Color(4294967295L);
                    Modifier cardBorder = ComposeForJava.border(cardBackground, borderWidth, ComposeForJava.withAlpha(white, 0.1f), ComposeForJava.roundedCorner(cardCorner));
                    float cardPadding = 36;
                    // cardPadding (36) is reused further down as the icon size argument, so
                    // changing it changes both.
                    Modifier cardModifier = ComposeForJava.padding(cardBorder, cardPadding);
                    Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                    composer2.startReplaceableGroup(-483455358);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer2, 48);
                    composer2.startReplaceableGroup(-1323940314);
                    int compoundKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                    Function3 composableLambda2 = LayoutKt.modifierMaterializerOf(cardModifier);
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
                    Composer composerConstructor_impl2 = ComposeForJava.initNode(composer2, columnPolicy, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocals);
                    if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), compoundKeyHash2)) {
                        ComposeForJava.applyKeyHash(compoundKeyHash2, composerConstructor_impl2, compoundKeyHash2, setCompositeKeyHash);
                    }
                    ComposeForJava.invokeMaterializer(0, composableLambda2, ComposeForJava.skippableUpdater(composer2), composer2, 2058660585);
                    // Both floats come from this one infinite transition, so they share a clock
                    // and a 1000 ms reversing tween. They start at 1.0 and 0.15, reach 1.15 and
                    // 0.35 after 1000 ms, then run back down, over and over.
                    InfiniteTransition pulseTransition = InfiniteTransitionKt.rememberInfiniteTransition("noPulse", composer2, 6, 0);
                    Easing easing = EasingKt.getFastOutSlowInEasing();
                    TweenSpec pulseSpec = AnimationSpecKt.tween(1000, 0, easing);
                    RepeatMode reverse = RepeatMode.Reverse;
                    State<Float> pulseScale = InfiniteTransitionKt.animateFloat(pulseTransition, 1.0f, 1.15f, ComposeForJava.infiniteRepeatable(pulseSpec, reverse), "ps", composer2, 29112, 0);
                    State<Float> glowAlpha = InfiniteTransitionKt.animateFloat(pulseTransition, 0.15f, 0.35f, ComposeForJava.infiniteRepeatable(AnimationSpecKt.tween(1000, 0, easing), reverse), "ga", composer2, 29112, 0);
                    // Reading pulseScale and glowAlpha here, during composition, means this
                    // content recomposes on every animation frame while the popup is shown.
                    Modifier scaledPulse = ScaleKt.scale(ComposeForJava.size(companion, 80), ((Number) pulseScale.getValue()).floatValue());
                    RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
                    Modifier clippedPulse = ClipKt.clip(scaledPulse, circle);
                    long accent = ColorKt.Color(4293212469L);
                    // The fill alpha follows glowAlpha while the 2-unit ring keeps a fixed 0.4
                    // alpha of accent, so only the inner glow pulses in brightness; the whole
                    // circle pulses in size through the scale.
                    Modifier pulseModifier = ComposeForJava.border(ComposeForJava.background(clippedPulse, ComposeForJava.withAlpha(accent, ((Number) glowAlpha.getValue()).floatValue()), rectangle), 2, ComposeForJava.withAlpha(accent, 0.4f), circle);
                    composer2.startReplaceableGroup(733328855);
                    MeasurePolicy pulseBoxPolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer2, 6);
                    composer2.startReplaceableGroup(-1323940314);
                    int compoundKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
                    Function3 composableLambda3 = LayoutKt.modifierMaterializerOf(pulseModifier);
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer composerConstructor_impl3 = ComposeForJava.initNode(composer2, pulseBoxPolicy, setMeasurePolicy, currentCompositionLocalMap3, setCompositionLocals);
                    if (composerConstructor_impl3.getInserting() || !Intrinsics.areEqual(composerConstructor_impl3.rememberedValue(), compoundKeyHash3)) {
                        ComposeForJava.applyKeyHash(compoundKeyHash3, composerConstructor_impl3, compoundKeyHash3, setCompositeKeyHash);
                    }
                    ComposeForJava.invokeMaterializer(0, composableLambda3, ComposeForJava.skippableUpdater(composer2), composer2, 2058660585);
                    // WifiOffIcon.cached is a static shared by every composition; after the first
                    // build the path code below is skipped.
                    ImageVector wifiOff = cachedWifiOff;
                    if (wifiOff == null) {
                        // Built once and cached for later compositions
                        ImageVector.Builder builder = ComposeForJava.imageVectorBuilder("Filled.WifiOff", 24.0f, 24.0f, 24.0f, 24.0f, false);
                        int fillType = VectorKt.getDefaultFillType();
                        // The path is filled with the black value used for the scrim; the icon's
                        // visible color comes from accent, which is passed to Icon.
                        SolidColor fill = ComposeForJava.solidColor(black);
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
                        ComposeForJava.addPath(builder, path.getNodes(), fill);
                        wifiOff = builder.build();
                        cachedWifiOff = wifiOff;
                    }
                    // The icon gets cardPadding (36) as its size argument inside the pulse box's
                    // 80 argument, and accent as its color. Its null description gives it no
                    // accessibility label.
                    ComposeForJava.icon(wifiOff, null, ComposeForJava.size(companion, cardPadding), accent, composer2, 3504, 0);
                    // The closing sequence at the end of invoke covers only the row, column and
                    // scrim box, so the pulse box's groups have no other close in this method.
                    // Content placed before this call would end up inside the pulse box.
                    ComposeForJava.closeLayout(composer2);
                    SpacerKt.Spacer(ComposeForJava.height(companion, 24), composer2, 6);
                    AppStrings appStrings = strings;
                    // Title and message are resolved through the AppStrings read at the top, by
                    // the keys "no_internet" and "no_internet_message".
                    String title = appStrings.resolve("no_internet");
                    FontFamily heading = composer2.consume(AppCompositionLocals.LocalAppFontFamily);
                    ComposeForJava.text(title, null, white, TextUnitKt.getSp(22), null, null, heading, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3456, 0, 130994);
                    float smallGap = 8;
                    SpacerKt.Spacer(ComposeForJava.height(companion, smallGap), composer2, 6);
                    String message = appStrings.resolve("no_internet_message");
                    FontFamily body = composer2.consume(AppCompositionLocals.LocalAppFontFamily);
                    long messageSize = TextUnitKt.getSp(13);
                    long messageColor = ComposeForJava.withAlpha(white, 0.45f);
                    long messageLineHeight = TextUnitKt.getSp(18);
                    // The message uses 13 sp text with an 18 sp line height and white at 0.45
                    // alpha, which is dimmer than the 22 sp full-white title.
                    ComposeForJava.text(message, null, messageColor, messageSize, null, null, body, 0L, null, ComposeForJava.textAlign(3), messageLineHeight, 0, false, 0, 0, null, null, composer2, 3456, 6, 129458);
                    // cardCorner (28) is reused here as the gap size, so changing the corner
                    // radius also moves the button.
                    SpacerKt.Spacer(ComposeForJava.height(companion, cardCorner), composer2, 6);
                    float buttonCorner = 14;
                    Modifier buttonClip = ClipKt.clip(companion, ComposeForJava.roundedCorner(buttonCorner));
                    long action = ColorKt.Color(4294967295L);
                    // onRetry is handed to the call that wraps the bordered, tinted modifier, and
                    // this is the only place the callback enters the tree. The result is then
                    // passed through FocusableKt.focusable and finally given 32 and buttonCorner (14).
                    Modifier buttonModifier = ComposeForJava.padding(FocusableKt.focusable(ComposeForJava.clickable(ComposeForJava.border(ComposeForJava.background(buttonClip, ComposeForJava.withAlpha(action, 0.12f), rectangle), borderWidth, ComposeForJava.withAlpha(action, 0.25f), ComposeForJava.roundedCorner(buttonCorner)), onRetry), true, null), 32, buttonCorner);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    Arrangement.HorizontalOrVertical centerArrangement = Arrangement.INSTANCE.getCenter();
                    composer2.startReplaceableGroup(693286680);
                    // The row centers its children on both axes, so the glyph, the gap and the
                    // label sit as one centered group inside the button.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(centerArrangement, centerVertically, composer2, 54);
                    composer2.startReplaceableGroup(-1323940314);
                    int compoundKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap4 = composer2.getCurrentCompositionLocalMap();
                    Function3 composableLambda4 = LayoutKt.modifierMaterializerOf(buttonModifier);
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer composerConstructor_impl4 = ComposeForJava.initNode(composer2, rowPolicy, setMeasurePolicy, currentCompositionLocalMap4, setCompositionLocals);
                    if (composerConstructor_impl4.getInserting() || !Intrinsics.areEqual(composerConstructor_impl4.rememberedValue(), compoundKeyHash4)) {
                        ComposeForJava.applyKeyHash(compoundKeyHash4, composerConstructor_impl4, compoundKeyHash4, setCompositeKeyHash);
                    }
                    ComposeForJava.invokeMaterializer(0, composableLambda4, ComposeForJava.skippableUpdater(composer2), composer2, 2058660585);
                    // Passed 16 sp and a zero color, so unlike the retry label it is not tinted
                    // with action.
                    ComposeForJava.text("\ud83d\udd04", null, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3078, 0, 131062);
                    SpacerKt.Spacer(ComposeForJava.width(companion, smallGap), composer2, 6);
                    // The label is drawn in action at 15 sp, semi-bold, with the heading font,
                    // matching the tint of the button background and border.
                    ComposeForJava.text(appStrings.resolve("retry"), null, action, TextUnitKt.getSp(15), null, FontWeight.Companion.getSemiBold(), heading, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 200064, 0, 130962);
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
            AnimatedVisibilityKt.AnimatedVisibility(visible, null, enterTransition, fadeOut.plus(ComposeForJava.scaleOut(scaleOutSpec, 0.8f)), null, (Function3) ComposableLambdaKt.composableLambda(composerstartRestartGroup, 1355890676, true, new PopupContent()), composerstartRestartGroup, (dirty & 14) | 200064, 18);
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
            Modifier scopeModifier = modifier2;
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
