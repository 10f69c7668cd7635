/*
 * Runs onSelect and returns true, marking the key event as consumed, only when both the meta-state
 * check and the key-code match pass; otherwise returns false.
 */
package unnamed

internal class SelectKeyHandler(
    private val onSelect: () -> Unit
) : Function1<KeyEventArgs, Boolean> {
    override fun invoke(o: KeyEventArgs): Boolean {
        val event = o.event
        return if (KeyActionHelper.obltqeai(KeyMetaStateHelper.klgyny(event), 1) &&
                      KeyMatchHelper.ulov(KeyCodeHelper.ulov(event.keyCode), KeyMatchHelper.vdb)) {
            onSelect()
            true
        } else {
            false
        }
    }
}
