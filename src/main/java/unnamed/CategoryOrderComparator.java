/*
 * Sorts Category objects by the Integer index that each category's id maps to in the map given at
 * construction, so the map's index order becomes the sort order.
 */
package unnamed;

import com.zallafen.iptv.core.model.Category;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CategoryOrderComparator<T> implements Comparator {
    public final Map indexByCategoryId;

    public CategoryOrderComparator(LinkedHashMap linkedHashMap) {
        this.indexByCategoryId = linkedHashMap;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Map map = this.indexByCategoryId;
        Integer num = (Integer) map.get(((Category) obj).getId());
        // Every compared category's id must be a key in the map; a missing id gives null and
        // checkNotNull throws instead of placing that category anywhere.
        Intrinsics.checkNotNull(num);
        Integer num2 = (Integer) map.get(((Category) obj2).getId());
        Intrinsics.checkNotNull(num2);
        return CommonUtils.compareNullable(num, num2);
    }
}
