/*
 * Draws the video player's control overlay as the body of an animated-visibility block. A padded
 * box with a top and bottom gradient holds the movie title at the top. At the bottom is a column
 * with a seek-time badge that appears while scrubbing, a transport row, and a row of pill buttons
 * for subtitle tracks, audio tracks and screen size. The transport row holds play/pause, the
 * elapsed time, the seek bar and the total time. The state handles, view model and scope are
 * passed in and handed on unchanged to click, gesture and menu lambdas, which mutate seeking,
 * seekPosition, activeMenu, hideJob and overlayVisible. A remembered trackWidth float state is
 * shared by the seek bar's layout callback, both gesture coroutines and the badge offset lambda.
 * Every layout node opened here must be closed in reverse nesting order by the endNode and
 * endReplaceableGroup runs at the end.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.foundation.FocusableKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PrimitiveSnapshotStateKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda

import com.zallafen.iptv.core.model.VodStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import unnamed.Alignments
import unnamed.AnimationSpecs
import unnamed.Arrangements
import unnamed.AudioIcon
import unnamed.BorderModifiers
import unnamed.BoxLayout
import unnamed.BrushFactory
import unnamed.ClipModifiers
import unnamed.ColorValue
import unnamed.ColumnLayout
import unnamed.ComposeGroups
import unnamed.FloatAnimations
import unnamed.FocusInteractions
import unnamed.FocusTarget
import unnamed.FontLocals
import unnamed.IconComposables
import unnamed.InputModeLocals
import unnamed.InteractionSourceRef
import unnamed.InteractionSources
import unnamed.KeyHashUpdater
import unnamed.LambdaBase
import unnamed.LayoutCallbackElement
import unnamed.LayoutMaterializer
import unnamed.MaterializerInvoker
import unnamed.NodeUpdates
import unnamed.OverlayDimens
import unnamed.PauseIcon
import unnamed.PlayIcon
import unnamed.PointerInputs
import unnamed.RangeUtils
import unnamed.RoundedShapes
import unnamed.RowLayout
import unnamed.ScaleModifiers
import unnamed.ScreenSizeIcon
import unnamed.ShapeDefaults
import unnamed.SingleArgFunction
import unnamed.Spacers
import unnamed.SubtitlesIcon
import unnamed.TextComposables
import unnamed.TextWeight
import unnamed.ThreeArgFunction
import unnamed.UiNodeOps
import unnamed.UnitValue
import unnamed.ValuePair
import unnamed.VisibilityScope
import unnamed.WeightModifiers

/**
 * A three-argument function object (LambdaBase arity 3) whose constructor fields are the state and
 * callbacks it needs. It keeps no state of its own, so each recomposition reads the current values
 * through the State handles. The MutableState fields are shared with the lambdas built in content,
 * so writes made there are seen by the next composition here.
 */
