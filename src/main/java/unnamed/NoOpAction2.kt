/*
 * Stateless singleton callback that ignores each call and returns Unit.
 */
package unnamed

internal object NoOpAction2 : Function0<Unit> {
    override operator fun invoke() = Unit
}
