/*
 * Passes the key state's character to onKey; the state must be PinState.Key.
 */
package unnamed

internal class PinKeyClick(
  private val onKey: (Char) -> Unit,
  private val state: PinState
) {
  operator fun invoke() = onKey((state as PinState.Key).value)
}
