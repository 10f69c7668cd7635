/*
 * Shared singleton callback that does nothing and returns Unit.
 */
package unnamed

internal object EmptyAction : Function0<Unit> {
    override operator fun invoke() = Unit
}
