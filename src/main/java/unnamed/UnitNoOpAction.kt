/*
 * Singleton callback that does nothing and simply returns Unit.
 */
package unnamed

internal object UnitNoOpAction : Function0<Unit> {
    override operator fun invoke() = Unit
}
