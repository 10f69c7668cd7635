/*
 * Comparator that orders items by the string key from the selector, trimming surrounding
 * whitespace before applying the wrapped comparator.
 */
package unnamed;

import com.zallafen.iptv.feature.series.impl.SeriesViewModel$sort$keySelector;

import java.util.Comparator;

public final class SelectorComparator<T> implements Comparator {
   public final Comparator comparator;
   public final Function1 selector;

   public SelectorComparator(Comparator comparator, SeriesViewModel$sort$keySelector selector) {
      this.comparator = comparator;
      this.selector = selector;
   }

   // Compares the trimmed keys with the arguments swapped.
   @Override
   public final int compare(Object first, Object second) {
      Function1 selector = this.selector;
      String secondKey = StringsKt.trim((String)selector.invoke(second)).toString();
      String firstKey = StringsKt.trim((String)selector.invoke(first)).toString();
      // For example, with natural ordering, keys " b" and "a" trim to "b" and "a". compare("a",
      // "b") is then negative, so the "b" item sorts first and the order is descending.
      return this.comparator.compare(secondKey, firstKey);
   }
}
