/*
 * No-argument callback that stops the captured PlayerController and returns Unit, so it fits
 * wherever a Kotlin () -> Unit is expected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetPlayerAction extends Lambda<Unit> implements Function0<Unit> {
    public final PlayerController controller;

    public ResetPlayerAction(PlayerController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final Unit invoke() {
        controller.stop();
        return Unit.INSTANCE;
    }
}
