/*
 * Wraps a click callback and runs it each time it is invoked.
 */
package unnamed

internal class RunCallbackAction(val onClick: Function0<Unit>) : Function0<Unit> {
    override operator fun invoke() {
        this.onClick()
    }
}
