/*
 * Lays out a settings panel inside a constraints box and picks one of two arrangements from the
 * box's maximum size. The composer calls ManageCategoriesBoxContent with the box scope. It opens a
 * column holding a title, an optional hint and a spacer. It then builds two keyed composable
 * lambdas: CategoryListItems fed by the category and id-set states, and CategoryHeader fed by the
 * list, counts, view model and focus handle. A width under 600 puts the list in a full-width row
 * with the header after it; otherwise the list goes in a scrolling side column beside the header,
 * and both lambdas share one query state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.lls
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel

/**
 * Holds everything the box content needs so the composer can call it as a plain function value of
 * (ConstraintsBoxScope, Composer, Int); nothing is computed at construction. The three category
 * State lists, the three id-set States and query go to the list lambda. categoryList, columnCount,
 * title, hiddenIds, rowCount, viewModel and query go to the header lambda, so both read and write
 * the same query.
 */
class ManageCategoriesBoxContent(
    private val focusRequesters: List<FocusHandle>,
    private val index: Int,
    private val categoriesAll: State<List<Category>>,
    private val categoriesSelected: State<List<Category>>,
    private val categoriesHidden: State<List<Category>>,
    private val setAll: State<Set<String>>,
    private val setSelected: State<Set<String>>,
    private val setHidden: State<Set<String>>,
    private val query: MutableState<String>,
    private val categoryList: List<Category>,
    private val columnCount: Int,
    private val title: String,
    private val hiddenIds: Set<String>,
    private val rowCount: Int,
    private val viewModel: SettingsViewModel,
) : (ConstraintsBoxScope, Composer, Int) -> Unit {
    /**
     * The breakpoints are checked again on every call, so a resize that crosses 600 in width or
     * 420 in height recomposes into the other arrangement.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        `$this$BoxWithConstraints`: ConstraintsBoxScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        var `$dirty` = `$changed`
        // When the bits of $changed under mask 14 are zero, the caller gave no answer for the
        // scope, so the composer is asked and 4 (changed) or 2 (unchanged) is or-ed in.
        if ((`$changed` and 14) == 0) {
            `$dirty` = `$dirty` or (if (`$composer`.changed(`$this$BoxWithConstraints`)) 4 else 2)
        }
        // The body is skipped only when $dirty and 91 equals 18 and the composer allows skipping.
        // Example: $changed 16 with an unchanged scope gives $dirty 18, and 18 and 91 is 18, so
        // the body is skipped. $changed 0 gives $dirty 2, which fails the test, so the body
        // composes.
        if ((`$dirty` and 91) == 18 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // The trace event starts only while a trace is running and is paired with the
            // conditional traceEventEnd at the bottom.
            if (isTraceInProgress()) {
                traceEventStart(
                    -447311093,
                    `$dirty`,
                    -1,
                    "com.zallafen.iptv.feature.settings.impl.ManageCategoriesScreen.<anonymous>.<anonymous> (ManageCategoriesScreen.kt:138)",
                )
            }
            // The breakpoint reads the box's maximum width: 480 makes compactWidth true and
            // selects the stacked branch below, while 800 selects the side-by-side branch.
            val compactWidth = `$this$BoxWithConstraints`.maxWidth() < 600f
            // A maximum height below 420, such as 400, drops the hint text and shrinks the gap
            // before the content from 16 to 8.
            val compactHeight = `$this$BoxWithConstraints`.maxHeight() < 420f
            val fontFamily = `$composer`.consume(TypographyLocals.localFontFamily)
            // index must lie within focusRequesters or this throws. The chosen handle goes only to
            // the header lambda.
            val selectedFocus = focusRequesters[index]
            // fillModifier is used by the outer column's materializer and again by the wide
            // branch's row.
            val fillModifier = lls.klgyny

            // Outer column: a measure policy built from top arrangement and start alignment, then
            // a node that is created or reused.
            `$composer`.startReplaceableGroup(-483455358)
            val columnArrangement = Arrangements.top
            val columnAlignment = AlignmentValues.Defaults.start
            val columnPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, `$composer`, 0)
            `$composer`.startReplaceableGroup(-1323940314)
            val compositeKeyHash = `$composer`.compoundKeyHash
            val localMap = `$composer`.currentCompositionLocalMap
            val nodeFactory = UiNode.Setters.nodeFactory
            val materializer = LayoutMaterializer.materializerOf(fillModifier)
            // Before any node is created, this checks that the composer's applier is an Applier
            // and calls invalidApplier otherwise.
            if (`$composer`.applier !is Applier<*>) {
                invalidApplier()
            }
            `$composer`.startReusableNode()
            // On first composition a new node comes from nodeFactory. On later passes the existing
            // node is reused, so it keeps its state.
            if (`$composer`.inserting) {
                `$composer`.createNode(nodeFactory)
            } else {
                `$composer`.useNode()
            }
            val columnUpdater = Updater<UiNode>(`$composer`)
            val setMeasurePolicy = UiNode.Setters.setMeasurePolicy
            columnUpdater.set(columnPolicy, setMeasurePolicy)
            val setLocals = UiNode.Setters.setCompositionLocals
            columnUpdater.set(localMap, setLocals)
            val setKeyHash = UiNode.Setters.setCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs, so a
            // recomposition with an unchanged hash skips the write.
            if (columnUpdater.composer.inserting || columnUpdater.composer.rememberedValue() != compositeKeyHash) {
                CompositeKeyHashes.store(compositeKeyHash, columnUpdater.composer, compositeKeyHash, setKeyHash)
            }
            // The modifier's materializer runs before any child is emitted, so the title and
            // everything after it become children of this column.
            NodeContent.materialize(0, materializer, SkippableUpdater<UiNode>(`$composer`), `$composer`, 2058660585)

            val strings = `$composer`.consume(StringLocals.localStrings)
            // The title is looked up by key through the strings local.
            val titleText = strings.resolve("set_manage_categories")
            val titleSize = TextUnits.sp(20)
            val titleWeight = FontWeights.heading
            val textColor = ColorValues.primaryText
            TextComponents.text(
                titleText,
                null,
                textColor,
                titleSize,
                null,
                titleWeight,
                fontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                `$composer`,
                200064,
                0,
                130962,
            )
            // The hint is wrapped in its own replaceable group, so toggling compactHeight inserts
            // or removes only these calls and leaves the groups after it in place.
            `$composer`.startReplaceableGroup(2108564717)
            if (!compactHeight) {
                SpacerComponents.spacer(lls.dwc(Modifier, 4f), `$composer`, 6)
                val hintSize = TextUnits.sp(12)
                // The hint is drawn at 12 sp in the title colour at 0.6 alpha.
                TextComponents.text(
                    "Switch a category off to hide it. Nothing is deleted, switch it on again any time.",
                    null,
                    ColorValues.withAlpha(textColor, 0.6f),
                    hintSize,
                    null,
                    null,
                    fontFamily,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    `$composer`,
                    3462,
                    0,
                    130994,
                )
            }
            `$composer`.endReplaceableGroup()
            // The gap before the content is 8 when compactHeight is true and 16 otherwise.
            SpacerComponents.spacer(
                lls.dwc(Modifier, if (compactHeight) 8f else 16f),
                `$composer`,
                0,
            )
            // Both lambdas are built before the branch with fixed keys, so whichever layout is
            // chosen invokes these same keyed instances rather than each branch making its own.
            val listContent = composableLambda(
                `$composer`,
                1242059142,
                true,
                CategoryListItems(
                    compactWidth,
                    focusRequesters,
                    categoriesAll,
                    categoriesSelected,
                    categoriesHidden,
                    setAll,
                    setSelected,
                    setHidden,
                    query,
                ),
            )
            // The header lambda also receives selectedFocus and the same compactWidth flag that
            // chose the branch.
            val detailContent = composableLambda(
                `$composer`,
                528816860,
                true,
                CategoryHeader(
                    categoryList,
                    columnCount,
                    title,
                    fontFamily,
                    hiddenIds,
                    compactWidth,
                    selectedFocus,
                    rowCount,
                    viewModel,
                    query,
                ),
            )
            val rowAlignment = AlignmentValues.Defaults.top
            if (compactWidth) {
                // Narrow layout: the list sits in a full-width row with the panel below it.
                `$composer`.startReplaceableGroup(2108568251)
                // The compact row uses lls.obltqeai(Modifier, 1f) and spaces its children 8 apart.
                val rowModifier = lls.obltqeai(Modifier, 1f)
                val rowArrangement = Arrangements.spacedBy(8f)
                `$composer`.startReplaceableGroup(693286680)
                val rowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, `$composer`, 6)
                `$composer`.startReplaceableGroup(-1323940314)
                val rowKeyHash = `$composer`.compoundKeyHash
                val rowLocalMap = `$composer`.currentCompositionLocalMap
                val rowMaterializer = LayoutMaterializer.materializerOf(rowModifier)
                if (`$composer`.applier !is Applier<*>) {
                    invalidApplier()
                }
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(nodeFactory)
                } else {
                    `$composer`.useNode()
                }
                // NodeSetup.applyMeasureAndLocals sets the row's policy and locals and returns the
                // composer used for the key-hash check below.
                val rowComposer = NodeSetup.applyMeasureAndLocals(
                    `$composer`,
                    rowPolicy,
                    setMeasurePolicy,
                    rowLocalMap,
                    setLocals,
                )
                if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                    CompositeKeyHashes.store(rowKeyHash, rowComposer, rowKeyHash, setKeyHash)
                }
                NodeContent.materialize(
                    0,
                    rowMaterializer,
                    SkippableUpdater<UiNode>(`$composer`),
                    `$composer`,
                    2058660585,
                )
                // The list is the row's only child and gets WeightModifier.of(Modifier, 1f).
                listContent.invoke(WeightModifier.of(Modifier, 1f), `$composer`, 48)
                // These closes mirror the opening in reverse order: the group after materialize,
                // the row node, then the two row groups.
                `$composer`.endReplaceableGroup()
                `$composer`.endNode()
                `$composer`.endReplaceableGroup()
                `$composer`.endReplaceableGroup()
                // A spacer of 10 follows, and then the header with ColumnWeight.fill over
                // lls.obltqeai(Modifier, 1f), both as children of the outer column after the row.
                SpacerComponents.spacer(lls.dwc(Modifier, 10f), `$composer`, 6)
                detailContent.invoke(ColumnWeight.fill(lls.obltqeai(Modifier, 1f)), `$composer`, 48)
                // This closes the compact branch group, so each branch lives under its own key.
                `$composer`.endReplaceableGroup()
            } else {
                // Wide layout: a scrollable side column next to the panel.
                `$composer`.startReplaceableGroup(2108568519)
                // The wide row spaces the side column and the header 20 apart.
                val rowArrangement = Arrangements.spacedBy(20f)
                `$composer`.startReplaceableGroup(693286680)
                val rowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, `$composer`, 6)
                `$composer`.startReplaceableGroup(-1323940314)
                val rowKeyHash = `$composer`.compoundKeyHash
                val rowLocalMap = `$composer`.currentCompositionLocalMap
                // Unlike the compact branch, this row's materializer uses fillModifier.
                val rowMaterializer = LayoutMaterializer.materializerOf(fillModifier)
                if (`$composer`.applier !is Applier<*>) {
                    invalidApplier()
                }
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(nodeFactory)
                } else {
                    `$composer`.useNode()
                }
                val rowComposer = NodeSetup.applyMeasureAndLocals(
                    `$composer`,
                    rowPolicy,
                    setMeasurePolicy,
                    rowLocalMap,
                    setLocals,
                )
                if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                    CompositeKeyHashes.store(rowKeyHash, rowComposer, rowKeyHash, setKeyHash)
                }
                NodeContent.materialize(
                    0,
                    rowMaterializer,
                    SkippableUpdater<UiNode>(`$composer`),
                    `$composer`,
                    2058660585,
                )
                // The side column scrolls vertically with a remembered scroll state that starts at
                // 0, over lls.vdb(lls.ivio(Modifier, 220f), 1f).
                val sideModifier = ScrollModifiers.verticalScroll(
                    lls.vdb(lls.ivio(Modifier, 220f), 1f),
                    ScrollModifiers.rememberScrollState(0, `$composer`, 0, 1),
                )
                val sideArrangement = Arrangements.spacedBy(8f)
                `$composer`.startReplaceableGroup(-483455358)
                // The side column's children are spaced 8 apart and use the outer column's start
                // alignment.
                val sidePolicy = ColumnLayout.measurePolicy(sideArrangement, columnAlignment, `$composer`, 6)
                `$composer`.startReplaceableGroup(-1323940314)
                val sideKeyHash = `$composer`.compoundKeyHash
                val sideLocalMap = `$composer`.currentCompositionLocalMap
                val sideMaterializer = LayoutMaterializer.materializerOf(sideModifier)
                if (`$composer`.applier !is Applier<*>) {
                    invalidApplier()
                }
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(nodeFactory)
                } else {
                    `$composer`.useNode()
                }
                val sideComposer = NodeSetup.applyMeasureAndLocals(
                    `$composer`,
                    sidePolicy,
                    setMeasurePolicy,
                    sideLocalMap,
                    setLocals,
                )
                if (sideComposer.inserting || sideComposer.rememberedValue() != sideKeyHash) {
                    CompositeKeyHashes.store(sideKeyHash, sideComposer, sideKeyHash, setKeyHash)
                }
                NodeContent.materialize(
                    0,
                    sideMaterializer,
                    SkippableUpdater<UiNode>(`$composer`),
                    `$composer`,
                    2058660585,
                )
                // The list fills the side column through lls.obltqeai(Modifier, 1f).
                listContent.invoke(lls.obltqeai(Modifier, 1f), `$composer`, 54)
                // The side column is closed before the header is emitted, which makes the header
                // the row's second child.
                `$composer`.endReplaceableGroup()
                `$composer`.endNode()
                `$composer`.endReplaceableGroup()
                `$composer`.endReplaceableGroup()
                // The header gets lls.vdb over WeightModifier.of(Modifier, 1f) and sits after the
                // side column in the row.
                detailContent.invoke(lls.vdb(WeightModifier.of(Modifier, 1f), 1f), `$composer`, 48)
                // These closes unwind the row's groups, the row node and the wide branch group in
                // reverse opening order.
                `$composer`.endReplaceableGroup()
                `$composer`.endNode()
                `$composer`.endReplaceableGroup()
                `$composer`.endReplaceableGroup()
                `$composer`.endReplaceableGroup()
            }
            // traceEventEnd runs only when ComposeGroups.closeAndIsTracing returns true, which
            // matches the conditional start.
            if (ComposeGroups.closeAndIsTracing(`$composer`)) {
                traceEventEnd()
            }
        }
    }
}
