/*
 * Compares two items by a number parsed from a string field that the supplied selector picks out.
 * Each call invokes the selector on both items and parses the results. The value from t2 is passed
 * to compareNullable first, which reverses the natural order.
 */
package unnamed;

import com.zallafen.iptv.feature.vod.impl.VodViewModel$sortItems$RatingSelector;

import java.util.Comparator;

// Orders by the selected string parsed as a number, highest first; unparsable values count as 0.
public final class NumericStringComparator<T> implements Comparator {
    public final Function1 $this_numericThenAlphabetical;

    public NumericStringComparator(VodViewModel$sortItems$RatingSelector $receiver) {
        this.$this_numericThenAlphabetical = $receiver;
    }

    @Override
    public final int compare(Object t1, Object t2) {
        Function1 selector = this.$this_numericThenAlphabetical;
        Double parsedA = StringNumbers.parseDoubleOrNull((String) selector.invoke(t2));
        // Text that does not parse, for example "N/A", becomes 0.0 and so sorts level with "0".
        // Neither value passed to compareNullable is ever null.
        Double numA = parsedA != null ? parsedA.doubleValue() : 0.0;
        Double parsedB = StringNumbers.parseDoubleOrNull((String) selector.invoke(t1));
        return CommonUtils.compareNullable(numA, parsedB != null ? parsedB.doubleValue() : 0.0);
    }
}