class PlayerControlsContent(
    @JvmField val dimens: OverlayDimens,
    @JvmField val stream: State<VodStream?>,
    @JvmField val seeking: MutableState<Boolean>,
    @JvmField val seekPosition: MutableLongState,
    @JvmField val position: State<Long>,
    @JvmField val activeMenu: MutableIntState,
    @JvmField val duration: State<Long>,
    @JvmField val dimUnfocused: MutableState<Boolean>,
    @JvmField val viewModel: VodPlayerViewModel,
    @JvmField val scope: CoroutineScope,
    @JvmField val hideJob: MutableState<Job?>,
    @JvmField val overlayVisible: MutableState<Boolean>,
    @JvmField val playing: MutableState<Boolean>,
    @JvmField val subtitleFocusRequester: FocusTarget,
    @JvmField val trackLabel: MutableState<String>,
    @JvmField val aspectMode: State<String>,
    @JvmField val aspectLabel: MutableState<String>,
    @JvmField val aspectLabelJob: MutableState<Job?>
) : LambdaBase(3), ThreeArgFunction {

    /**
     * Both helpers read State.value during composition, so each animation frame that changes the
     * float makes this content recompose with the new scale.
     */
    companion object {
        @JvmStatic
        fun playPauseScale(state: State<Float>): Float = state.value

        @JvmStatic
        fun thumbScale(state: State<Float>): Float = state.value
    }

    /**
     * Adapts the untyped function call to content. The casts throw if the caller passes anything
     * other than a VisibilityScope, a Composer and a Number. The result is always the shared Unit
     * instance.
     */
    override fun invoke(visibilityScope: Any?, composer: Any?, changed: Any?): Any? {
        content(visibilityScope as VisibilityScope, composer as Composer, (changed as Number).toInt())
        return UnitValue.instance
    }

    /**
     * Emits the whole overlay into composer; changed is only forwarded to the trace call and is
     * not used to skip work.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun content(animatedVisibilityScope: VisibilityScope, composer: Composer, changed: Int) {
        // Tracing runs only while a trace is active, and the matching traceEventEnd at the end of
        // this method uses the same check, so the two stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -879156325,
                changed,
                -1,
                "com.zallafen.iptv.feature.vod.impl.VodPlayerRoute.<anonymous>.<anonymous> (VodPlayerScreen.kt:695)"
            )
        }
        // Base modifier that each child modifier chain below starts from.
        val modifier = androidx.compose.ui.vdok.ulov.vdb
        val fillMax: FillElement = androidx.compose.foundation.layout.lls.klgyny
        // Colors are packed Long values; withAlpha derives the translucent variants used for the
        // gradient, the badge and the button backgrounds.
        val black: Long = ColorValue.black
        val transparent: Long = ColorValue.transparent
        // Dark at the top and bottom edges, clear in the middle
        val stops = arrayOf(
            ValuePair(0.0f, ColorValue(ColorValue.withAlpha(black, 0.7f))),
            ValuePair(0.25f, ColorValue(transparent)),
            ValuePair(0.75f, ColorValue(transparent)),
            ValuePair(1.0f, ColorValue(ColorValue.withAlpha(black, 0.7f)))
        )
        // Combines fillMax with the brush made from the four stops, so the gradient spans the
        // whole overlay before padding is added.
        val backgroundModifier = androidx.compose.foundation.klgyny.ulov(fillMax, BrushFactory.factory.gradient(stops))
        // The padding is passed three times with gap as the fourth value; gap (8) is reused later
        // as the badge corner radius and the spacing between pills.
        val padding: Float = dimens.padding
        val gap = 8f
        val paddedModifier = androidx.compose.foundation.layout.obltqeai.hrjrbb(
            backgroundModifier,
            padding,
            padding,
            padding,
            gap
        )
        // Its Empty value is the sentinel that marks a slot composer has never stored, and it is
        // checked before each remembered value is created.
        val companion = Composer.Companion

        // Outer box
        composer.startReplaceableGroup(733328855)
        // topStart is reused for the outer box policy, the title, the badge box and the thumb
        // container.
        val topStart = Alignments.Values.topStart
        // The measure policy is remembered, so recompositions with the same alignment reuse it
        // instead of building a new one.
        val boxPolicy = BoxLayout.rememberMeasurePolicy(topStart, false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        // The key hash and the composition locals are read before the node exists so they can be
        // written into it by the updater below.
        val keyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val nodeConstructor = UiNodeOps.Node.constructor
        val materializer: ComposableLambda = LayoutMaterializer.materializerOf(paddedModifier)
        // Layout nodes can only be emitted under a UI applier; any other applier is reported
        // through invalidApplier.
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        // On first composition a new node is created; on later passes the existing node in the
        // slot is reused and only updated.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        // Policy and locals are written on every pass; the key hash is written only on insert or
        // when the stored hash differs, to avoid redundant node updates.
        val updater: Composer = Updater.constructor_impl(composer)
        val setPolicy = UiNodeOps.Node.setMeasurePolicy
        Updater.set_impl_2(updater, boxPolicy, setPolicy)
        val setLocals = UiNodeOps.Node.setLocals
        Updater.set_impl_2(updater, localMap, setLocals)
        val setKeyHash = UiNodeOps.Node.setKeyHash
        if (updater.inserting || updater.rememberedValue() != keyHash) {
            KeyHashUpdater.update(keyHash, updater, keyHash, setKeyHash)
        }
        // Applies the padded modifier to the node and then opens group 2058660585, which must be
        // closed before the node is ended.
        MaterializerInvoker.invokeAndStart(
            0,
            materializer,
            SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
            composer,
            2058660585
        )
        // boxScope supplies the per-child alignment used by the title, the column, the badge and
        // the seek bar layers.
        val boxScope = androidx.compose.foundation.layout.vdb.ulov

        // Title
        val vodMovie: VodStream? = stream.value
        // When stream.value is null the title shows the literal text Movie.
        val movie: String = vodMovie?.name ?: "Movie"
        val titleModifier = boxScope.ulov(modifier, topStart)
        val fontLocal = FontLocals.appFontFamily
        // The font is read from a composition local, so a change to it recomposes this text.
        val titleFont = composer.consume(fontLocal)
        val titleSize: Long = dimens.titleTextSize
        val weight = TextWeight.emphasis
        val white: Long = ColorValue.white
        TextComposables.text(
            movie, titleModifier, white, titleSize, null, weight, titleFont, 0L, null, null, 0L, 2, false, 1, 0,
            null, null, composer, 196992, 3120, 120720
        )

        // Bottom column
        val columnModifier = androidx.compose.foundation.layout.lls.obltqeai(
            boxScope.ulov(modifier, Alignments.Values.bottomCenter),
            1.0f
        )
        // The bottom column repeats the same node steps as the outer box, with a top arrangement
        // and start alignment.
        composer.startReplaceableGroup(-483455358)
        val columnPolicy = ColumnLayout.rememberMeasurePolicy(Arrangements.top, Alignments.Values.start, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val columnKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val columnMaterializer: ComposableLambda = LayoutMaterializer.materializerOf(columnModifier)
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        // Writes the column's policy and locals through the same setters used for the outer box,
        // then returns the updater for the key-hash check.
        val columnUpdater: Composer = NodeUpdates.setPolicyAndLocals(composer, columnPolicy, setPolicy, columnLocals, setLocals)
        if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
            KeyHashUpdater.update(columnKeyHash, columnUpdater, columnKeyHash, setKeyHash)
        }
        MaterializerInvoker.invokeAndStart(
            0,
            columnMaterializer,
            SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
            composer,
            2058660585
        )
        // While seeking, the seek target replaces the player position. For example, seekPosition
        // 90000 and position 60000 show 90000. This value drives both the elapsed label and the
        // seek bar fill.
        val shownPosition: Long = if (seekingValue(seeking)) seekPosition.longValue else position.value
        // trackWidth is stored once and survives recompositions; it starts at 1f until something
        // writes to it.
        composer.startReplaceableGroup(-191143341)
        var rememberedWidth: Any? = composer.rememberedValue()
        if (rememberedWidth == companion.Empty) {
            rememberedWidth = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f)
            composer.updateRememberedValue(rememberedWidth)
        }
        // The same MutableFloatState object goes to the badge offset lambda, the layout callback
        // and both gesture coroutines, so they all share one width value.
        val trackWidth = rememberedWidth as MutableFloatState
        composer.endReplaceableGroup()

        // Seek position badge, shown while scrubbing with no menu open
        composer.startReplaceableGroup(-191143234)
        val isSeeking: Boolean = seeking.value
        val rectangle = ShapeDefaults.rectangle
        // An activeMenu value of 0 is the only case that shows the badge; any other value hides it
        // even while seeking.
        if (isSeeking && activeMenu.intValue == 0) {
            val fraction: Float
            // The fraction is seekPosition over duration, clamped to 0..1. For example, 30000 /
            // 120000 gives 0.25, and a position past the end gives 1. A zero duration yields 0
            // instead of dividing by zero.
            if (durationValue(duration) > 0L) {
                fraction = RangeUtils.coerceIn(seekPosition.longValue.toFloat() / duration.value, 0.0f, 1.0f)
            } else {
                fraction = 0.0f
            }
            val badgeRowModifier = androidx.compose.foundation.layout.lls.obltqeai(modifier, 1.0f)
            // The badge sits in its own full-width box, so its offset is measured against the row
            // width rather than the column.
            composer.startReplaceableGroup(733328855)
            val badgePolicy = BoxLayout.rememberMeasurePolicy(topStart, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val badgeKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val badgeLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val badgeMaterializer: ComposableLambda = LayoutMaterializer.materializerOf(badgeRowModifier)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val badgeUpdater: Composer = NodeUpdates.setPolicyAndLocals(composer, badgePolicy, setPolicy, badgeLocals, setLocals)
            if (badgeUpdater.inserting || badgeUpdater.rememberedValue() != badgeKeyHash) {
                KeyHashUpdater.update(badgeKeyHash, badgeUpdater, badgeKeyHash, setKeyHash)
            }
            MaterializerInvoker.invokeAndStart(
                0,
                badgeMaterializer,
                SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
                composer,
                2058660585
            )
            // The badge text is built from seekPosition directly, not from shownPosition, since it
            // only appears while seeking.
            val formatHoursMinutesSeconds: String = formatTime(seekPosition.longValue)
            val badgeFont = composer.consume(fontLocal)
            val badgeSize: Long = dimens.badgeTextSize
            val accent: Long = accentColor
            val badgeModifier = boxScope.ulov(modifier, topStart)
            // The offset lambda is rebuilt only when fraction differs from the last composition;
            // otherwise the stored instance is reused. It holds trackWidth as a state object, not
            // a snapshot of its value.
            composer.startReplaceableGroup(1031428537)
            val fractionChanged: Boolean = composer.changed(fraction)
            var rememberedOffset: Any? = composer.rememberedValue()
            if (fractionChanged || rememberedOffset == companion.Empty) {
                rememberedOffset = SeekFractionLambda(trackWidth, fraction)
                composer.updateRememberedValue(rememberedOffset)
            }
            val offsetLambda = rememberedOffset as SingleArgFunction
            composer.endReplaceableGroup()
            // The badge uses accent-colored text on black at 80% alpha, clipped to rounded corners
            // of radius gap (8).
            TextComposables.text(
                formatHoursMinutesSeconds,
                androidx.compose.foundation.layout.obltqeai.ptrflnk(
                    androidx.compose.foundation.klgyny.vdb(
                        ClipModifiers.clip(
                            androidx.compose.foundation.layout.vdok.ulov(badgeModifier, offsetLambda),
                            RoundedShapes.of(gap)
                        ),
                        ColorValue.withAlpha(black, 0.8f),
                        rectangle
                    ),
                    12f,
                    4f
                ),
                accent, badgeSize, null, weight, badgeFont, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 196992, 0, 130960
            )
            // Closes the badge box node together with the groups opened for it.
            ComposeGroups.closeLayout(composer)
        }
        // Ends the group that wraps the badge conditional.
        composer.endReplaceableGroup()

        // Play/pause, position, seek bar and duration
        val rowModifier = androidx.compose.foundation.layout.lls.obltqeai(modifier, 1.0f)
        val centerVertically = Alignments.Values.centerVertically
        // The transport row centers its children vertically and lays them out from the start edge.
        composer.startReplaceableGroup(693286680)
        val rowPolicy = RowLayout.rememberMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
        composer.startReplaceableGroup(-1323940314)
        val rowKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val rowMaterializer: ComposableLambda = LayoutMaterializer.materializerOf(rowModifier)
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val rowUpdater: Composer = NodeUpdates.setPolicyAndLocals(composer, rowPolicy, setPolicy, rowLocals, setLocals)
        if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
            KeyHashUpdater.update(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash)
        }
        MaterializerInvoker.invokeAndStart(
            0,
            rowMaterializer,
            SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
            composer,
            2058660585
        )
        // The stored interaction source is reused when present; an empty slot gets one from
        // rememberNew.
        composer.startReplaceableGroup(1031429259)
        val rememberedSource: Any? = composer.rememberedValue()
        val interactionSource = (if (rememberedSource == companion.Empty) InteractionSources.rememberNew(composer) else rememberedSource) as InteractionSourceRef
        composer.endReplaceableGroup()
        // focusedState tracks focus events on interactionSource, which is the source passed to the
        // button's click and focus modifiers below.
        val focusedState: State<Boolean> = FocusInteractions.isFocusedState(interactionSource, composer, 6)
        val highlighted: Boolean
        // Under touch input the button is highlighted unless it is unfocused while dimUnfocused is
        // set. For example, touch, unfocused and dimUnfocused true gives false, while touch,
        // unfocused and dimUnfocused false gives true. Otherwise highlighting follows focus alone.
        if (composer.consume(InputModeLocals.touchInput)) {
            if (!focusedState.value && dimUnfocusedValue(dimUnfocused)) {
                highlighted = false
            } else {
                highlighted = true
            }
        } else {
            highlighted = focusedState.value
        }
        // The highlighted button grows to 1.25 times its size, and the change is animated over 200
        // ms under the label ppScale.
        val mPlayPauseBase: Float = if (highlighted) 1.25f else 1.0f
        val playPauseScaleState: State<Float> = FloatAnimations.animateAsState(
            mPlayPauseBase,
            AnimationSpecs.timed(200, 0, null, 6),
            0.0f,
            "ppScale",
            null,
            composer,
            3120,
            20
        )
        // The 36-unit button is scaled by the animated value before it is clipped to a circle, so
        // the circular outline grows with it.
        val scaledModifier = ScaleModifiers.scale(
            androidx.compose.foundation.layout.lls.hrjrbb(modifier, 36f),
            playPauseScale(playPauseScaleState)
        )
        val circle = RoundedShapes.full
        val clippedModifier = ClipModifiers.clip(scaledModifier, circle)
        val contentColor: Long = white
        // Highlighted buttons get a solid white fill and a 2-unit white border. Otherwise the fill
        // is white at 8% alpha and the border is 1 unit of white at 20% alpha.
        val buttonBackground: Long = if (highlighted) white else ColorValue.withAlpha(contentColor, 0.08f)
        // The click handler receives the view model, scope, hideJob, overlayVisible, seeking and
        // activeMenu, so a press can change playback and overlay state together.
        val buttonModifier = FocusableKt.vdb(
            androidx.compose.foundation.lls.vdb(
                BorderModifiers.border(
                    androidx.compose.foundation.klgyny.vdb(clippedModifier, buttonBackground, rectangle),
                    if (highlighted) 2f else 1f,
                    if (highlighted) contentColor else ColorValue.withAlpha(contentColor, 0.2f),
                    circle
                ),
                interactionSource,
                null,
                false,
                null,
                PlayPauseClickLambda(viewModel, scope, hideJob, overlayVisible, seeking, activeMenu),
                28
            ),
            interactionSource,
            1
        )
        val center = Alignments.Values.center
        composer.startReplaceableGroup(733328855)
        // The button box centers its single child, the icon.
        val buttonPolicy = BoxLayout.rememberMeasurePolicy(center, false, composer, 6)
        composer.startReplaceableGroup(-1323940314)
        val buttonKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val buttonLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val buttonMaterializer: ComposableLambda = LayoutMaterializer.materializerOf(buttonModifier)
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val buttonUpdater: Composer = NodeUpdates.setPolicyAndLocals(composer, buttonPolicy, setPolicy, buttonLocals, setLocals)
        if (buttonUpdater.inserting || buttonUpdater.rememberedValue() != buttonKeyHash) {
            KeyHashUpdater.update(buttonKeyHash, buttonUpdater, buttonKeyHash, setKeyHash)
        }
        MaterializerInvoker.invokeAndStart(
            0,
            buttonMaterializer,
            SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
            composer,
            2058660585
        )
        // The icon and its content description both follow playing, so screen readers hear Pause
        // while the video plays.
        val icon = if (playing.value) PauseIcon.get() else PlayIcon.get()
        val description: String = if (playing.value) "Pause" else "Play"
        // The tint turns black when highlighted, so the icon stays visible on the solid white
        // fill.
        val iconTint: Long = if (!highlighted) contentColor else black
        IconComposables.icon(
            icon,
            description,
            androidx.compose.foundation.layout.lls.hrjrbb(modifier, 22f),
            iconTint,
            composer,
            384,
            0
        )
        // Closes the play/pause button box before the time labels are added to the row.
        ComposeGroups.closeLayout(composer)
        // A fixed 10-unit gap separates the button from the elapsed time.
        Spacers.spacer(androidx.compose.foundation.layout.lls.ivio(modifier, 10f), composer, 6)
        // The elapsed label uses shownPosition, so it jumps to the seek target while scrubbing.
        val positionLabel: String = formatTime(shownPosition)
        val positionFont = composer.consume(fontLocal)
        TextComposables.text(
            positionLabel, null, contentColor, dimens.timeTextSize, null, weight, positionFont, 0L, null, null, 0L,
            0, false, 0, 0, null, null, composer, 196992, 0, 130962
        )
        // The same timeSpacing is placed on both sides of the seek bar.
        val timeSpacing: Float = dimens.timeSpacing
        Spacers.spacer(androidx.compose.foundation.layout.lls.ivio(modifier, timeSpacing), composer, 0)

        // Seek bar
        val trackModifier = androidx.compose.foundation.layout.lls.dwc(WeightModifiers.weight(modifier, 1.0f), 40f)
        // The layout callback is remembered with no key, so it is built once per slot and captures
        // the same trackWidth for its lifetime.
        composer.startReplaceableGroup(1031432627)
        var rememberedCallback: Any? = composer.rememberedValue()
        if (rememberedCallback == companion.Empty) {
            rememberedCallback = ThumbDragLambda(trackWidth)
            composer.updateRememberedValue(rememberedCallback)
        }
        val widthCallback = rememberedCallback as SingleArgFunction
        composer.endReplaceableGroup()
        // The modifier stacks two pointer-input layers, each restarting its block when its key
        // changes. The inner layer is keyed on durationValue(duration) and runs
        // SeekGestureCoroutine; the outer one is keyed on duration.value and runs
        // SeekDragCoroutine. A new duration therefore restarts both handlers with fresh values.
        val sliderModifier = PointerInputs.pointerInput(
            PointerInputs.pointerInput(
                trackModifier.obltqeai(LayoutCallbackElement(widthCallback)),
                durationValue(duration),
                SeekGestureCoroutine(
                    duration,
                    seeking,
                    hideJob,
                    trackWidth,
                    seekPosition,
                    viewModel,
                    scope,
                    overlayVisible,
                    activeMenu,
                    null
                )
            ),
            duration.value,
            SeekDragCoroutine(viewModel, duration, trackWidth, scope, hideJob, overlayVisible, seeking, activeMenu, null)
        )
        // The seek bar box aligns its layers to the vertical center of the start edge, so the fill
        // and thumb grow from the left.
        val centerStart = Alignments.Values.centerStart
        composer.startReplaceableGroup(733328855)
        val sliderPolicy = BoxLayout.rememberMeasurePolicy(centerStart, false, composer, 6)
        composer.startReplaceableGroup(-1323940314)
        val sliderKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val sliderLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val sliderMaterializer: ComposableLambda = LayoutMaterializer.materializerOf(sliderModifier)
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val sliderUpdater: Composer = NodeUpdates.setPolicyAndLocals(composer, sliderPolicy, setPolicy, sliderLocals, setLocals)
        if (sliderUpdater.inserting || sliderUpdater.rememberedValue() != sliderKeyHash) {
            KeyHashUpdater.update(sliderKeyHash, sliderUpdater, sliderKeyHash, setKeyHash)
        }
        MaterializerInvoker.invokeAndStart(
            0,
            sliderMaterializer,
            SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
            composer,
            2058660585
        )
        // progress is shownPosition over duration, clamped to 0..1. For example, 45000 of 180000
        // gives 0.25, and a zero duration gives 0.
        val progress: Float
        if (duration.value > 0L) {
            progress = RangeUtils.coerceIn(shownPosition.toFloat() / duration.value, 0.0f, 1.0f)
        } else {
            progress = 0.0f
        }
        // The background track spans the full width at 3 units high with 2-unit corners, drawn in
        // white at 25% alpha.
        val fullWidth = androidx.compose.foundation.layout.lls.obltqeai(modifier, 1.0f)
        val trackHeight = 3f
        val trackModifierFull = androidx.compose.foundation.layout.lls.dwc(fullWidth, trackHeight)
        val trackCorner = 2f
        BoxLayout.emptyBox(
            boxScope.ulov(
                androidx.compose.foundation.klgyny.vdb(
                    ClipModifiers.clip(trackModifierFull, RoundedShapes.of(trackCorner)),
                    ColorValue.withAlpha(contentColor, 0.25f),
                    rectangle
                ),
                center
            ),
            composer,
            0
        )
        // The filled part reuses the track's height and corners but takes progress as its width
        // fraction.
        val filledModifier = ClipModifiers.clip(
            androidx.compose.foundation.layout.lls.dwc(
                androidx.compose.foundation.layout.lls.obltqeai(modifier, progress),
                trackHeight
            ),
            RoundedShapes.of(trackCorner)
        )
        val accent: Long = accentColor
        // The accent fill is aligned at centerStart so it starts at the left end of the background
        // track.
        BoxLayout.emptyBox(
            boxScope.ulov(androidx.compose.foundation.klgyny.vdb(filledModifier, accent, rectangle), centerStart),
            composer,
            0
        )
        // The thumb container is also sized by progress, and the thumb is aligned to its end. At
        // progress 0.25 the thumb sits a quarter of the way along the bar.
        val thumbTrackModifier = androidx.compose.foundation.layout.lls.obltqeai(modifier, progress)
        composer.startReplaceableGroup(733328855)
        val thumbPolicy = BoxLayout.rememberMeasurePolicy(topStart, false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val thumbKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val thumbLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val thumbMaterializer: ComposableLambda = LayoutMaterializer.materializerOf(thumbTrackModifier)
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val thumbUpdater: Composer = NodeUpdates.setPolicyAndLocals(composer, thumbPolicy, setPolicy, thumbLocals, setLocals)
        if (thumbUpdater.inserting || thumbUpdater.rememberedValue() != thumbKeyHash) {
            KeyHashUpdater.update(thumbKeyHash, thumbUpdater, thumbKeyHash, setKeyHash)
        }
        MaterializerInvoker.invokeAndStart(
            0,
            thumbMaterializer,
            SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
            composer,
            2058660585
        )
        // The thumb grows to 1.5 times its size while seeking, animated over 200 ms.
        val thumbScaleState: State<Float> = FloatAnimations.animateAsState(
            if (seeking.value) 1.5f else 1.0f,
            AnimationSpecs.timed(200, 0, null, 6),
            0.0f,
            "thumb",
            null,
            composer,
            3120,
            20
        )
        // The thumb is a 12-unit accent circle, scaled before it is clipped, so the circle itself
        // grows.
        BoxLayout.emptyBox(
            androidx.compose.foundation.klgyny.vdb(
                ClipModifiers.clip(
                    boxScope.ulov(
                        ScaleModifiers.scale(
                            androidx.compose.foundation.layout.lls.hrjrbb(modifier, 12f),
                            thumbScale(thumbScaleState)
                        ),
                        Alignments.Values.centerEnd
                    ),
                    circle
                ),
                accent,
                rectangle
            ),
            composer,
            0
        )
        // These ends close the thumb container and then the seek bar box, each as group, node and
        // two outer groups, in reverse of the order they were opened.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // The matching spacer after the seek bar separates it from the duration label.
        Spacers.spacer(androidx.compose.foundation.layout.lls.ivio(modifier, timeSpacing), composer, 0)
        // The duration label always shows the full duration, whether or not seeking is in
        // progress.
        val durationLabel: String = formatTime(duration.value)
        val durationFont = composer.consume(fontLocal)
        TextComposables.text(
            durationLabel, null, contentColor, dimens.timeTextSize, null, weight, durationFont, 0L, null, null, 0L,
            0, false, 0, 0, null, null, composer, 196992, 0, 130962
        )
        // Closes the transport row, which finishes the play/pause, time and seek bar line.
        ComposeGroups.closeLayout(composer)
        // A 6-unit vertical gap separates the transport row from the pills.
        Spacers.spacer(androidx.compose.foundation.layout.lls.dwc(modifier, 6f), composer, 6)

        // Track and screen size pills
        val pillsRowModifier = androidx.compose.foundation.layout.lls.obltqeai(modifier, 1.0f)
        composer.startReplaceableGroup(693286680)
        // The outer pills row uses spaceBetween, so its children are pushed to the opposite ends
        // of the width.
        val pillsRowPolicy = RowLayout.rememberMeasurePolicy(Arrangements.spaceBetween, centerVertically, composer, 54)
        composer.startReplaceableGroup(-1323940314)
        val pillsRowKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val pillsRowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        val pillsRowMaterializer: ComposableLambda = LayoutMaterializer.materializerOf(pillsRowModifier)
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val pillsRowUpdater: Composer = NodeUpdates.setPolicyAndLocals(composer, pillsRowPolicy, setPolicy, pillsRowLocals, setLocals)
        if (pillsRowUpdater.inserting || pillsRowUpdater.rememberedValue() != pillsRowKeyHash) {
            KeyHashUpdater.update(pillsRowKeyHash, pillsRowUpdater, pillsRowKeyHash, setKeyHash)
        }
        MaterializerInvoker.invokeAndStart(
            0,
            pillsRowMaterializer,
            SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
            composer,
            2058660585
        )
        // Inside, the pills are spaced by gap (8) and vertically centered.
        val pillSpacing = Arrangements.spacedBy(gap)
        composer.startReplaceableGroup(693286680)
        val pillsPolicy = RowLayout.rememberMeasurePolicy(pillSpacing, centerVertically, composer, 54)
        composer.startReplaceableGroup(-1323940314)
        val pillsKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val pillsLocals: CompositionLocalMap = composer.currentCompositionLocalMap
        // The inner row has only the base modifier; its materializer is invoked directly, and
        // group 2058660585 is opened by hand to match the other nodes.
        val pillsMaterializer: ThreeArgFunction = LayoutMaterializer.materializerOf(modifier)
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val pillsUpdater: Composer = NodeUpdates.setPolicyAndLocals(composer, pillsPolicy, setPolicy, pillsLocals, setLocals)
        if (pillsUpdater.inserting || pillsUpdater.rememberedValue() != pillsKeyHash) {
            KeyHashUpdater.update(pillsKeyHash, pillsUpdater, pillsKeyHash, setKeyHash)
        }
        pillsMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val subtitleIcon = SubtitlesIcon.get()
        val subtitleDismiss = SubtitleMenuDismissLambda(activeMenu, hideJob, overlayVisible, seeking, scope)
        // The subtitle pill is the only one given a focus requester; its lambdas share trackLabel,
        // activeMenu, hideJob, overlayVisible, seeking and scope with the other pills.
        OverlayPillButton(
            subtitleIcon,
            "Subtitle Tracks",
            subtitleFocusRequester,
            true,
            subtitleDismiss,
            SubtitleSelectionLambda(trackLabel, scope, hideJob, overlayVisible, seeking, activeMenu),
            composer,
            3504,
            0
        )
        // The audio pill takes no focus requester and otherwise passes the same shared state to
        // its own dismiss and selection lambdas.
        OverlayPillButton(
            AudioIcon.get(),
            "Audio Tracks",
            null,
            true,
            AudioMenuDismissLambda(activeMenu, hideJob, overlayVisible, seeking, scope),
            AudioSelectionLambda(trackLabel, scope, hideJob, overlayVisible, seeking, activeMenu),
            composer,
            3120,
            4
        )
        val aspect: String = aspectMode.value
        when (aspect) {
            "4:3", "fit", "16:9" -> Unit
        }
        // The screen size pill's second lambda also gets the view model, aspectLabel and
        // aspectLabelJob, along with the shared overlay state.
        OverlayPillButton(
            ScreenSizeIcon.get(),
            "Screen Size",
            null,
            true,
            ScreenSizeDismissLambda(activeMenu, hideJob, overlayVisible, seeking, scope),
            AspectRatioCycler(viewModel, scope, aspectLabel, aspectLabelJob, hideJob, overlayVisible, seeking, activeMenu),
            composer,
            3120,
            4
        )
        // Closes, in order, the inner pills row, the outer pills row, the bottom column and the
        // outer box, each with its group, node and two outer groups, so the nesting opened above
        // is fully unwound.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // Closes the trace section opened at the start of content when tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
