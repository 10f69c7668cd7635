/*
 * Runs a scroll block with holder.isScrolling set to true, and the finally block clears it even on
 * exceptions or cancellation.
 */
package unnamed

internal class ScrollBlock(
    private val holder: ScrollStateHolder,
    private val block: suspend ScrollScope.() -> Unit
) {
    suspend fun invoke(scope: ScrollScope) {
        holder.isScrolling.value = true
        try {
            block.invoke(scope)
        } finally {
            holder.isScrolling.value = false
        }
    }
}
