/*
 * Wraps a click callback and calls it on every invocation.
 */
package unnamed

internal class InvokeCallbackAction(val onClick: Function0<Unit>) : Function0<Unit> {
    override operator fun invoke() {
        this.onClick()
    }
}
