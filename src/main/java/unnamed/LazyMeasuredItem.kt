/*
 * Represents one lazy-list item built from several placeables stacked along the main axis. The
 * constructor totals their main-axis size and takes the largest cross-axis size. position() stores
 * the item's offset and writes each placeable's x and y into a flat array, aligning it on the
 * cross axis. placeChildren() must run after position(). It applies any placement animation from
 * itemProvider.listService, mirrors offsets when reverseLayout is set and then places each
 * placeable.
 */
package unnamed

import kotlin.math.max

internal class LazyMeasuredItem(
    override val index: Int,
    private val placeables: List<LayoutContainer>,
    private val isVertical: Boolean,
    private val horizontalAlignment: AppTheme.HorizontalAlignment?,
    private val verticalAlignment: AppTheme.VerticalAlignment?,
    private val layoutDirection: LayoutDirection,
    private val reverseLayout: Boolean,
    private val spacing: Int,
    private val visualOffset: Int,
    private val afterContentPadding: Int,
    private val placementOffset: IntOffset,
    private val key: Any,
    val contentType: Any,
    private val itemProvider: LazyItemProvider
) : MeasuredItem {

    var flagged: Boolean = false

    /**
     * Int.MIN_VALUE means not yet positioned; position() replaces it with the layout's main-axis
     * size, which placeChildren also uses to mirror offsets.
     */
    private var mainAxisStart: Int = Int.MIN_VALUE

    private var position: Int = 0

    override val offset: Int
        get() = position

    override val mainAxisSize: Int

    val sizeWithPadding: Int

    val crossAxisSize: Int

    /**
     * Two ints per placeable, x at index*2 and y at index*2+1, so placeable 2 uses slots 4 and 5.
     */
    private val placeableOffsets = IntArray(placeables.size * 2)

    private fun IntOffset.mainAxisOf() = if (isVertical) y else x

    fun getOffsetOf(index: Int): IntOffset = IntOffset(
        placeableOffsets[index * 2],
        placeableOffsets[index * 2 + 1]
    )

    private var mainAxisEnd: Int = 0

    fun position(offset: Int, layoutWidth: Int, layoutHeight: Int) {
        this.position = offset
        mainAxisStart = if (isVertical) layoutHeight else layoutWidth
        var nextMainAxisOffset = offset
        // Placeables stack from offset along the main axis: with offset 100 and heights 30 and 20
        // in a vertical item, their y values are 100 and 130.
        placeables.forEachIndexed { index, placeable ->
            if (isVertical) {
                // A vertical item needs a horizontal alignment; requireNotNull throws if it is
                // missing.
                placeableOffsets[index * 2] = requireNotNull(horizontalAlignment) {
                    "null horizontalAlignment when isVertical == true"
                }.align(
                    size = placeable.width,
                    space = layoutWidth,
                    layoutDirection = layoutDirection
                )
                placeableOffsets[index * 2 + 1] = nextMainAxisOffset
                nextMainAxisOffset += placeable.height
            } else {
                placeableOffsets[index * 2] = nextMainAxisOffset
                placeableOffsets[index * 2 + 1] = requireNotNull(verticalAlignment) {
                    "null verticalAlignment when isVertical == false"
                }.align(
                    size = placeable.height,
                    space = layoutHeight
                )
                nextMainAxisOffset += placeable.width
            }
        }
        // These two values bound the range checked in placeChildren, from minus the spacing to the
        // layout's main size plus visualOffset.
        backwardSpacing = -spacing
        mainAxisEnd = mainAxisStart + visualOffset
    }

    private var backwardSpacing: Int = 0

    fun placeChildren(scope: LayoutContainer.PlacementScope, snapshotMode: Boolean) {
        require(mainAxisStart != Int.MIN_VALUE) { "position() should be called first" }
        placeables.forEachIndexed { index, placeable ->
            val minOffset: Int = backwardSpacing - (if (isVertical) placeable.height else placeable.width)
            val maxOffset = mainAxisEnd

            val rawOffset = getOffsetOf(index)

            // A null animation means the placeable goes at its raw offset with no layer changes.
            val animation = itemProvider.listService[key]?.animation?.get(index)

            val layerBlock: GraphicsLayerScope.() -> Unit
            val offset: IntOffset
            if (animation != null) {
                if (snapshotMode) {
                    animation.rawOffset = rawOffset
                    offset = rawOffset
                } else {
                    // UnspecifiedOffset means no snapshot position was stored, so the freshly
                    // computed offset is the base.
                    val currentOffset = if (animation.rawOffset != LazyItemService.UnspecifiedOffset) {
                        animation.rawOffset
                    } else {
                        rawOffset
                    }
                    offset = currentOffset + animation.animatedOffset.value
                    // Cancels only when the base and the animated position are both beyond the
                    // same bound, so a placeable animating into view keeps running.
                    if (
                        (currentOffset.mainAxisOf() <= minOffset && offset.mainAxisOf() <= minOffset) ||
                        (currentOffset.mainAxisOf() >= maxOffset && offset.mainAxisOf() >= maxOffset)
                    ) {
                        if (animation.isAnimating.value) {
                            animation.cancelPlacementAnimation()
                        }
                    }
                }
                layerBlock = animation.layerBlock
            } else {
                offset = rawOffset
                layerBlock = NoopLayerBlock
            }

            // Mirrors along the main axis: horizontally, with layout width 500, x 100 and width
            // 50, the reversed x is 350.
            val reverseWidth = if (isVertical) offset.x else mainAxisStart - offset.x - placeable.width
            val reverseHeight = if (isVertical) mainAxisStart - offset.y - placeable.height else offset.y
            val finalOffset = when {
                reverseLayout -> IntOffset(reverseWidth, reverseHeight)
                else -> offset
            } + placementOffset

            with(scope) {
                if (isVertical) {
                    placeable.placeVertical(offset = finalOffset, layer = layerBlock)
                } else {
                    placeable.placeHorizontal(offset = finalOffset, layer = layerBlock)
                }
            }
        }
    }

    init {
        // Vertical placeables of height 30 and 20 and width 60 and 80 give a main size of 50 and a
        // cross size of 80.
        var mainAxisSize = 0
        var crossAxisSize = 0
        placeables.forEach {
            mainAxisSize += if (isVertical) it.height else it.width
            crossAxisSize = max(crossAxisSize, if (isVertical) it.width else it.height)
        }
        this.mainAxisSize = mainAxisSize
        // A negative afterContentPadding can shrink this, but it is clamped at 0, e.g. 50 plus -70
        // gives 0.
        this.sizeWithPadding = (mainAxisSize + afterContentPadding).coerceAtLeast(0)
        this.crossAxisSize = crossAxisSize
    }
}
