/*
 * Singleton callback with an empty body that returns Unit.
 */
package unnamed

internal object NoOpAction1 : Function0<Unit> {
    override operator fun invoke() = Unit
}
