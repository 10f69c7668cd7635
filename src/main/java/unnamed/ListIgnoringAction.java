/*
 * A single shared one-argument function that casts its argument to List, ignores it, and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;

public final class ListIgnoringAction extends Lambda implements Function1 {
    public static final ListIgnoringAction INSTANCE = new ListIgnoringAction(1);

    public ListIgnoringAction(int arity) {
        super(arity);
    }

    /**
     * Takes a list and discards it; always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object o) {
        // A non-List argument throws ClassCastException here; null passes the cast.
        List list = (List) o;
        return Unit.INSTANCE;
    }
}
