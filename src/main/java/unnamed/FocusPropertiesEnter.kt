/*
 * Calls vdok with the stored requester on the argument only when enabled; otherwise does nothing.
 */
package unnamed

internal class FocusPropertiesEnter(
    private val enabled: Boolean,
    private val requester: yg0
) : Function1<qg0, Unit> {
    @Override
    override fun invoke(focusProperties: qg0) {
        if (enabled) {
            focusProperties.vdok(requester)
        }
    }
}
