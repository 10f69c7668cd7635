/*
 * Singleton no-op callback that performs nothing and returns Unit.
 */
package unnamed

internal object NoOpAction3 : Function0<Unit> {
    override operator fun invoke() = Unit
}
