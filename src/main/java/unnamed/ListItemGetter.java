/*
 * One-argument function that reads the list at the Number argument's int value and returns null,
 * discarding the element; an out-of-range index still throws from List.get.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;

public final class ListItemGetter extends Lambda implements Function1 {
    public final List list;
    public ListItemGetter(List list) {
        super(1);
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        list.get(((Number) index).intValue());
        return null;
    }
}
