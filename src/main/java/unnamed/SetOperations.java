/*
 * Set arithmetic that returns new sets and only reads the receiver. The adding methods and
 * minusElement build LinkedHashSets that keep the receiver's iteration order, presized through
 * CapacityUtil.mapCapacity from the expected element count. minusCollection picks its approach
 * from the kind of collection it is given.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetOperations extends CollectionsUtil {
    public static LinkedHashSet minusElement(Set set, Object obj) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet linkedHashSet =
                new LinkedHashSet(CapacityUtil.mapCapacity(set.size()));
        // removed makes sure only the first element equal to obj is skipped; every later element
        // is copied.
        boolean removed = false;
        for (Object next : set) {
            boolean z = true;
            if (!removed && Intrinsics.areEqual(next, obj)) {
                removed = true;
                z = false;
            }
            if (z) {
                linkedHashSet.add(next);
            }
        }
        return linkedHashSet;
    }

    public static LinkedHashSet plusElement(Set set, Object obj) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // Sized for one extra element; if obj is already present, the copy simply holds the same
        // elements.
        LinkedHashSet linkedHashSet = new LinkedHashSet(CapacityUtil.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(obj);
        return linkedHashSet;
    }

    public static LinkedHashSet plusCollection(Set set, Iterable iterable) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        Integer size;
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            size = collection.size();
        } else {
            size = null;
        }
        int capacity;
        if (size != null) {
            int intValue = size.intValue();
            capacity = set.size() + intValue;
        } else {
            // Without a known size the estimate doubles the receiver's size; for example, 3
            // elements plus an arbitrary Iterable presizes for 6.
            capacity = set.size() * 2;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(CapacityUtil.mapCapacity(capacity));
        linkedHashSet.addAll(set);
        IterableUtil.addAllTo(iterable, linkedHashSet);
        return linkedHashSet;
    }


    public static Set minusCollection(Set set, Iterable iterable) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        Collection collection = IterableUtil.asCollection(iterable);
        // With nothing to remove, the result is just a copy of the receiver.
        if (collection.isEmpty()) {
            return CollectionUtils2.toSet((Iterable) set);
        }
        // With a Set argument, each receiver element is kept only if the Set does not contain it;
        // other collections go through removeAll on a copy.
        if (collection instanceof Set) {
            Set result = new LinkedHashSet();
            for (Object next : (Iterable) set) {
                if (!collection.contains(next)) {
                    result.add(next);
                }
            }
            return result;
        }
        Set linkedHashSet = new LinkedHashSet((Collection) set);
        linkedHashSet.removeAll(collection);
        return linkedHashSet;
    }
}
