/*
 * Re-emits each size from the source state flow as a SizeSpec, skipping any size for which mapSize
 * returns null.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Maps packed sizes to SizeSpec, dropping sizes under half a pixel and treating infinite or NaN sides as Dimension.Unspecified.
 */
class SizeMappingFlow(
    source: MutableStateFlow<SizeKt>
) : Flow<SizeSpec> {
    val source: Flow<SizeKt> = source

    override suspend fun collect(collector: FlowCollector<SizeSpec>) {
        source.collect { size ->
            val mapped = mapSize(size) ?: return@collect
            collector.emit(mapped)
        }
    }

    private fun mapSize(size: SizeKt): SizeSpec? {
        val packedSize = size.packedValue
        // The Unspecified sentinel returns before any width or height is read from it.
        if (packedSize == SizeKt.Unspecified) return SizeSpec.Unspecified

        // Both sides must be at least 0.5: a 0.4 by 10 size is dropped, while an infinite width
        // passes this check.
        if (!(SizeKt.width(packedSize) >= 0.5f && SizeKt.height(packedSize) >= 0.5f)) {
            return null
        }

        // For example, an infinite width with a height of 20 gives an Unspecified width and a
        // Fixed height.
        val width = if (SizeKt.width(packedSize).isInfinite() || SizeKt.width(packedSize).isNaN()) {
            Dimension.Unspecified
        } else {
            Dimension.Fixed(MathUtils.roundToInt(SizeKt.width(packedSize)))
        }

        val height = if (SizeKt.height(packedSize).isInfinite() || SizeKt.height(packedSize).isNaN()) {
            Dimension.Unspecified
        } else {
            Dimension.Fixed(MathUtils.roundToInt(SizeKt.height(packedSize)))
        }

        return SizeSpec(width, height)
    }
}
