/*
 * R8's minified name for kotlin.TuplesKt, kept because the decompiled files call it by this
 * name: klgyny is `to`.
 */
package unnamed;

import kotlin.Pair;

public final class e60 {
    private e60() {
    }

    // Not generic, for the same reason as eh1.lls.
    public static Pair<Object, Object> klgyny(Object first, Object second) {
        return new Pair<>(first, second);
    }
}
