/*
 * R8's minified name for kotlin.collections.MapsKt, kept because the decompiled files call it
 * by this name: lls is mapOf, zoeukd is toMutableMap (as a LinkedHashMap).
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class eh1 {
    private eh1() {
    }

    // Not generic: javac's inference over the thousand nested calls of AppStrings' table never ends.
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map lls(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static <K, V> LinkedHashMap<K, V> zoeukd(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }
}
