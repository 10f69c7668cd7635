/*
 * Always acts on the argument: when enabled it calls vdok with the requester, and when disabled it
 * calls klgyny with it instead.
 */
package unnamed

internal class FocusPropertiesSwitch(
    private val enabled: Boolean,
    private val requester: yg0
) : Function1<qg0, Unit> {
    @Override
    override fun invoke(focusProperties: qg0) {
        if (enabled) {
            focusProperties.vdok(requester)
        } else {
            focusProperties.klgyny(requester)
        }
    }
}
