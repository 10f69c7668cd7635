/*
 * Runs a list of suspend blocks one after another, letting each run even when earlier ones fail,
 * and reports any failure only after all have finished.
 */
package unnamed

class ListInvokers<T> {
    companion object {
        suspend fun invokeAll(list: List<suspend () -> Unit>, action: SuspendAction) {
            val actions = ArrayList<suspend () -> Unit>()
            // The blocks are copied inside the lambda handed to action, so none run unless that
            // lambda is invoked.
            action {
                actions.addAll(list)
            }
            // Every action runs; the first failure is rethrown with later ones suppressed.
            var failure: Throwable? = null
            actions.forEach { block ->
                try {
                    block()
                } catch (e: Throwable) {
                    val first = failure
                    if (first == null) {
                        failure = e
                    } else {
                        first.addSuppressed(e)
                    }
                }
            }
            // An empty list, or one where every block succeeds, returns normally.
            failure?.let { throw it }
        }
    }
}
