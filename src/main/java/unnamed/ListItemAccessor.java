/*
 * Wraps a list as a one-argument function that takes an index, reads that element and returns
 * null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;

public final class ListItemAccessor extends Lambda implements Function1 {
    public final List $items;

    public ListItemAccessor(List list) {
        super(1);
        this.$items = list;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Number, or a ClassCastException is thrown. An out-of-range index
        // throws from get.
        int index = ((Number) o).intValue();
        this.$items.get(index);
        return null;
    }
}
