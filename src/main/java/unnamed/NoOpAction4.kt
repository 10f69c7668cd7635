/*
 * Singleton callback that returns Unit and has no effect.
 */
package unnamed

internal object NoOpAction4 : Function0<Unit> {
    override operator fun invoke() = Unit
}
