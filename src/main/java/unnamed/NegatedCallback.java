/*
 * A zero-argument callback that passes the opposite of a captured boolean to onToggle; current is
 * fixed at construction, so repeated calls always send the same value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NegatedCallback extends Lambda implements Function0 {
    public final Function1<Boolean, Unit> onToggle;
    public final boolean current;

    public NegatedCallback(final Function1<? super Boolean, Unit> onToggle, final boolean current) {
        super(0);
        this.onToggle = (Function1<Boolean, Unit>) onToggle;
        this.current = current;
    }

    @Override
    public final Object invoke() {
        final Boolean negated = !this.current;
        this.onToggle.invoke(negated);
        return Unit.INSTANCE;
    }
}
