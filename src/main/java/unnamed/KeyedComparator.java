/*
 * Orders items by a string key. The selector extracts each key, StringsKt.mddiy transforms it, and
 * the wrapped comparator compares the resulting strings. The selector must return a String,
 * otherwise the cast throws ClassCastException.
 */
package unnamed;

import com.zallafen.iptv.feature.series.impl.SeriesViewModel$Sorting$NameSelector;

import java.util.Comparator;

public final class KeyedComparator<T> implements Comparator {
    public final Comparator comparator;
    public final Function1 keySelector;

    public KeyedComparator(Comparator comparator, SeriesViewModel$Sorting$NameSelector keySelector) {
        this.comparator = comparator;
        this.keySelector = keySelector;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Function1 keySelector = this.keySelector;
        return this.comparator.compare(
                StringsKt.mddiy((String) keySelector.invoke(obj)).toString(),
                StringsKt.mddiy((String) keySelector.invoke(obj2)).toString()
        );
    }
}
