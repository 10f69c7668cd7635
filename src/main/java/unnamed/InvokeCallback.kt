/*
 * Adapts a no-argument callback to Function0, running it once per invoke.
 */
package unnamed

internal class InvokeCallback(private val onSelect: () -> Unit) : Function0<Unit> {
    override fun invoke() { onSelect() }
}
