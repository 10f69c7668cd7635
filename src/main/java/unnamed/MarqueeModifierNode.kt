/*
 * Scrolls its content sideways in a loop and draws up to two copies of it, the second placed
 * loopDistance past the end of the first. During measurement it stores the content width and the
 * container width. Layout moves the content by the animated offset times direction, and drawing
 * uses the same two values to decide which copies fall inside the container window. pmf restarts
 * the animation job and teaxzl cancels it and clears it.
 */
package unnamed

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.sign

internal class MarqueeModifierNode(
    var iterations: Int,
    iterationDelayMillis: Int,
    var spacing: Int,
    var initialDelayMillis: Int,
    spec: kh1,
    var velocity: Float
) : androidx.compose.ui.vdok.klgyny(),
    d31,
    u30,
    gg0 {
    // Sign of the velocity, inverted for the second layout direction
    private val direction: Float
        get() = sign(velocity) * when (zx.obltqeai(this).bfo.ordinal) {
            0 -> 1
            1 -> -1
            else -> throw hv1()
        }

    /**
     * Reads the derived state, so callers see the value recomputed from the current widths.
     */
    fun getLoopDistance(): Int = loopDistance.value

    private val contentWidth = mutableIntStateOf(0)
    private val containerWidth = mutableIntStateOf(0)

    private val isVisible = mutableStateOf(false)

    private var animationJob: Job? = null
    private val spec = mutableStateOf(spec)
    private fun restartAnimation() {
        // The new job joins the cancelled one first, so the next animation starts only after the
        // previous job has fully finished.
        val prevJob = animationJob
        prevJob?.cancel()

        if (wwb) {
            animationJob = xlislxkj().launch {
                prevJob?.join()
                // With iterations at 0 or below, the job ends without running ih1.
                if (this@MarqueeModifierNode.iterations > 0) {
                    withContext(re0.dwc, ih1(this@MarqueeModifierNode, null))
                }
            }
        }
    }

    private val state = mutableStateOf(gh1(iterationDelayMillis))
    private val offset = kuf.ulov(0f)

    /**
     * Recomputed whenever the zx value, contentWidth or containerWidth it reads changes;
     * contentWidth is read only to register it as a dependency.
     */
    private val loopDistance = derivedStateOf {
        zx.obltqeai(this@MarqueeModifierNode).rtwvdg
        this@MarqueeModifierNode.contentWidth.intValue
        val containerSize = this@MarqueeModifierNode.containerWidth.intValue
        // Casts the constructor's spec to jh1, so any other kh1 throws here. For example, a ulov
        // of 0.5 with a 300 px container gives 150 before sh1.ptrflnk.
        sh1.ptrflnk((spec as jh1).ulov * containerSize)
    }

    override fun ars() {}

    override fun pmf() {
        restartAnimation()
    }

    override fun teaxzl() {
        animationJob?.cancel()
        animationJob = null
    }

    override fun pilzkdeo(coordinates: eh0) {
        this.isVisible.value = coordinates.ptrflnk()
    }

    override fun ewvkmd(
        measurable: ai1,
        constraints: xh1,
        packedConstraints: Long
    ): zh1 {
        // Measures the child through zj.ulov with an Int.MAX_VALUE bound. The placeable's width
        // becomes contentWidth, and a width derived from it and the incoming constraints becomes
        // containerWidth.
        val placeable = constraints.gw(zj.ulov(packedConstraints, 0, Int.MAX_VALUE, 0, 0, 13))
        containerWidth.intValue = ak.obltqeai(placeable.dwc_2, packedConstraints)
        contentWidth.intValue = placeable.dwc_2
        // Reports containerWidth by the child's height and places the child at -offset times
        // direction, so a direction of -1 moves it right as the offset grows.
        return measurable.bo(containerWidth.intValue, placeable.ptrflnk_2, x60.dwc) { placementScope: b42.ulov ->
            b42.ulov.zoeukd(
                placementScope,
                placeable,
                sh1.ptrflnk(-offset.vdok() * direction),
                0,
                null,
                12
            )
        }
    }

    override fun rd(mk1: mk) {
        val currentOffset = offset.vdok()
        val startX = direction * currentOffset
        val velocity = direction
        val containerWidth = containerWidth.intValue
        val contentWidth = contentWidth.intValue
        var showFirstItem: Boolean
        var showSecondItem: Boolean
        // For direction 1, the first copy shows while the offset is under contentWidth. The second
        // copy appears once the offset passes loopDistance + contentWidth - containerWidth; for
        // example, 150 + 500 - 300 = 350.
        if (velocity == 1f) {
            showFirstItem = currentOffset < contentWidth
            showSecondItem = currentOffset > getLoopDistance() + contentWidth - containerWidth
        } else {
            showFirstItem = currentOffset < containerWidth
            showSecondItem = currentOffset > getLoopDistance()
        }
        // The second copy starts loopDistance past the first copy's far edge, for example 150 +
        // 500 = 650, and the value is negated for the other direction.
        val secondXOffset =
            if (velocity == 1f) getLoopDistance() + contentWidth
            else -contentWidth - getLoopDistance()

        with(mk1) {
            val endX = startX + containerWidth
            val height = px2.vdb(vdb())
            val verticalOffset = opatfbkh()
            val previousSize = verticalOffset.vdb()
            verticalOffset.klgyny().lls()
            // The window runs from startX to startX + containerWidth over the full height, so it
            // follows the scrolled offset.
            verticalOffset.ulov.vdb(startX, 0f, endX, height, 1)
            if (showFirstItem) xrogaxvg()
            if (showSecondItem) {
                opatfbkh().ulov.dwc(secondXOffset.toFloat(), 0f)
                xrogaxvg()
                // Shifts back by the same amount so that later drawing is not moved.
                opatfbkh().ulov.dwc(-secondXOffset.toFloat(), -0f)
            }
            verticalOffset.klgyny().qceiqfx()
            // Restores the size value saved before drawing.
            verticalOffset.ulov(previousSize)
        }
    }

    override fun wwb(
        nz: nz0,
        measurable: vy0,
        height: Int,
    ): Int {
        // Queries the child with an unbounded argument rather than the given height.
        return measurable.xshhicq(Integer.MAX_VALUE)
    }

    override fun rehhnxfb(
        nz: nz0,
        measurable: vy0,
        height: Int,
    ): Int {
        return measurable.rtwvdg(height)
    }

    override fun drw(
        nz: nz0,
        measurable: vy0,
        height: Int,
    ): Int {
        return measurable.dwc(Integer.MAX_VALUE)
    }

    override fun dwc(
        nz: nz0,
        measurable: vy0,
        height: Int,
    ): Int {
        // Always reports 0 for this query, whatever the content is.
        return 0
    }
}
